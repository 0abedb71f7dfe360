package com.velbevo.readerCalendar.view;

import android.app.Dialog;
import android.content.Context;

import com.velbevo.readerCalendar.R;

/**
 * The consent dialog of the first start: the tips text and the exit and enter buttons.
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
