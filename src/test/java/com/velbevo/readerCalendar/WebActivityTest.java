/*
 * Starts WebActivity with title and URL extras, then checks that the heading shows the title and
 * the WebView loads exactly that URL.
 */
package com.velbevo.readerCalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void showsThePageOfTheUrlExtraWithItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        // The title key is spelled tittle; a key spelled title would be a different extra.
        intent.putExtra("tittle", "用户协议");
        intent.putExtra("url", "http://docs.app-site.example/user_agreement.html");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.web_tittle)).getText().toString());
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("http://docs.app-site.example/user_agreement.html", shadowOf(webView).getLastLoadedUrl());
    }
}
