/*
 * Shows a screen-wide dialog aligned to the bottom that wraps a DatePicker built for the chosen
 * DateType and start date. The picker is made in onCreate, which reads type and startDate only
 * once, so later changes to them do not reach it. Pressing sure closes the dialog first, then
 * passes the picker's selected date and time to the listener if one is set. Cancel only closes the
 * dialog.
 */
package com.velbevo.WheelPick;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cytx.calendar.R;
import com.velbevo.WheelPick.bean.DateType;

import java.util.Date;

/**
 * Bottom sheet with a DatePicker placed on the start date; "sure" hands the picked date and time
 * to the sure listener. Setters must be called before show().
 */
public class DatePickDialog extends Dialog {
    /**
     * Stays year-month-day when the one-argument constructor is used.
     */
    private DateType type = DateType.TYPE_YMD;
    /**
     * Defaults to the moment the dialog object is created.
     */
    private Date startDate = new Date();
    private OnSureLisener onSureLisener;
    private DatePicker mDatePicker;

    public DatePickDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    public DatePickDialog(Context context, DateType type) {
        super(context, R.style.dialog_style);
        this.type = type;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cbk_dialog_pick_time);
        mDatePicker = new DatePicker(getContext(), type, startDate);
        ((FrameLayout) findViewById(R.id.wheelLayout)).addView(mDatePicker);
        ((TextView) findViewById(R.id.title)).setText("选择日期");
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Without a listener, sure acts just like cancel.
                if (onSureLisener != null) {
                    onSureLisener.onSure(mDatePicker.getSelectDate(), mDatePicker.getSelectTime());
                }
            }
        });
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        // The width comes from the screen width so the sheet spans the display, and the params
        // take effect only once they are set back on the window.
        params.width = DateUtils.getScreenWidth(getContext());
        getWindow().setAttributes(params);
    }
}
