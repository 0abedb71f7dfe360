/*
 * A dialog whose only content is a ProgressBar, not closed by touches outside it, shown and hidden
 * through two methods that wrap show() and dismiss().
 */
package com.velbevo.readerCalendar.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.velbevo.readerCalendar.R;

/**
 * A spinner shown while a request runs.
 */
public class WaitProgressDialog extends Dialog {

    public WaitProgressDialog(Context context) {
        super(context, R.style.dialog_style);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }

    public void ShowWaitingDialog() {
        show();
    }

    public void WaitingDialogCancle() {
        dismiss();
    }
}
