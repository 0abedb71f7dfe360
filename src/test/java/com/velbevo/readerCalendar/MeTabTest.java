package com.velbevo.readerCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bd.okhttp.utils.FileCache;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Me tab: phone sign-in, profile, feedback (jobs F3, F5, F6). */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private static int nextPhone = 1000;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private LocalServer server;

    @Before
    public void setUp() {
        server = LocalServer.install();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static UserBean cachedUser() {
        return (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
    }

    /** Signs a new phone number in on the phone screen with the code the local server made. */
    UserBean phoneSignIn() {
        String phone = "1380000" + (nextPhone++);
        PhoneLoginActivity a = open(PhoneLoginActivity.class, null);
        ((EditText) a.findViewById(R.id.loginEdPhone)).setText(phone);
        click(a, R.id.tvCheckMa);
        waitUntil(() -> server.vcode(phone) != null);
        ((EditText) a.findViewById(R.id.loginEdMa)).setText(server.vcode(phone));
        click(a, R.id.tvPhoneLogin);
        waitUntil(a::isFinishing);
        UserBean user = cachedUser();
        assertEquals(phone, user.getMobile());
        return user;
    }

    @Test
    public void phoneSignInCachesTheUserAndAsksToBindWeChat() {
        UserBean user = phoneSignIn();
        assertEquals(0x01, user.getType());
        assertTrue(user.getSid() != 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindWXActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void phoneScreenRefusesATenDigitNumberAndAnEmptyCode() {
        PhoneLoginActivity a = open(PhoneLoginActivity.class, null);
        ((EditText) a.findViewById(R.id.loginEdPhone)).setText("1380000000");
        click(a, R.id.tvCheckMa);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvPhoneTips).getVisibility());
        assertNull(server.vcode("1380000000"));

        ((EditText) a.findViewById(R.id.loginEdPhone)).setText("13800000000");
        click(a, R.id.tvPhoneLogin);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvMaTips).getVisibility());
        assertFalse(a.isFinishing());
    }
    /** The list of the latest MenuDialog, its row at position tapped. */
    static void pickMenuRow(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        phoneSignIn();
        PersonInfoActivity a = open(PersonInfoActivity.class, null);
        EditText name = a.findViewById(R.id.personEtName);
        name.setText("");
        click(a, R.id.personNameSave);
        assertEquals("请输入姓名～", ShadowToast.getTextOfLatestToast());
        name.setText("小明");
        click(a, R.id.personNameSave);
        waitUntil(() -> "小明".equals(cachedUser().getName()));

        click(a, R.id.reSexContainer);
        pickMenuRow(1);
        assertEquals("女", ((TextView) a.findViewById(R.id.personSex)).getText().toString());
        waitUntil(() -> cachedUser().getGender() == 2);

        click(a, R.id.reBirthContainer);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        String shown = ((TextView) a.findViewById(R.id.personBirth)).getText().toString();
        assertTrue(shown, shown.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}-\\d{2}-00"));
        waitUntil(() -> shown.equals(cachedUser().getBirthday()));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());

        AESCache.getInstance(a).putBoolean("isLogin", true);
        click(a, R.id.personLogin);
        pickMenuRow(0);
        assertFalse(AESCache.getInstance(a).getBoolean("isLogin", true));
        assertEquals(0L, cachedUser().getSid());
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackSendsItsTextWithTheUsersSid() {
        UserBean user = phoneSignIn();
        FeedbackActivity a = open(FeedbackActivity.class, null);
        click(a, R.id.feedback_send);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.feedback_text)).setText("提醒的铃声太短");
        click(a, R.id.feedback_send);
        waitUntil(a::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("[提醒的铃声太短]", server.feedbacks(user.getUid()).toString());
    }
}
