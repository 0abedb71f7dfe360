/*
 * Runs a phone-number login. The user asks for a verification code, which posts device details and
 * the number to the code endpoint and starts a sixty-second countdown that locks further requests.
 * The user then submits the number and code to the login endpoint. A successful login caches the
 * returned user under the same key initData reads, may open a follow-up binding screen, posts two
 * EventBus messages and closes the activity. The timer and the ifCanGet flag together gate code
 * requests, and the intent's flag extra switches on a skip button and a different title.
 */
package com.velbevo.readerCalendar;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.bd.okhttp.utils.EncryptUtil;
import com.bd.okhttp.utils.FileCache;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qoqogames.calendar.bean.LoginReqBean;
import com.qoqogames.calendar.bean.LoginRspBean;
import com.qoqogames.calendar.bean.RspBean;
import com.qoqogames.calendar.bean.SendVcodeReqBean;
import com.qoqogames.calendar.bean.UserBean;
import com.velbevo.readerCalendar.bean.EventMsg;
import com.velbevo.readerCalendar.view.RegexEditText;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginActivity extends SwipeActivity {
    @BindView(R.id.tittle_content)
    TextView tittle_content;

    @BindView(R.id.ivLoginBack)
    ImageView ivLoginBack;

    @BindView(R.id.loginEdPhone)
    RegexEditText loginEdPhone;

    @BindView(R.id.tvCheckMa)
    TextView tvCheckMa;

    @BindView(R.id.tvPhoneTips)
    TextView tvPhoneTips;
    @BindView(R.id.loginEdMa)
    EditText loginEdMa;
    @BindView(R.id.tvMaTips)
    TextView tvMaTips;
    @BindView(R.id.tvPhoneLogin)
    TextView tvPhoneLogin;
    @BindView(R.id.ivSkip)
    ImageView ivSkip;

    /**
     * Read from the file cache in initData; only its sid is used, and only when it is present.
     */
    UserBean userBean = null;
    /**
     * Taken from the launching intent's flag extra, defaulting to 0; only the value 1 changes the
     * screen.
     */
    int flag = 0;

    @Override
    public void initImmersionBar() {
        // Offsets the view with id tittle below the status bar and colours the status bar;
        // keyboard handling is turned off.
        ImmersionBar.with(this).titleBarMarginTop(R.id.tittle).statusBarColor(R.color.home_tittle).keyboardEnable(false).init();
    }

    @Override
    protected void initData() {
        // The skip button starts hidden so it shows only in flag mode 1; an intent without the
        // extra leaves it gone.
        ivSkip.setVisibility(View.GONE);
        userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        Intent intent = getIntent();
        if (intent != null)
            flag = intent.getIntExtra("flag", 0);
        if (flag == 1) {
            ivSkip.setVisibility(View.VISIBLE);
            tittle_content.setText("绑定手机号码");
        }
    }

    @OnClick({R.id.ivLoginBack, R.id.tvCheckMa, R.id.ivSkip, R.id.tvPhoneLogin})
    public void onViewClick(View view) {
        // Back and skip both just finish the activity; ids outside the four bound ones fall to
        // default and do nothing.
        switch (view.getId()) {
            default:
                break;
            case R.id.ivLoginBack:
            case R.id.ivSkip:
                finish();
                break;
            case R.id.tvCheckMa:
                getCode();
                break;
            case R.id.tvPhoneLogin:
                login();
                break;
        }
    }

    /**
     * True while a new code may be requested. It is set false once a request is sent and reset
     * only by the timer's onFinish, whether that is reached by counting down or called from
     * onError.
     */
    private boolean ifCanGet = true;

    //获取验证码
    private void getCode() {
        if (!ifCanGet) {
            ToastUtils.show("获取验证码间隔时间太短，请稍候再试！");
            return;
        }
        String phone = loginEdPhone.getText().toString();
        // Only the length is checked here, so any 11-character text passes. For example,
        // 13800000000 is sent, while a 10-digit number shows the tip and stops.
        if (phone.isEmpty() || phone.length() != 11) {
            ToastUtils.show("请输入正确的手机号！");
            tvPhoneTips.setVisibility(View.VISIBLE);
            return;
        }
        // Both tips are cleared before sending, so stale warnings vanish once the input is valid.
        tvPhoneTips.setVisibility(View.GONE);
        tvMaTips.setVisibility(View.GONE);
        SendVcodeReqBean sendVcodeReqBean = new SendVcodeReqBean();
        if (userBean != null)
            sendVcodeReqBean.setSid(userBean.getSid());
        String channel = WXUtil.getInstance().getChannel("CYTX_CHANNEL");
        // The channel is set only when the lookup yields non-empty text, which parseInt must then
        // read as an integer.
        if (channel != null && !channel.isEmpty())
            sendVcodeReqBean.setChannel(Integer.parseInt(channel));
        // login fills these same device fields in the same way, so both requests describe the
        // device identically.
        sendVcodeReqBean.setUdid(EncryptUtil.getInstance(this).getKey());
        sendVcodeReqBean.setMac(SystemInfoReader.getWifiMacString(this));
        sendVcodeReqBean.setImei(SystemInfoReader.getIMEIString(this));
        sendVcodeReqBean.setImsi(SystemInfoReader.getIMSIString(this));
        sendVcodeReqBean.setModel(Build.MODEL);
        sendVcodeReqBean.setMobile(phone);
        OkHttpUtils.postString()
                .url("https://api.example/user/loginvcode")
                .mediaType(MediaType.parse("application/json"))
                .content(new Gson().toJson(sendVcodeReqBean))
                .build()
                .execute(new ResponseCallBack<RspBean>(new JsonResponseCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtils.show("获取验证码失败，请稍候再试！");
                        // cancel does not run onFinish, so it is called by hand to unlock ifCanGet
                        // and restore the button text right away.
                        timer.cancel();
                        timer.onFinish();
                    }

                    @Override
                    public void onResponse(RspBean rspBean, int i) {
                        // A non-zero status means the server refused the request; its error text
                        // is shown while the countdown keeps running.
                        if (rspBean.getStatus() != 0) {
                            ToastUtils.show(rspBean.getError());
                        } else {
                            tvPhoneTips.setVisibility(View.GONE);
                        }
                    }
                });
        // The countdown starts and the lock is set right after sending, without waiting for the
        // response, so a code the server refuses still blocks retries for the full minute; a
        // network error ends the countdown.
        timer.start();
        ifCanGet = false;

    }


    private void login() {
        tvMaTips.setVisibility(View.GONE);
        tvPhoneTips.setVisibility(View.GONE);
        // The code is checked before the phone, so when both fields are bad only the code tip
        // appears.
        String phoneCode = loginEdMa.getText().toString();
        if (phoneCode.isEmpty()) {
            tvMaTips.setVisibility(View.VISIBLE);
            return;
        }
        String phone = loginEdPhone.getText().toString();
        if (phone.isEmpty() || phone.length() != 11) {
            ToastUtils.show("请输入正确的手机号！");
            tvPhoneTips.setVisibility(View.VISIBLE);
            return;
        }

        LoginReqBean loginReqBean = new LoginReqBean();
        if (userBean != null)
            loginReqBean.setSid(userBean.getSid());
        String channel = WXUtil.getInstance().getChannel("CYTX_CHANNEL");
        if (channel != null && !channel.isEmpty())
            loginReqBean.setChannel(Integer.parseInt(channel));
        loginReqBean.setUdid(EncryptUtil.getInstance(this).getKey());
        loginReqBean.setMac(SystemInfoReader.getWifiMacString(this));
        loginReqBean.setImei(SystemInfoReader.getIMEIString(this));
        loginReqBean.setImsi(SystemInfoReader.getIMSIString(this));
        loginReqBean.setModel(Build.MODEL);
        loginReqBean.setAccount(phone);
        loginReqBean.setVcode(phoneCode);
        loginReqBean.setLoginType(4);

        OkHttpUtils.postString()
                .url("https://api.example/user/login")
                .mediaType(MediaType.parse("application/json"))
                .content(new Gson().toJson(loginReqBean))
                .build()
                .execute(new ResponseCallBack<LoginRspBean>(new JsonResponseCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtils.show("登录失败，请稍候再试！");
                    }

                    @Override
                    public void onResponse(LoginRspBean loginRspBean, int i) {
                        // A non-zero status shows the server's error and leaves the activity open
                        // for another try.
                        if (loginRspBean.getStatus() != 0) {
                            ToastUtils.show(loginRspBean.getError());
                        } else {
                            // This local shadows the field, so the field keeps the value read in
                            // initData.
                            UserBean userBean = loginRspBean.getUserBean();
                            // Stored under the key initData reads, so a later open of this screen
                            // picks up this user's sid.
                            FileCache.getInstance().put("USER_BEAN_INFO", userBean);
                            if (userBean != null) {
                                // Users whose type is not 17 are sent to BindWXActivity; this
                                // activity still finishes below either way.
                                if (userBean.getType() != 17) {
                                    Intent intent = new Intent(PhoneLoginActivity.this, BindWXActivity.class);
                                    startActivity(intent);
                                }
                            }
                            // Both events are posted on the default EventBus before finishing,
                            // whether or not the bind screen was opened.
                            EventBus.getDefault().post(new EventMsg(10011, 1));
                            EventBus.getDefault().post(new EventMsg(20000, 1007));
                            PhoneLoginActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms. onTick shows whole seconds left by integer
     * division; for example, 59400 ms becomes 59, so the label reads 59S.
     */
    CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int time = (int) (millisUntilFinished / 1000);
            tvCheckMa.setText(time + "S");
        }

        @Override
        public void onFinish() {
            // Reopens code requests and restores the label; reached at the end of the minute or
            // called directly from onError.
            ifCanGet = true;
            tvCheckMa.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer write to the label after the activity is
        // destroyed.
        timer.cancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.phone_login;
    }
}
