/*
 * Shows one web page in a WebView, taking the page title and address from the launching Intent's
 * "tittle" and "url" extras. initData configures the WebView before loading the page, so every
 * setting and client is in place for the first request. The chrome client swaps the WebView for a
 * full-screen landscape container holding the page's custom view, and swaps it back. mIsShowVideo
 * records that state for both the title-bar back button and the hardware back key, which otherwise
 * walk the WebView history and finish the activity when none is left. The lifecycle callbacks
 * pause, resume and destroy the WebView along with the activity.
 */
package com.velbevo.readerCalendar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

public class NewsActivity extends SwipeActivity {

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.video_fullView)
    FrameLayout video_fullView;
    @BindView(R.id.tittle_content)
    TextView tittle_content;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tittle)
    View tittle;


    /**
     * In portrait the title bar gets a top margin for the status bar, and the status bar takes the
     * title color. In landscape only the keyboard option is set, so no margin or color is applied.
     */
    @Override
    public void initImmersionBar() {
        if (isScreenOriatationPortrait()) {
            ImmersionBar.with(this)
                    .titleBarMarginTop(R.id.tittle)
                    .statusBarColor(R.color.home_tittle)
                    .keyboardEnable(false)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .init();
        }

    }

    /**
     * initWebView must run before loadUrl so the clients and settings are attached for the first
     * load. getStringExtra returns null for a missing extra, and that value is passed on as is.
     */
    @Override
    protected void initData() {
        initWebView();
        Intent intent = getIntent();
        if (null != intent) {
            String titleStr = intent.getStringExtra("tittle");
            tittle_content.setText(titleStr);
            String urlStr = intent.getStringExtra("url");
            webView.loadUrl(urlStr);
        }


    }

    /**
     * True while the custom view is on screen and for 800 ms after it is hidden. Both back paths
     * check it before the WebView history.
     */
    boolean mIsShowVideo = false;

    private void initWebView() {
        // 垂直滚动条不显示
        webView.setVerticalScrollBarEnabled(false);
        //水平滚动条不显示
        webView.setHorizontalScrollBarEnabled(false);
        final WebSettings webSettings = webView.getSettings();

        // JavaScript, DOM storage and script-opened windows are enabled for page scripts, and wide
        // viewport with overview mode scales the page to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);

        // Pages cannot load file URLs in this WebView.
        webSettings.setAllowFileAccess(false);
        webSettings.setUseWideViewPort(true);
        //  一些 video 播放需要用户手势
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webSettings.setUserAgentString(webSettings.getUserAgentString());
        }
        // The test is strictly greater than LOLLIPOP, so API 21 itself skips mixed-content mode
        // and third-party cookies.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //安全的源中只加载其他源的图片等被动资源，不加载其脚本
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }


        // One private app directory named database serves as both the database path and the
        // geolocation database path. 1024 * 1024 * 5 = 5,242,880 bytes is the application cache
        // limit.
        final String databasePath = getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 5);
        webSettings.setGeolocationDatabasePath(databasePath);


        // Every navigation is loaded in this same WebView, and returning true tells WebView the
        // app handled it, so no outside browser opens.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // No prompt is shown for a certificate error; the load simply stops.
                handler.cancel(); // Refuse pages with invalid SSL certificates
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Hides the title bar and the WebView, forces landscape and full screen, and hosts
                // the page's custom view in video_fullView. Setting the flag makes back presses
                // call goBack instead of finishing.
                tittle.setVisibility(View.GONE);
                NewsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 隐藏状态栏
                webView.setVisibility(View.GONE);
                video_fullView.setVisibility(View.VISIBLE);
                video_fullView.addView(view);
                mIsShowVideo = true;
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                // Reverses onShowCustomView: it restores portrait, the title and the WebView, and
                // empties the container so it no longer holds the custom view.
                tittle.setVisibility(View.VISIBLE);
                NewsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 设置垂直显示
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 隐藏全屏
                webView.setVisibility(View.VISIBLE);
                video_fullView.setVisibility(View.GONE);
                video_fullView.removeAllViews();

                // The flag is cleared 800 ms later rather than at once, so back presses in that
                // window still call webView.goBack and do not reach finish().
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsShowVideo = false;
                    }
                }, 800);
                super.onHideCustomView();
            }
        });


    }

    /**
     * Handles the title-bar back button. While the video flag is set it calls goBack without
     * checking canGoBack; otherwise it walks the history and finishes once none is left.
     */
    @OnClick({R.id.back_bt})
    public void onClick(View view) {
        if (mIsShowVideo) {
            webView.goBack();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Mirrors onClick for the hardware back key and consumes it in every branch. Other keys and
     * non-down actions return false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mIsShowVideo) {
                    webView.goBack();
                    return true;
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the WebView and the JavaScript timers that onPause paused.
        webView.onResume();
        webView.resumeTimers();
        // 设置为竖屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Portrait is forced on resume unless landscape was requested. That keeps the
            // landscape orientation onShowCustomView set if the activity returns while the custom
            // view is shown.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onDestroy() {

        // The null checks cover fields that the binding's unbind sets to null. webView is nulled
        // after destroy, so later code here finds null rather than a destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (video_fullView != null) {
            video_fullView.removeAllViews();
        }

        super.onDestroy();
    }

    /**
     * Only ORIENTATION_PORTRAIT counts; landscape and undefined orientations both return false.
     */
    public boolean isScreenOriatationPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newsactivity_layout;
    }

}
