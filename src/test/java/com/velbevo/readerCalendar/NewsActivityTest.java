/*
 * Drives the news screen under Robolectric. It starts NewsActivity with a title and an address in
 * its intent, then reads the WebView's shadow to check that the page loaded, the title showed and
 * the mixed-content mode was set. Next it builds an in-page navigation history by hand on the
 * shadow. It then checks that the first back click goes back in the view, and that a second click,
 * after the main looper has run, closes the activity.
 */
package com.velbevo.readerCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void loadsTheArticleShowsItsTitleAndBackGoesBackInHistoryThenCloses() {
        String url = "https://cpu.baidu.com/1001/YOUR_APP_ID/detail/2-1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)
                .putExtra("tittle", "推荐")
                .putExtra("url", url);
        // setup() runs the activity through create, start and resume, so the page load and the
        // title are in place before the checks.
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webview);
        ShadowWebView web = shadowOf(webView);
        assertEquals(url, web.getLastLoadedUrl());
        assertEquals("推荐", ((TextView) activity.findViewById(R.id.tittle_content)).getText().toString());
        // a secure page takes no plain-http scripts
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());

        // a link tapped in the page opens in the same view
        String link = "https://cpu.baidu.com/1001/YOUR_APP_ID/detail/2-2";
        // The shadow records no history by itself, so the page and then the link are pushed by
        // hand; this gives the back button one entry to go back to.
        web.pushEntryToHistory(url);
        // Returning true means the client handles the link itself instead of handing it to the
        // system.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, link));
        web.pushEntryToHistory(link);
        // The client has loaded the link into the same view, so the shadow's last loaded address
        // is now the link.
        assertEquals(link, web.getLastLoadedUrl());

        activity.findViewById(R.id.back_bt).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // ButterKnife's debouncer blocks clicks after the first until a posted task re-enables
        // them; without running the looper here, the second click would be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.back_bt).performClick();
        assertTrue(activity.isFinishing());
        // lets ButterKnife's click debouncer (shared by every screen) take clicks again
        shadowOf(Looper.getMainLooper()).idle();
    }
}
