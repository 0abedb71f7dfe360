package com.velbevo.readerCalendar;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;

/**
 * The weather tab: a web page of the weather host for the city id that CalendarFragment stores
 * under "cityId" once the location is known; loaded again when the tab is shown and the city changed.
 */
public class WeartherH5 extends BaseImmersionFragment {

    private static final String WEATHER_URL = "http://data.weatherat.com/h5/weather.html?cityId=";
    private WebView webView;
    private String cityId;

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
        webView = mRootView.findViewById(R.id.wearther_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        loadCity();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadCity();
        }
    }

    private void loadCity() {
        String stored = AESCache.getInstance(getContext()).getString("cityId", "");
        if (!stored.equals(cityId)) {
            cityId = stored;
            webView.loadUrl(WEATHER_URL + cityId);
        }
    }
}
