/*
 * Robolectric tests drive the main screen's me tab and the screens it opens (login, phone login,
 * WeChat binding, profile, feedback, settings, orders, invite sharing) against a LocalServer
 * installed fresh before each test. Activities are built through controllers kept in a list, so
 * tearDown can destroy those still alive. With the choreographer paused, waitUntil steps the main
 * looper a frame at a time until a condition holds, while frame and click advance it by one frame.
 * Results are read from views found by id or by text, from the latest started intent, dialog or
 * toast, and from the UserBean cached under "USER_BEAN_INFO". Most tests first sign in through
 * phoneSignIn, which uses the code the local server generated.
 */
package com.velbevo.readerCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.utils.FileCache;
import com.google.gson.Gson;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.qoqogames.calendar.bean.TaskBean;
import com.qoqogames.calendar.bean.UserBean;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Me tab: the me page, sign-in, profile, feedback, daily sign-in and tasks. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Incremented on each phoneSignIn, so the numbers signed in during a run differ: the first
     * gives 13800001000, the next 13800001001.
     */
    private static int nextPhone = 1000;
    /**
     * Holds every controller built by open and openMeTab, including those a test has already
     * destroyed itself.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private LocalServer server;

    @Before
    public void setUp() {
        // Installed before each test; tests read the verification codes it issued and the feedback
        // it received.
        server = LocalServer.install();
        // Frames only as the clock moves (the me page's button pulses for ever): idle past a frame.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // A controller destroyed inside a test is skipped, so it is not driven through pause, stop
        // and destroy a second time.
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /**
     * Polls done after each step and fails with "timed out" once ten seconds of wall-clock time,
     * not looper time, have passed without it holding.
     */
    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass runs the main looper forward 16 ms, roughly one frame, so posted tasks and
            // frame callbacks can run before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                // The short real sleep gives work outside the main looper time to progress between
                // steps.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked so the test stops, since BooleanSupplier
                // callers cannot declare it.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * 20 ms is just over one 16 ms frame, so a single call runs at least one frame of the paused
     * choreographer.
     */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible before
        // the test touches its views.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        frame();
    }

    /**
     * Returns null when nothing is cached, as the unticked-consent test expects.
     */
    static UserBean cachedUser() {
        return (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
    }

    /** From the login screen, signs a new phone number in with the code the local server made. */
    UserBean phoneSignIn() {
        // "1380000" plus a four-digit counter gives an eleven-digit number, the length the phone
        // screen accepts.
        String phone = "1380000" + (nextPhone++);
        LoginActivity login = open(LoginActivity.class, null);
        // Drains intents started earlier so the following lastStarted returns only what this click
        // starts.
        lastStarted();
        click(login, R.id.ivPhoneLogin);
        assertTrue(login.isFinishing());
        // The phone screen is opened with the very intent the login screen started, so its extras
        // reach it.
        PhoneLoginActivity a = open(PhoneLoginActivity.class, lastStarted());
        ((EditText) a.findViewById(R.id.loginEdPhone)).setText(phone);
        click(a, R.id.tvCheckMa);
        // The code exists on the server only after the request has reached it, so this waits
        // instead of reading at once.
        waitUntil(() -> server.vcode(phone) != null);
        ((EditText) a.findViewById(R.id.loginEdMa)).setText(server.vcode(phone));
        click(a, R.id.tvPhoneLogin);
        waitUntil(a::isFinishing);
        UserBean user = cachedUser();
        assertEquals(phone, user.getMobile());
        return user;
    }

    /** The me tab of the main screen (consent to the privacy terms already given). */
    View openMeTab() {
        AESCache.getInstance(RuntimeEnvironment.getApplication()).putBoolean("sp_privacy", true);
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        opened.add(c);
        frame();
        // Index 4, the fifth item of the bottom bar, is the me tab.
        BottomNavigationViewEx tabs = c.get().findViewById(R.id.tab_buttom);
        tabs.getBottomNavigationItemView(4).performClick();
        // The fragment's view appears only after the tab switch has run on the looper.
        waitUntil(() -> c.get().findViewById(R.id.rootView) != null);
        View me = c.get().findViewById(R.id.rootView);
        // The name stays empty until the page fills it in, so callers get a filled page, either
        // the guest's or a user's.
        waitUntil(() -> text(me, R.id.user_big_name).length() > 0);
        return me;
    }

    /**
     * Throws ClassCastException when id is not a TextView, and NullPointerException when it is
     * absent.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view showing exactly this text under root, or null. */
    static View withText(View root, String text) {
        // Depth-first in child order; the first exact match wins, so with duplicate texts the
        // earliest view is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The button of the task row named name. */
    static View taskButton(View me, String name) {
        // The name's text view sits two levels below its row; a name not listed makes this throw
        // NullPointerException.
        View row = (View) withText(me.findViewById(R.id.recyclerview), name).getParent().getParent();
        return row.findViewById(R.id.button);
    }

    static View latestDialogView(int id) {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id);
    }

    /**
     * Writes ANDROID_ID into Robolectric's secure settings, so anything reading it during sign-in
     * sees this value.
     */
    static void useDevice(String androidId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    @Test
    public void mePageShowsTheGuestThenTheSignedInUsersNameAndBalances() {
        View me = openMeTab();
        assertEquals("游客", text(me, R.id.user_big_name));
        assertEquals("0", text(me, R.id.money));
        // Drains intents started while the page opened, so the next lastStarted reflects only the
        // tap on the name.
        lastStarted();
        me.findViewById(R.id.user_big_name).performClick();
        frame();
        assertEquals(LoginActivity.class.getName(), lastStarted().getComponent().getClassName());
        UserBean user = phoneSignIn();
        // A signed-in balance is shown with two decimals, while the guest's is "0".
        waitUntil(() -> text(me, R.id.money).equals("0.00"));
        assertEquals(user.getNickname(), text(me, R.id.user_big_name));
        assertEquals("0", text(me, R.id.totolGold));
        assertEquals("0", text(me, R.id.todayGold));
        waitUntil(() -> withText(me.findViewById(R.id.recyclerview), "新手任务") != null);
    }

    @Test
    public void loginGoesNowhereWithTheConsentBoxUnticked() {
        LoginActivity a = open(LoginActivity.class, null);
        // The consent box starts ticked; this click unticks it, and both sign-in routes must then
        // refuse with the same toast.
        click(a, R.id.ivCheckImg);
        click(a, R.id.ivPhoneLogin);
        assertEquals("请勾选《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // Clearing toasts makes the next assertion prove the second button raised its own toast.
        ShadowToast.reset();
        click(a, R.id.ivLoginBt);
        assertEquals("请勾选《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(cachedUser());
        assertFalse(a.isFinishing());
    }

    @Test
    public void weChatSignInAndBindingSetTheWeChatBit() {
        View me = openMeTab();
        useDevice("wechat-signin-device");
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.ivLoginBt);
        waitUntil(login::isFinishing);
        // WeChat sign-in alone sets type 0x10.
        assertEquals(0x10, cachedUser().getType());
        waitUntil(() -> text(me, R.id.user_big_name).equals("微信用户") && text(me, R.id.money).equals("0.00"));

        // Removing the cached user makes the next sign-in start from a signed-out state.
        FileCache.getInstance().remove("USER_BEAN_INFO");   // another device, signed in by phone
        useDevice("wechat-bind-device");
        phoneSignIn();
        BindWXActivity bind = open(BindWXActivity.class, null);
        click(bind, R.id.bind_wx_bt);
        waitUntil(bind::isFinishing);
        // Binding WeChat to a phone account combines the bits: 0x01 for phone plus 0x10 for WeChat
        // gives 0x11.
        assertEquals(0x11, cachedUser().getType());
    }

    @Test
    public void phoneSignInCachesTheUserAndAsksToBindWeChat() {
        UserBean user = phoneSignIn();
        assertEquals(0x01, user.getType());
        assertTrue(user.getSid() != 0);
        // phoneSignIn drained intents before signing in, so this next one was started by the
        // sign-in itself.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindWXActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void phoneScreenRefusesATenDigitNumberAndAnEmptyCode() {
        PhoneLoginActivity a = open(PhoneLoginActivity.class, null);
        ((EditText) a.findViewById(R.id.loginEdPhone)).setText("1380000000");
        // Ten digits are refused before any request is sent, which is why the server holds no code
        // for that number.
        click(a, R.id.tvCheckMa);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvPhoneTips).getVisibility());
        assertNull(server.vcode("1380000000"));

        ((EditText) a.findViewById(R.id.loginEdPhone)).setText("13800000000");
        // An eleven-digit number with an empty code shows the code tip and keeps the screen open.
        click(a, R.id.tvPhoneLogin);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvMaTips).getVisibility());
        assertFalse(a.isFinishing());
    }
    /** The list of the latest MenuDialog, its row at position tapped. */
    static void pickMenuRow(int position) {
        // Takes the first ListView found in the latest dialog's window; performItemClick receives
        // no row view and uses the position as the row id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        list.performItemClick(null, position, position);
        frame();
    }

    /**
     * Depth-first like withText; returns root itself when it already has the type, else the first
     * match or null.
     */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void profileSavesNameGenderAndBirthdayAndLogoutClearsTheUser() {
        View me = signedInMePage();
        me.findViewById(R.id.user_big_name).performClick();
        frame();
        PersonInfoActivity a = open(PersonInfoActivity.class, lastStarted());
        EditText name = a.findViewById(R.id.personEtName);
        name.setText("");
        click(a, R.id.personNameSave);
        assertEquals("请输入姓名～", ShadowToast.getTextOfLatestToast());
        name.setText("小明");
        click(a, R.id.personNameSave);
        waitUntil(() -> "小明".equals(cachedUser().getName()));

        click(a, R.id.reSexContainer);
        // Row 1 of the gender menu is "女", stored as gender 2.
        pickMenuRow(1);
        assertEquals("女", ((TextView) a.findViewById(R.id.personSex)).getText().toString());
        waitUntil(() -> cachedUser().getGender() == 2);

        click(a, R.id.reBirthContainer);
        // Confirms the picker with its default value; only the saved format is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        String shown = ((TextView) a.findViewById(R.id.personBirth)).getText().toString();
        // The time part uses hyphens and the seconds are always 00, so "2024-05-01 08-30-00" would
        // match.
        assertTrue(shown, shown.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}-\\d{2}-00"));
        waitUntil(() -> shown.equals(cachedUser().getBirthday()));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());

        // Set true first: getBoolean falls back to true, so reading false afterwards proves logout
        // wrote false.
        AESCache.getInstance(a).putBoolean("isLogin", true);
        click(a, R.id.personLogin);
        pickMenuRow(0);
        assertFalse(AESCache.getInstance(a).getBoolean("isLogin", true));
        // Logout leaves a cached user, but its sid is reset to 0.
        assertEquals(0L, cachedUser().getSid());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFirstBirthdayIsSavedAndARefusedEditIsToldToTheUser() {
        UserBean user = phoneSignIn();
        // With the cached birthday null, confirming the picker saves a first birthday.
        user.setBirthday(null);
        FileCache.getInstance().put("USER_BEAN_INFO", user);
        PersonInfoActivity a = open(PersonInfoActivity.class, null);
        click(a, R.id.reBirthContainer);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitUntil(() -> cachedUser().getBirthday() != null);

        user = cachedUser();
        user.setSid(0L);   // a session the server does not know
        FileCache.getInstance().put("USER_BEAN_INFO", user);
        ((EditText) a.findViewById(R.id.personEtName)).setText("小明");
        click(a, R.id.personNameSave);
        waitUntil(() -> "更新失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLoginLostOnTheNetworkIsToldToTheUser() {
        // Every request on the shared client fails with IOException before reaching the server.
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            throw new IOException("no network");
        }).build());
        PhoneLoginActivity a = open(PhoneLoginActivity.class, null);
        ((EditText) a.findViewById(R.id.loginEdPhone)).setText("13800000000");
        ((EditText) a.findViewById(R.id.loginEdMa)).setText("123456");
        click(a, R.id.tvPhoneLogin);
        waitUntil(() -> "登录失败，请稍候再试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void aMePageGivenNoAdsStandsAndItsPulseStopsWhenDestroyed() {
        AtomicInteger served = new AtomicInteger();
        // Proxies requests to the local server, except ad requests, which are answered with an
        // empty ad list and counted.
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Response r = chain.proceed(chain.request());
            // Requests to other paths return the server's response unchanged.
            if (!chain.request().url().encodedPath().endsWith("ad/getad")) return r;
            // The real body is closed before a substitute body is set on a rebuilt response.
            r.close();
            served.incrementAndGet();
            return r.newBuilder().body(ResponseBody.create(MediaType.parse("application/json"), "{\"status\":0,\"adBeans\":[]}")).build();
        }).build());
        phoneSignIn();
        View me = openMeTab();
        waitUntil(() -> served.get() >= 2);
        // A further 500 ms of wall time, with the looper still stepping, lets the empty ad answers
        // reach the page.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);   // the answers reach the page
        PersonFragment fragment = FragmentManager.findFragment(me);
        assertTrue(fragment.animatorSet.isStarted());
        // The last controller opened is the main screen from openMeTab, built after phoneSignIn.
        opened.get(opened.size() - 1).pause().stop().destroy();
        assertFalse(fragment.animatorSet.isStarted());
    }

    @Test
    public void settingsAndOrdersOpenAndFeedbackSendsItsTextWithTheUsersSid() {
        View me = signedInMePage();
        lastStarted();
        me.findViewById(R.id.setting).performClick();
        frame();
        assertEquals(SettingActivity.class.getName(), lastStarted().getComponent().getClassName());
        me.findViewById(R.id.order).performClick();
        frame();
        assertEquals(OrderQueryActivity.class.getName(), lastStarted().getComponent().getClassName());
        me.findViewById(R.id.spcase_text).performClick();
        frame();
        FeedbackActivity a = open(FeedbackActivity.class, lastStarted());
        click(a, R.id.feedback_send);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.feedback_text)).setText("提醒的铃声太短");
        click(a, R.id.feedback_send);
        waitUntil(a::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The server stores feedback under the user's uid; the list holds this one message only.
        assertEquals("[提醒的铃声太短]", server.feedbacks(cachedUser().getUid()).toString());
    }
    /** The last activity started since the previous call. */
    static Intent lastStarted() {
        Intent last = null;
        // Pulls every pending started intent and keeps the last; returns null when none started
        // since the previous call.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    /** The me page of a user just signed in by phone, its tasks listed. */
    View signedInMePage() {
        // The page is opened before signing in, so the signed-in state has to reach a page that is
        // already showing.
        View me = openMeTab();
        phoneSignIn();
        // A streak of 0 and the invite-code task mark the page as reloaded for the new user.
        waitUntil(() -> text(me, R.id.sign_days).startsWith("已连续签到0天")
                && withText(me.findViewById(R.id.recyclerview), "填写好友邀请码") != null);
        return me;
    }

    @Test
    public void dailySignInAwardsTheDaysGold() {
        View me = signedInMePage();
        me.findViewById(R.id.sign_bt).performClick();
        frame();
        // bt1 is the plain sign-in, awarding 10 gold and raising the streak from 0 to 1.
        latestDialogView(R.id.bt1).performClick();
        waitUntil(() -> text(me, R.id.totolGold).equals("10"));
        assertEquals("+10", ((TextView) latestDialogView(R.id.num_string)).getText().toString());
        assertTrue(text(me, R.id.sign_days).startsWith("已连续签到1天"));
    }

    @Test
    public void signingInThroughTheVideoAwardsFiveTimesTheGold() {
        View me = signedInMePage();
        me.findViewById(R.id.sign_bt).performClick();
        frame();
        // The video option offers five times the daily 10 gold, so it shows +50 before any tap.
        assertEquals("+50", ((TextView) latestDialogView(R.id.tv2)).getText().toString());
        latestDialogView(R.id.bt2).performClick();
        waitUntil(() -> text(me, R.id.totolGold).equals("50"));
        assertEquals("+50", ((TextView) latestDialogView(R.id.num_string)).getText().toString());
    }

    @Test
    public void aSharedInviteCodeTaskIsClaimedForItsGold() {
        View me = signedInMePage();
        lastStarted();
        taskButton(me, "分享邀请码给微信好友").performClick();
        frame();
        Intent intent = lastStarted();
        assertEquals(ShareCodeActivity.class.getName(), intent.getComponent().getClassName());
        ShareCodeActivity share = open(ShareCodeActivity.class, intent);
        // The invite code shown is the user's uid.
        assertEquals(String.valueOf(cachedUser().getUid()), ((TextView) share.findViewById(R.id.share_code)).getText().toString());
        click(share, R.id.share_bt);
        assertTrue(share.isFinishing());
        // After sharing, the task turns "待领取" (ready to claim), and a second tap claims its 200
        // gold.
        waitUntil(() -> "待领取".equals(((TextView) taskButton(me, "分享邀请码给微信好友")).getText().toString()));
        taskButton(me, "分享邀请码给微信好友").performClick();
        waitUntil(() -> text(me, R.id.totolGold).equals("200"));
        assertEquals("+200", ((TextView) latestDialogView(R.id.num_string)).getText().toString());
    }

    @Test
    public void inviteCodeIsRefusedEmptyAndAnsweredWhenWrong() {
        View me = signedInMePage();
        taskButton(me, "填写好友邀请码").performClick();
        frame();
        // Confirming with no code is refused locally with a toast.
        latestDialogView(R.id.sure_bt).performClick();
        assertEquals("请填写邀请码", ShadowToast.getTextOfLatestToast());
        ((EditText) latestDialogView(R.id.edit_code)).setText("1");
        // "1" passes the local check; the "邀请码错误" answer needs the server round trip, hence the
        // wait.
        latestDialogView(R.id.sure_bt).performClick();
        waitUntil(() -> "邀请码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
    @Test
    public void theVideoLadderPlaysOnlyInOrderAndAwardsItsStep() {
        phoneSignIn();
        View me = openMeTab();
        RecyclerView ladder = me.findViewById(R.id.recyclerview1);
        // The ladder has four steps once loaded.
        waitUntil(() -> ladder.getChildCount() == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // taps count 3 s apart
        // Tapping step 2 before step 1 only shows the order toast.
        ladder.getChildAt(1).performClick();
        assertEquals("请按照顺序播放哦！", ShadowToast.getTextOfLatestToast());
        ladder.getChildAt(0).performClick();
        waitUntil(() -> text(me, R.id.totolGold).equals("20"));
        assertEquals("+20", ((TextView) latestDialogView(R.id.num_string)).getText().toString());

        // each video watched to the end counts for its ad: the third step goes to the least-watched one
        PersonFragment fragment = FragmentManager.findFragment(me);
        // Provider 1 is the ad after the first watched video.
        assertEquals(1, fragment.curBean.getProvider());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ladder.getChildAt(1).performClick();
        // Step 2 adds 30, taking the total from 20 to 50.
        waitUntil(() -> text(me, R.id.totolGold).equals("50"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ladder.getChildAt(2).performClick();
        // Step 3 adds 50 more, giving 100.
        waitUntil(() -> text(me, R.id.totolGold).equals("100"));
        assertEquals(2, fragment.curBean.getProvider());
    }

    @Test
    public void theLocationTaskIsReadyToClaimOnceLocationIsAllowed() {
        View me = signedInMePage();
        taskButton(me, "开启定位看天气").performClick();
        frame();
        // The permission request is made by the activity hosting the fragment, so it is read from
        // there.
        Activity main = FragmentManager.findFragment(me).requireActivity();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);
        shadowOf(main).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Granting in the shadow and passing the recorded request code and permissions to
        // onRequestPermissionsResult delivers the answer the activity waits for.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> "待领取".equals(((TextView) taskButton(me, "开启定位看天气")).getText().toString()));
        taskButton(me, "开启定位看天气").performClick();
        waitUntil(() -> text(me, R.id.totolGold).equals("100"));
    }

    @Test
    public void aRecycledTaskRowShowsAClaimedTaskAsDone() {
        Gson gson = new Gson();
        // Two tasks share one name: one still to read, the other claimed and done; Gson's lenient
        // parsing accepts the single-quoted, unquoted-key JSON.
        RWSection section = new RWSection("日常任务", Arrays.asList(
                gson.fromJson("{name:'阅读资讯',linkName:'去阅读'}", TaskBean.class),
                gson.fromJson("{name:'阅读资讯',linkName:'已完成',done:true,status:1}", TaskBean.class)), null);
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.section_rw_item, null);
        RecyclerView.ViewHolder holder = section.getItemViewHolder(row);
        // Binding the unfinished task first, then the claimed one, to the same holder checks that
        // rebinding replaces the first task's look.
        section.onBindItemViewHolder(holder, 0);
        section.onBindItemViewHolder(holder, 1);
        assertEquals(Color.parseColor("#DAA520"), ((TextView) row.findViewById(R.id.button)).getCurrentTextColor());
    }
}
