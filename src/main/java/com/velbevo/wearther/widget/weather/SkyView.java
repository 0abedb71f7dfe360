package com.velbevo.wearther.widget.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The sky view of the native weather screen (view.WeartherFregment), which nothing opens: only its
 * type is used, so it draws nothing of its own.
 */
public class SkyView extends View {

    public SkyView(Context context) {
        super(context);
    }

    public SkyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
