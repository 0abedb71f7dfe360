/*
 * Opens the find tab of FragmentActivity and checks the feed it shows. Its container holds exactly
 * one CpuAdView. The back key steps back inside the feed's WebView while that page has history,
 * and otherwise reaches the activity's press-again toast. Pausing and destroying the activity
 * reach the WebView. setUp installs LocalServer and stores sp_privacy as true before any activity
 * is built.
 */
package com.velbevo.readerCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.baidu.mobads.CpuAdView;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The find tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    @Before
    public void setUp() {
        LocalServer.install();
        AESCache.getInstance(RuntimeEnvironment.getApplication()).putBoolean("sp_privacy", true);
    }

    @Test
    public void findTabPutsTheFeedViewInItsContainerAndPassesBackAndLifecycleToIt() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.findViewById(R.id.tab_find).performClick();
        // Idling runs the work that the tab click posts, so the feed view exists before the test
        // looks it up.
        shadowOf(Looper.getMainLooper()).idle();

        RelativeLayout container = activity.findViewById(R.id.cpu_video_container);
        assertEquals(1, container.getChildCount());
        CpuAdView feed = (CpuAdView) container.getChildAt(0);
        // CpuAdView's only child is its WebView, so child 0 is the feed page.
        ShadowWebView page = shadowOf((WebView) feed.getChildAt(0));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // a video opened from the feed: back returns to the feed
        page.pushEntryToHistory(page.getLastLoadedUrl());
        // Two history entries give the page something to go back to; a single entry would not.
        page.pushEntryToHistory(page.getLastLoadedUrl() + "/video");
        int toasts = ShadowToast.shownToastCount();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, page.getGoBackInvocations());
        // The toast count is unchanged because the feed took the key and the activity's exit
        // handling never ran.
        assertEquals(toasts, ShadowToast.shownToastCount());
        // on the feed itself back is left to the activity
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        controller.pause();
        assertTrue(page.wasOnPauseCalled());
        controller.stop().destroy();
        assertTrue(page.wasDestroyCalled());
    }
}
