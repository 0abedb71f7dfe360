package com.velbevo.readerCalendar.view;

import android.app.Dialog;
import android.content.Context;

import com.velbevo.readerCalendar.R;

/** Borderless dialog without a title; the caller sets its content view on the window. */
public class GoldDialog extends Dialog {

    public GoldDialog(Context context) {
        super(context, R.style.dialog_style);
    }
}
