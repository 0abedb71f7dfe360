package com.velbevo.readerCalendar.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text that rolls from its last value up (or down) to a new one, shown after a prefix.
 */
public class RollingNumber extends AppCompatTextView {
    private String prefix = "";
    private BigDecimal current = BigDecimal.ZERO;

    public RollingNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrefixString(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Rolls to number (for example "12.34"), keeping its count of decimals.
     */
    public void rangeNum(String number) {
        final BigDecimal from = current;
        final BigDecimal to = new BigDecimal(number);
        final int scale = to.scale();
        current = to;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            BigDecimal value = f >= 1f ? to : from.add(to.subtract(from).multiply(BigDecimal.valueOf(f)));
            setText(prefix + value.setScale(scale, RoundingMode.HALF_UP).toPlainString());
        });
        animator.start();
    }
}
