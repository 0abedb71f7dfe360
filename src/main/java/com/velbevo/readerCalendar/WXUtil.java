package com.velbevo.readerCalendar;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.bd.okhttp.utils.EncryptUtil;
import com.bd.okhttp.utils.FileCache;
import com.google.gson.Gson;
import com.qoqogames.calendar.bean.LoginReqBean;
import com.qoqogames.calendar.bean.LoginRspBean;
import com.qoqogames.calendar.bean.UserBean;
import com.velbevo.readerCalendar.bean.EventMsg;
import com.wechat.standin.WeChat;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat sign-in (through the WeChat stand-in) and the device's sign-in with the app's server.
 * Results go out on EventBus: 10003 with the WeChat user-info JSON, 10010 on logout.
 */
public class WXUtil {
    private static final String TAG = "WXUtil";
    private static WXUtil instance;

    public static synchronized WXUtil getInstance() {
        if (instance == null) {
            instance = new WXUtil();
        }
        return instance;
    }

    /** The running application, which callers do not hand over. */
    private static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Asks WeChat for the user's info and posts it as EventMsg 10003, code 0; from tags the caller. */
    public void chechTokenAndGetWXUserInfo(int from) {
        EventBus.getDefault().post(new EventMsg(10003, WeChat.signIn(context()), 0));
    }

    /**
     * Signs this device in with its WeChat account (user/login type 6), caches the user under
     * "USER_BEAN_INFO" and posts EventMsg 10011, as the other sign-ins do.
     */
    public void autoLogin() {
        LoginReqBean loginReqBean = new LoginReqBean();
        try {
            JSONObject userInfo = new JSONObject(WeChat.signIn(context()));
            loginReqBean.setAccount(userInfo.getString("openid"));
            loginReqBean.setNickname(userInfo.getString("nickname"));
            loginReqBean.setAvatarUrl(userInfo.getString("headimgurl"));
            loginReqBean.setGender(userInfo.getInt("sex"));
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
            return;
        }
        loginReqBean.setLoginType(6);
        String udid = EncryptUtil.getInstance(context()).getKey();
        String channel = getChannel("CYTX_CHANNEL");
        if (channel != null && !channel.isEmpty())
            loginReqBean.setChannel(Integer.parseInt(channel));
        loginReqBean.setUdid(udid);
        loginReqBean.setMac(SystemInfoReader.getWifiMacString(context()));
        loginReqBean.setImei(SystemInfoReader.getIMEIString(context()));
        loginReqBean.setImsi(SystemInfoReader.getIMSIString(context()));
        loginReqBean.setModel(Build.MODEL);
        OkHttpUtils.postString().url("https://api.example/user/login")
                .mediaType(MediaType.parse("application/json"))
                .content(new Gson().toJson(loginReqBean))
                .build()
                .execute(new ResponseCallBack<LoginRspBean>(new JsonResponseCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, e.toString());
                    }

                    @Override
                    public void onResponse(LoginRspBean response, int id) {
                        UserBean userBean = response.getUserBean();
                        if (response.getStatus() == 0 && userBean != null) {
                            FileCache.getInstance().put("USER_BEAN_INFO", userBean);
                            EventBus.getDefault().post(new EventMsg(10011, 1));
                        }
                    }
                });
    }

    /** The app's meta-data value under key (the manifest gives it as a number), or null. */
    public String getChannel(String key) {
        try {
            ApplicationInfo info = context().getPackageManager()
                    .getApplicationInfo(context().getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || !info.metaData.containsKey(key))
                return null;
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void userLogout() {
        EventBus.getDefault().post(new EventMsg(10010, null));
    }
}
