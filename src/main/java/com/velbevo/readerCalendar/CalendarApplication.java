package com.velbevo.readerCalendar;

import android.app.Application;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.utils.FileCache;
import com.hjq.toast.ToastUtils;

/**
 * Sets up what the screens share: the file cache, the http client, toasts and the ad SDK.
 */
public class CalendarApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FileCache.getInstance().init(this);
        // the shared client, unless one was handed over already
        OkHttpUtils.getInstance();
        ToastUtils.init(this);
        TTAdManagerHolder.init(this);
    }
}
