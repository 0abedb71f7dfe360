/*
 * Checks that the weather tab's WebView URL ends with the cityId stored in AESCache. The value is
 * empty before any id is stored and becomes the stored id once the tab has been left and opened
 * again.
 */
package com.velbevo.readerCalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The weather tab. */
@RunWith(RobolectricTestRunner.class)
public class WeartherH5Test {

    @Before
    public void setUp() {
        LocalServer.install();
        AESCache.getInstance(RuntimeEnvironment.getApplication()).putBoolean("sp_privacy", true);
    }

    @Test
    public void weatherTabLoadsThePageOfTheStoredCity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // opened before the first location fix: no city yet
        activity.findViewById(R.id.tab_wearther).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = activity.findViewById(R.id.wearther_webview);
        // With nothing stored, the cityId parameter is still present, with an empty value.
        assertEquals("http://data.weatherat.com/h5/weather.html?cityId=", shadowOf(webView).getLastLoadedUrl());

        // the city id CalendarFragment keeps once the location is known, shown when the tab comes back
        AESCache.getInstance(activity).putString("cityId", "101010100");
        // Leaving and reopening the tab makes it load again; the check then reads the last URL
        // loaded after that round trip.
        activity.findViewById(R.id.tab_calendar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tab_wearther).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://data.weatherat.com/h5/weather.html?cityId=101010100",
                shadowOf(webView).getLastLoadedUrl());
    }
}
