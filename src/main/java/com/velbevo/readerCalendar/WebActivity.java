/*
 * Opens a WebView on the page in the "url" extra, titled by the "tittle" extra, with JavaScript
 * and DOM storage on.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Shows the page of the "url" extra, with the "tittle" extra as its title.
 */
public class WebActivity extends SwipeActivity {
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        TextView title = findViewById(R.id.web_tittle);
        title.setText(getIntent().getStringExtra("tittle"));
        findViewById(R.id.web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown, so it releases its
        // resources together with the screen.
        webView.destroy();
        super.onDestroy();
    }
}
