package com.velbevo.wearther.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view of the native weather screen (view.WeartherFregment), which nothing opens: only its type
 * is used, so it draws nothing of its own.
 */
public class HourForeCastView extends View {

    public HourForeCastView(Context context) {
        super(context);
    }

    public HourForeCastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
