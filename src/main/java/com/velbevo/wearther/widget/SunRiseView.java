package com.velbevo.wearther.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view of the native weather screen (view.WeartherFregment), which nothing opens: only its type
 * is used, so it draws nothing of its own.
 */
public class SunRiseView extends View {

    public SunRiseView(Context context) {
        super(context);
    }

    public SunRiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
