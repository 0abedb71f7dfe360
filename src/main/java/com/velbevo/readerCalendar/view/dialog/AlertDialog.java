/*
 * Builds a styled Dialog from a layout and fills its title, message and two button views through
 * chained setters. builder() must run first, because it creates the dialog and looks up the views
 * every setter uses. The title and both buttons start hidden and show only once their setter runs.
 * A button click runs the given listener, if any, and then dismisses the dialog.
 */
package com.velbevo.readerCalendar.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velbevo.readerCalendar.R;

/**
 * A dialog of a title, a message and up to two buttons, set through a chain of calls; a button
 * runs its listener and closes the dialog.
 */
public class AlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        // Calling builder() again makes a fresh dialog and drops the texts and listeners set
        // before.
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.view_alert_dialog);
        txtTitle = dialog.findViewById(R.id.alert_title);
        txtMsg = dialog.findViewById(R.id.alert_msg);
        btnNeg = dialog.findViewById(R.id.alert_btn_neg);
        btnPos = dialog.findViewById(R.id.alert_btn_pos);
        // Hidden so that a dialog built with only a message shows neither an empty title nor
        // unlabeled buttons.
        txtTitle.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        return setButton(btnPos, text, listener);
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        return setButton(btnNeg, text, listener);
    }

    /**
     * Shared by both buttons. The listener may be null, and then a click only closes the dialog.
     */
    private AlertDialog setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismissed after the listener, so the listener runs while the dialog is still
                // showing.
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
