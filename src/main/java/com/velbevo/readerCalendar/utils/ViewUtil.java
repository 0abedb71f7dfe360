package com.velbevo.readerCalendar.utils;

import android.graphics.Paint;

/**
 * View measuring helpers.
 */
public class ViewUtil {

    /**
     * Width in pixels of the text drawn with the paint.
     */
    public static float getTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }
}
