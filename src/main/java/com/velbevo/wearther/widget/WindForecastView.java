package com.velbevo.wearther.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view of the native weather screen (view.WeartherFregment), which nothing opens: only its type
 * is used, so it draws nothing of its own.
 */
public class WindForecastView extends View {

    public WindForecastView(Context context) {
        super(context);
    }

    public WindForecastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
