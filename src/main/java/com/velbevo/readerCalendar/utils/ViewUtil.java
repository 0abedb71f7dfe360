package com.velbevo.readerCalendar.utils;

import android.graphics.Paint;

public class ViewUtil {

    /** Width in pixels of text drawn with paint. */
    public static float getTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }
}
