/*
 * Runs FragmentActivity under Robolectric with the local server installed. It checks tab
 * switching, exit on a second back press, the first-start privacy dialog and the update download.
 * start() builds the activity through resume, then idle() alternates moving the main looper clock
 * with real sleeps so replies from background threads can post back. The single controller field
 * holds the running activity so tearDown can shut it down, and tearDown also clears the system
 * property that the update test sets.
 */
package com.velbevo.readerCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bd.okhttp.utils.FileCache;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.qoqogames.calendar.bean.UserBean;
import com.velbevo.readerCalendar.bean.EventMsg;
import com.velbevo.readerCalendar.view.PrivacyDialog;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import localserver.LocalServer;

/** The main screen, the privacy consent of the first start, the update check. */
@RunWith(RobolectricTestRunner.class)
public class FragmentActivityTest {
    /**
     * Holds the activity started last. tearDown shuts it down, and the privacy test destroys one
     * itself before start() replaces it.
     */
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() {
        // The local server is installed before any activity starts, so the activity's startup
        // requests have a server to reach.
        LocalServer.install();
    }

    @After
    public void tearDown() {
        // Only the update test sets this property. Clearing it in @After, which runs even when a
        // test fails, keeps it from carrying into the next test.
        System.clearProperty("robolectric.bindRealServices");
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private FragmentActivity start() throws InterruptedException {
        // setup() takes the activity through create, start and resume and makes it visible. The
        // five idle rounds then give its startup work about 250 ms of looper time.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        idle(5);
        return controller.get();
    }

    private static void idle(int times) throws InterruptedException {
        // Each round moves the main looper 50 ms and then sleeps 50 ms of real time. Replies built
        // on other threads then have time to be posted before the next round runs them.
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static Fragment tab(FragmentManager fm, Class<?> clx) {
        // Tabs are looked up by the tag they are added with, the class's full name. Null means the
        // tab was never added.
        return fm.findFragmentByTag(clx.getName());
    }

    @Test
    public void mainScreenShowsFiveTabsTodayOnTheBadgeSwapsTabsAndExitsOnSecondBack() throws Exception {
        FragmentActivity activity = start();
        BottomNavigationViewEx tabs = activity.findViewById(R.id.tab_buttom);
        assertEquals(5, tabs.getMenu().size());
        // The date view on the bar shows today's day of the month as a plain number.
        assertEquals(String.valueOf(new LocalDate().getDayOfMonth()),
                ((TextView) activity.findViewById(R.id.calendar_date)).getText().toString());
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment calendar = tab(fm, CalendarFragment.class);
        assertTrue(calendar.isVisible());

        tabs.getBottomNavigationItemView(1).performClick();
        idle(2);
        assertTrue(tab(fm, LunarDetailFragment.class).isVisible());
        assertTrue(calendar.isHidden());

        tabs.getBottomNavigationItemView(0).performClick();
        idle(2);
        // Switching tabs hides the old fragment instead of removing it, so going back to item 0
        // shows the very same CalendarFragment instance.
        assertSame(calendar, tab(fm, CalendarFragment.class));
        assertTrue(calendar.isVisible());

        // Tabs can also be switched by an EventBus message, and this one makes the WeartherH5 tab
        // visible.
        EventBus.getDefault().post(new EventMsg(30000, 2));
        idle(2);
        assertTrue(tab(fm, WeartherH5.class).isVisible());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the exit hint toast. The second press
        // finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyDialogOpensThePolicyAndOnceAcceptedDoesNotComeAgain() throws Exception {
        FragmentActivity activity = start();
        // On a first start, nothing has been accepted yet, so the latest dialog is the privacy
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());

        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        Spanned text = (Spanned) tips.getText();
        // The tips text carries two clickable spans. The second one opens WebActivity with the
        // title under the extra key "tittle" and the address under "url".
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(tips);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("tittle"));
        assertEquals("http://docs.app-site.example/privacy_policy.html", web.getStringExtra("url"));

        // Accepting closes the dialog and stores sp_privacy as true in AESCache, the value the
        // next start should find.
        dialog.findViewById(R.id.btn_enter).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(AESCache.getInstance(activity).getBoolean("sp_privacy", false));

        controller.pause().stop().destroy();
        // ShadowDialog keeps every dialog shown during the test. The count taken before restarting
        // limits the check to dialogs the second start shows.
        int shown = ShadowDialog.getShownDialogs().size();
        start();
        for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertFalse(d instanceof PrivacyDialog);
        }
    }

    @Test
    public void declinedPrivacyIsNotStoredAsConsentAndClosesTheApp() throws Exception {
        FragmentActivity activity = start();
        // Declining through the exit button leaves consent unset and finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertFalse(AESCache.getInstance(activity).getBoolean("sp_privacy", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialogAndTheServiceDeliversTheFile() throws Exception {
        UserBean user = new UserBean();
        user.setSid(1L);
        // A cached user with sid 1 is stored before the activity starts, so it comes up with a
        // signed-in user.
        FileCache.getInstance().put("USER_BEAN_INFO", user);
        FragmentActivity activity = start();
        Dialog update = null;
        // The privacy dialog shows at start too. So the loop waits, for up to 40 idle rounds, for
        // a showing dialog that has an alert_msg view, which marks the update alert.
        for (int i = 0; i < 40 && update == null; i++) {
            idle(1);
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.alert_msg) != null) {
                update = d;
            }
        }
        assertNotNull(update);
        assertEquals("新版本为：1.0.1", ((TextView) update.findViewById(R.id.alert_msg)).getText().toString());

        // Set just for the download step that the positive button starts. tearDown clears it
        // again.
        System.setProperty("robolectric.bindRealServices", "true");
        update.findViewById(R.id.alert_btn_pos).performClick();
        Intent install = null;
        // The install intent is looked for on the application's shadow rather than the activity's.
        // Up to 60 rounds are allowed, and any intent that is not ACTION_VIEW is passed over.
        for (int i = 0; i < 60 && install == null; i++) {
            idle(1);
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
                install = null; // the tabs' permission requests come first
            }
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must sit in the cache's download folder with some content, and the
        // update alert must be gone by then.
        File apk = new File(new File(activity.getCacheDir(), "download"), "com.cytx.calendar.apk");
        assertTrue(apk.length() > 0);
        assertFalse(update.isShowing());
    }
}
