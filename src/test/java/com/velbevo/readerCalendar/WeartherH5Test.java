package com.velbevo.readerCalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeartherH5Test {

    @Test
    public void weatherTabLoadsThePageOfTheStoredCity() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AESCache.getInstance(host).putString("cityId", "101010100");

        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WeartherH5()).commitNow();

        WebView webView = host.findViewById(R.id.wearther_webview);
        assertEquals("http://data.weatherat.com/h5/weather.html?cityId=101010100",
                shadowOf(webView).getLastLoadedUrl());
    }
}
