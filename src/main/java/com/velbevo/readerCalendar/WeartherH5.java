package com.velbevo.readerCalendar;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;

/**
 * The weather tab: a web page of the weather host for the city id that CalendarFragment stores
 * under "cityId" once the location is known.
 */
public class WeartherH5 extends BaseImmersionFragment {

    private static final String WEATHER_URL = "http://data.weatherat.com/h5/weather.html?cityId=";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wearther_h5;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(false).init();
    }

    @Override
    protected void initData() {
        WebView webView = mRootView.findViewById(R.id.wearther_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String cityId = AESCache.getInstance(getContext()).getString("cityId", "");
        webView.loadUrl(WEATHER_URL + cityId);
    }
}
