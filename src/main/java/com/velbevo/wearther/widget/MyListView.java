package com.velbevo.wearther.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A view of the native weather screen (view.WeartherFregment), which nothing opens: only its type
 * is used, so it draws nothing of its own.
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
