package com.velbevo.readerCalendar;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Marks the numbers in a text: red, and optionally in a larger size.
 */
public class TextViewUtils {
    private static final int NUM_COLOR = 0xFFE53935;

    public static SpannableStringBuilder setNumColor(String str) {
        return new SpannableStringBuilder(setNumColorAndSize(str, 0));
    }

    /**
     * @param size text size of the numbers in dp, 0 to keep the size
     */
    public static SpannableString setNumColorAndSize(String str, int size) {
        SpannableString spannable = new SpannableString(str);
        int i = 0;
        while (i < str.length()) {
            if (!Character.isDigit(str.charAt(i))) {
                i++;
                continue;
            }
            int start = i;
            while (i < str.length() && (Character.isDigit(str.charAt(i)) || str.charAt(i) == '.')) {
                i++;
            }
            spannable.setSpan(new ForegroundColorSpan(NUM_COLOR), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (size > 0) {
                spannable.setSpan(new AbsoluteSizeSpan(size, true), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
