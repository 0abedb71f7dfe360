/*
 * Horizontal ProgressBar with a maximum of 100; setRangeValue animates the "progress" property
 * from the current value to the new one over 800 ms.
 */
package com.velbevo.readerCalendar.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar (0..100) that animates to the value it is given.
 */
public class AniProgressView extends ProgressBar {

    public AniProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setRangeValue(int value) {
        ObjectAnimator.ofInt(this, "progress", getProgress(), value).setDuration(800).start();
    }
}
