/*
 * Drives the gold detail, exchange, withdrawal, red-packet and order pages under Robolectric, with
 * every request answered by the installed LocalServer. Each test first makes a fresh user through
 * the server's login routes and caches it under USER_BEAN_INFO, the key the pages and cached()
 * read. When a test needs more money than tasks pay, setServerMoney edits the server's own record
 * by reflection. Pages are built with Robolectric.buildActivity and driven with click(), tap() and
 * pullUp(). Assertions follow waitFor() or settle(), which let the main looper and background
 * replies catch up.
 */
package com.velbevo.readerCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.utils.FileCache;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qoqogames.calendar.bean.GoldDetailBean;
import com.qoqogames.calendar.bean.LoginRspBean;
import com.qoqogames.calendar.bean.UserBean;
import com.velbevo.readerCalendar.adapter.BaseAdapter;
import com.velbevo.readerCalendar.adapter.CashTaskAdapter;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import localserver.LocalServer;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Gold detail, exchange, withdrawals, red-packet cash and orders against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class GoldTest {
    /**
     * Static because JUnit makes a new instance for each test. Together with the nano time, it
     * gives every sign-in a distinct account or phone number for the whole run.
     */
    private static int users;
    /**
     * Kept so tests can read verification codes, place orders and reach the server's user records.
     */
    private LocalServer server;

    @Before
    public void setUp() {
        server = LocalServer.install();
        // frames come only as the clock moves, so the pages' endless animations do not hold idle()
        ShadowChoreographer.setPaused(true);
        // With frames paused, each 16 ms of looper time that idleFor passes yields one frame.
        // settle()'s 200 ms therefore gives about 12 frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    // ---- helpers: a signed-in user made through the server's own routes, and waiting for replies

    /** Signs a new user in through WeChat (type bit 0x10) and caches it as the app does. */
    private UserBean signIn() throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("loginType", 6);
        // A fresh account each time, so the server creates a new user with no gold, money or red
        // packets yet.
        req.addProperty("account", "gold-test-" + (++users) + "-" + System.nanoTime());
        // The parsed user is cached under the same key the pages read, so the page built next
        // starts signed in as this user.
        UserBean user = new Gson().fromJson(post("user/login", req), LoginRspBean.class).getUserBean();
        FileCache.getInstance().put("USER_BEAN_INFO", user);
        return user;
    }

    /** Signs a new user in by phone and code (type bit 0x01, no WeChat). */
    private UserBean signInByPhone() throws Exception {
        // The phone number is "139" plus the counter padded to eight digits. A counter of 3 gives
        // 13900000003, eleven digits.
        String mobile = String.format("139%08d", ++users);
        JsonObject req = new JsonObject();
        req.addProperty("mobile", mobile);
        // A code must be requested first, because server.vcode reads back the code the server
        // issued for this number.
        post("user/loginvcode", req);
        req = new JsonObject();
        req.addProperty("loginType", 4);
        req.addProperty("account", mobile);
        req.addProperty("vcode", server.vcode(mobile));
        UserBean user = new Gson().fromJson(post("user/login", req), LoginRspBean.class).getUserBean();
        FileCache.getInstance().put("USER_BEAN_INFO", user);
        return user;
    }

    private String post(String route, JsonObject req) throws Exception {
        // Goes through the app's own OkHttp client, so these calls reach the same local server the
        // pages use. The call runs synchronously on the test thread.
        Request request = new Request.Builder().url("http://api.example/" + route)
                .post(RequestBody.create(MediaType.parse("application/json"), req.toString())).build();
        // try-with-resources closes the response once the body has been read as a string.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    private void doTask(UserBean user, int tid) throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("sid", user.getSid());
        req.addProperty("tid", tid);
        // The reply is ignored. The tests rely only on the task's effect on the server, for
        // example tid 6 paying 300 gold.
        post("task/dotask", req);
    }

    /** The server pays no more than some yuan a day; a test gives a user more money directly. */
    private void setServerMoney(UserBean user, int cents) throws Exception {
        // Reads LocalServer's private users map, keyed by uid, and overwrites the int money field,
        // in cents, of this user's record.
        Field f = LocalServer.class.getDeclaredField("users");
        f.setAccessible(true);
        Object u = ((Map<?, ?>) f.get(server)).get(user.getUid());
        Field money = u.getClass().getDeclaredField("money");
        money.setAccessible(true);
        money.setInt(u, cents);
        // The cached copy is updated to match, so a page that reads the cache and one that asks
        // the server both see the same amount. For example, 1500 cents shows as 15.00.
        user.setMoney(cents);
        FileCache.getInstance().put("USER_BEAN_INFO", user);
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // The deadline is 10 seconds of wall time. Each round first moves the looper 20 ms, so
        // even a condition that is already true costs one idle round.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep lets replies computed on background threads arrive before the next
            // check.
            Thread.sleep(20);
        }
    }

    private static UserBean cached() {
        // Returns the user as the pages last stored it, which is how tests see gold and money
        // after an exchange or withdrawal.
        return (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
    }

    // ---- exchange

    @Test
    public void exchangeRefusesANonMultipleOfTheRateAndMovesGoldToCash() throws Exception {
        UserBean user = signIn();
        doTask(user, 6);   // 300 gold
        // The cached user was stored before the task paid out, so its gold is set to 300 here to
        // match the server.
        user.setGold(300);
        FileCache.getInstance().put("USER_BEAN_INFO", user);
        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        TextView rate = activity.findViewById(R.id.rate_tx);
        // The rate text comes from the server, so the test waits for it before reading it.
        waitFor(() -> rate.getText().length() > 0);
        assertEquals("100金币=0.01元", rate.getText().toString());

        EditText gold = activity.findViewById(R.id.ex_golg);
        gold.setText("99999999999");   // more than an int holds: more than the gold
        assertEquals("0", gold.getText().toString());
        gold.setText("150");
        // 150 is not a multiple of 100, so the page refuses it with a toast and the cached gold
        // stays at 300.
        click(activity, R.id.exchange_vt);
        assertEquals("仅能填入100的整数倍", ShadowToast.getTextOfLatestToast());
        assertEquals(300, cached().getGold());

        gold.setText("200");
        click(activity, R.id.exchange_vt);
        waitFor(activity::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // 200 gold at 100 gold per 0.01 yuan gives 0.02 yuan, so gold drops from 300 to 100 and
        // money becomes 2 cents.
        assertEquals(100, cached().getGold());
        assertEquals(2, cached().getMoney());
    }

    // ---- gold detail

    @Test
    public void goldDetailShowsTheHeaderOfItsTypeAndListsGoldAndCashRecords() throws Exception {
        UserBean user = signIn();
        doTask(user, 6);   // +300 gold
        JsonObject req = new JsonObject();
        req.addProperty("sid", user.getSid());
        req.addProperty("gold", 200);
        post("user/exchange", req);   // -200 gold, +2 cents
        GoldDetailActivity activity = Robolectric.buildActivity(GoldDetailActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        TextView first = activity.findViewById(R.id.jrzq);
        // After +300 and −200 the first figure reads 100, and the second still shows the 300 the
        // task paid.
        waitFor(() -> first.getText().toString().equals("100"));
        assertEquals("当前金币", ((TextView) activity.findViewById(R.id.tv_no1)).getText().toString());
        assertEquals("300", ((TextView) activity.findViewById(R.id.zrzq)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bt_tx).getVisibility());   // H5ENABLE is never set

        RecyclerView gold = recycler(activity, GoldFragment.class);
        RecyclerView cash = recycler(activity, ExchangeFagment.class);
        // The gold list holds the task and the exchange records, with the exchange first. The cash
        // list holds the single +2 cent record.
        waitFor(() -> gold.getAdapter().getItemCount() == 2 && cash.getAdapter().getItemCount() == 1);
        assertEquals("兑换零钱", ((GoldFragment.GoldDetailAdapter) gold.getAdapter()).getData().get(0).getName());
        assertEquals(-200, ((GoldFragment.GoldDetailAdapter) gold.getAdapter()).getData().get(0).getGold());
        assertEquals(2, ((BaseAdapter<GoldDetailBean>) cash.getAdapter()).getData().get(0).getGold());

        click(activity, R.id.exchange_vt);
        assertEquals(ExchangeActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
    }

    private static RecyclerView recycler(GoldDetailActivity activity, Class<?> type) {
        // Searches the attached fragments for the first one of the type and returns its list. A
        // missing fragment fails with an AssertionError that names the type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(R.id.recyclerview);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static Intent nextActivity(android.app.Activity activity) {
        // Each call consumes one started intent, so two calls return two different launches.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void click(android.app.Activity activity, int id) throws Exception {
        // ButterKnife re-enables taps through a Handler made in the sandbox's first test; later tests do it here
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        activity.findViewById(id).performClick();
        // Running the main looper afterwards lets posted work such as toasts and view updates land
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- withdrawal of small change

    @Test
    public void withdrawalIsRefusedWithoutMoneyOrWithAnUnboundChannelAndGoesThroughOtherwise() throws Exception {
        UserBean user = signIn();   // WeChat bound, phone not
        // 1500 cents on both the server and the cache, shown on the page as 15.00.
        setServerMoney(user, 1500);
        TXActivity activity = Robolectric.buildActivity(TXActivity.class).setup().get();
        assertEquals("15.00", ((TextView) activity.findViewById(R.id.curMoney)).getText().toString());

        click(activity, R.id.tx_item2);
        click(activity, R.id.tx_bt_item2);   // 30 yuan
        click(activity, R.id.tx_bt);
        // 30 yuan is more than the 15.00 held, so the page refuses the withdrawal before checking
        // the channel.
        assertEquals("零钱不足", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.tx_bt_item1);   // 10 yuan
        click(activity, R.id.tx_item3);      // phone, not bound
        assertEquals("未绑定手机号", ((TextView) activity.findViewById(R.id.bd_tip)).getText().toString());
        click(activity, R.id.tx_bt);
        // An unbound phone channel shows a tip under the options and blocks the withdrawal with a
        // toast.
        assertEquals("请绑定手机号", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.tx_item2);      // WeChat, bound
        click(activity, R.id.tx_bt);
        waitFor(() -> "提现10.00元成功".equals(ShadowToast.getTextOfLatestToast()));
        // 1500 − 1000 cents leaves 500, and both the page and the cached user show it.
        assertEquals("5.00", ((TextView) activity.findViewById(R.id.curMoney)).getText().toString());
        assertEquals(500, cached().getMoney());

        click(activity, R.id.bt_tx_recode);
        // The record page is built from the intent the record button started, so it gets the same
        // extras the app would pass.
        WithdrawRecodeActivity recode = Robolectric.buildActivity(WithdrawRecodeActivity.class,
                nextActivity(activity)).setup().get();
        RecyclerView list = recode.findViewById(R.id.recyclerview);
        // The one successful withdrawal is the only record, named for the WeChat channel.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("提现到微信", ((BaseAdapter<GoldDetailBean>) list.getAdapter()).getData().get(0).getName());
    }

    @Test
    public void withdrawalsSendNothingOnceTheCachedUserIsGone() throws Exception {
        signIn();
        TXActivity tx = Robolectric.buildActivity(TXActivity.class).setup().get();
        click(tx, R.id.tx_bt_item1);
        CashTXActivity cash = Robolectric.buildActivity(CashTXActivity.class,
                new Intent().putExtra("cash", 20000)).setup().get();
        click(cash, R.id.tx_bt_item4);
        // The cache is emptied only after both pages are open and have an amount picked, so just
        // the withdraw taps run without a user.
        FileCache.getInstance().remove("USER_BEAN_INFO");
        click(tx, R.id.tx_bt);
        click(cash, R.id.tx_bt);
        // Neither page finishes, which is how the test sees that no withdrawal went through.
        assertFalse(tx.isFinishing() || cash.isFinishing());
    }

    // ---- red-packet cash tasks and red-packet withdrawal

    @Test
    public void redPacketSlotsOpenOnlyInOrderAndAddCash() throws Exception {
        signIn();
        CashTaskActivity activity = Robolectric.buildActivity(CashTaskActivity.class).setup().get();
        RecyclerView slots = activity.findViewById(R.id.recyclerview1);
        // Five slots, plus the dialog that the page's opening claim brings up.
        waitFor(() -> slots.getAdapter().getItemCount() == 5 && ShadowDialog.getLatestDialog() != null);
        // opening the page claims today's one-yuan red packet
        assertEquals("+1.00元", dialogText(R.id.cash_num_add));
        // Closing the dialog adds the claimed yuan to the shown cash, ￥1.00.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_bt).performClick();
        TextView cash = activity.findViewById(R.id.cash_num);
        waitFor(() -> "￥1.00".equals(cash.getText().toString()));

        // Rows only exist after layout, and findViewHolderForAdapterPosition returns null until
        // frames have passed.
        settle();
        tap(slots.findViewHolderForAdapterPosition(1).itemView);   // not yet: a later slot takes no tap
        // The index still reads 5 after the refused tap on position 1.
        assertEquals(5, ((CashTaskAdapter) slots.getAdapter()).getIndex());
        tap(slots.findViewHolderForAdapterPosition(0).itemView);   // the next one plays a video and opens
        waitFor(() -> "+0.30元".equals(dialogText(R.id.cash_num_add)));
        ShadowDialog.getLatestDialog().findViewById(R.id.close_bt).performClick();
        waitFor(() -> "￥1.30".equals(cash.getText().toString()));
        // Opening slot 0 adds 0.30, making ￥1.30, and drops the index from 5 to 4.
        assertEquals(4, ((CashTaskAdapter) slots.getAdapter()).getIndex());
        settle();
        tap(slots.findViewHolderForAdapterPosition(0).itemView);
        // Tapping the slot that is already open gives the in-order toast instead of a second
        // claim.
        assertEquals("请按顺序拆红包！", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.cash_detail);
        assertEquals(CashDetailActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
    }

    @Test
    public void redPacketWithdrawalChecksTheRedPacketCashAndReportsBack() throws Exception {
        UserBean user = signIn();
        // 20000 cents on the server, while the cached money is zeroed.
        setServerMoney(user, 20000);
        user.setMoney(0);   // the cached small change is not the red-packet cash
        FileCache.getInstance().put("USER_BEAN_INFO", user);
        ActivityController<CashTaskActivity> controller = Robolectric.buildActivity(CashTaskActivity.class).setup();
        CashTaskActivity task = controller.get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.close_bt).performClick();
        TextView cash = task.findViewById(R.id.cash_num);
        // The page shows 200.00 from the server plus the 1.00 claimed on opening, 20100 cents,
        // which the button then passes on as the cash extra.
        waitFor(() -> "￥201.00".equals(cash.getText().toString()));

        click(task, R.id.cash_bt);
        Intent intent = nextActivity(task);
        assertEquals(20100, intent.getIntExtra("cash", 0));
        CashTXActivity tx = Robolectric.buildActivity(CashTXActivity.class, intent).setup().get();
        click(tx, R.id.tx_bt);
        // Pressing withdraw before picking an amount is refused with a toast.
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());
        click(tx, R.id.tx_bt_item4);   // 200 yuan
        click(tx, R.id.tx_item3);      // phone, not bound
        click(tx, R.id.tx_bt);
        assertEquals("请绑定手机号", ShadowToast.getTextOfLatestToast());
        click(tx, R.id.tx_item2);
        click(tx, R.id.tx_bt);
        waitFor(tx::isFinishing);
        assertEquals("提现200.00元成功", ShadowToast.getTextOfLatestToast());

        // Feeds the withdrawal page's result code back to the task page as if it had returned. The
        // page then reloads and shows 20100 − 20000 cents, ￥1.00.
        shadowOf(task).receiveResult(intent, shadowOf(tx).getResultCode(), null);
        waitFor(() -> "￥1.00".equals(cash.getText().toString()));
    }

    @Test
    public void redPacketWithdrawalAsksForAWeChatSignIn() throws Exception {
        // A phone-only user, with no WeChat bound.
        signInByPhone();
        CashTaskActivity task = Robolectric.buildActivity(CashTaskActivity.class).setup().get();
        // Waits for the claim dialog's amount text itself, not just any dialog, before closing it.
        waitFor(() -> dialogText(R.id.cash_num_add) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.close_bt).performClick();
        click(task, R.id.cash_bt);
        assertEquals("请登录", dialogText(R.id.alert_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_btn_pos).performClick();
        assertEquals(LoginActivity.class.getName(), nextActivity(task).getComponent().getClassName());
    }

    @Test
    public void redPacketDialogStopsPulsingWhenClosedAndAFailedNetworkIsReported() throws Exception {
        signIn();
        CashTaskActivity activity = Robolectric.buildActivity(CashTaskActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The view is taken before the dialog closes, so its scale can still be read afterwards.
        View pulse = ShadowDialog.getLatestDialog().findViewById(R.id.cash_dialog_bt1);
        ShadowDialog.getLatestDialog().findViewById(R.id.close_bt).performClick();
        settle();
        float scale = pulse.getScaleX();
        settle();
        // Two settle() calls apart, the scale must be exactly equal, so no animation frame changes
        // it after closing.
        assertEquals(scale, pulse.getScaleX(), 0f);
        TextView cash = activity.findViewById(R.id.cash_num);
        waitFor(() -> "￥1.00".equals(cash.getText().toString()));

        // Replaces the shared client with one whose interceptor throws on every call. Every
        // request the pages send from here on fails.
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(chain -> { throw new IOException("offline"); }).build());
        RecyclerView slots = activity.findViewById(R.id.recyclerview1);
        settle();
        tap(slots.findViewHolderForAdapterPosition(0).itemView);   // the video plays, the claim fails
        waitFor(() -> "领取失败，请稍后再试～".equals(ShadowToast.getTextOfLatestToast()));
        // A page built while every request fails has no task list, so its withdraw button only
        // shows the come-back-later toast.
        CashTaskActivity offline = Robolectric.buildActivity(CashTaskActivity.class).setup().get();
        click(offline, R.id.cash_bt);   // no task list to withdraw from
        assertEquals("请稍后再来！", ShadowToast.getTextOfLatestToast());
    }

    private static String dialogText(int id) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog exists yet or it lacks the view, so waitFor conditions can
        // poll safely before the dialog appears.
        TextView text = dialog == null ? null : dialog.findViewById(id);
        return text == null ? null : text.getText().toString();
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Sends a raw down and up at (1,1), 10 ms apart, instead of performClick, so the row gets
        // the touch events a finger would produce. The looper then runs what they posted.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a few frames pass, so the lists lay their rows out. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    // ---- orders

    @Test
    public void ordersArePagedInAndARowOpensTheOrderPage() throws Exception {
        UserBean user = signIn();
        // The one order placed first is the one expected last: the first page fills with 50 of the
        // later orders, and it arrives on the second page at position 50.
        String orderId = server.placeOrder(user.getUid(), "流年运势");
        for (int i = 0; i < 50; i++) {
            server.placeOrder(user.getUid(), "八字精批");
        }
        OrderQueryActivity activity = Robolectric.buildActivity(OrderQueryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 50);
        // Scrolling to the last row puts the list at its end, where the pull-up starts loading the
        // next page.
        list.scrollToPosition(49);
        settle();
        pullUp(activity.findViewById(R.id.refresh_layout));   // the second page comes under the first
        waitFor(() -> list.getAdapter().getItemCount() == 51);
        // The second page is short, so the page reports that there is no more data.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        list.scrollToPosition(50);
        settle();
        View row = list.findViewHolderForAdapterPosition(50).itemView;
        assertEquals("流年运势", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("去支付", ((TextView) row.findViewById(R.id.click_bt)).getText().toString());

        row.performClick();
        Intent intent = nextActivity(activity);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("订单查询", intent.getStringExtra("tittle"));
        // The web page address is the server's order view with this order's id.
        assertEquals("https://api.example/order/view?orderId=" + orderId, intent.getStringExtra("url"));
    }

    @Test
    public void ordersLeaveNoWaitingDialogWithoutACachedUser() {
        FileCache.getInstance().remove("USER_BEAN_INFO");
        Robolectric.buildActivity(OrderQueryActivity.class).setup();
        settle();
        // Without a cached user, the waiting dialog the page opens has been closed again by the
        // time the looper settles.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        // Drags 300 px upward, from y=600 to y=300, over 100 ms on the refresh layout, the gesture
        // that asks for the next page.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }
}
