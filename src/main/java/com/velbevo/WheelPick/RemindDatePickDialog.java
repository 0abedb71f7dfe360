/*
 * Shows a bottom-anchored, full-screen-width dialog that hosts a RemindDatePicker and reports the
 * chosen date and time. Setters only store values, and the picker is built once from type and
 * startDate during onCreate, so they must be called before the dialog is first shown. Wheel
 * changes flow from the picker into onChanged and on to the external change listener. Two check
 * boxes hide the year wheel or switch the picker between solar and lunar wheels, and the confirm
 * button hands the picker's solar date and time to the sure listener.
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
import com.velbevo.readerCalendar.view.SmoothCheckBox;

import java.util.Date;

public class RemindDatePickDialog extends Dialog implements OnChangeLisener {
    private TextView cancel, sure, titleTv;
    private FrameLayout wheelLayout;
    private String title;
    private RemindDatePicker mDatePicker;
    private OnSureLisener onSureLisener;
    private DateType type = DateType.TYPE_YMDHM;
    SmoothCheckBox button1, button2;
    private Date startDate = new Date();
    private int yearLimt = 5;
    private OnChangeLisener onChangeLisener;
    private String format;
    private boolean bLunar = true;

    private String[] weeks = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String format) {
        this.format = format;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setYearLimt(int yearLimt) {
        this.yearLimt = yearLimt;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    public RemindDatePickDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    public RemindDatePickDialog(Context context, DateType type) {
        super(context, R.style.dialog_style);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cbk_dialog_pick_time1);
        initView();
        initParas();
    }

    /**
     * Builds the picker lazily and only once, reading type and startDate at that moment, so
     * setters called after onCreate have no effect on it. Registering this dialog as its listener
     * is what lets onChanged forward wheel changes.
     */
    private RemindDatePicker getDatePicker() {
        if (mDatePicker == null) {
            mDatePicker = new RemindDatePicker(getContext(), type);
            mDatePicker.setStartDate(startDate);
            mDatePicker.setOnChangeLisener(this);
            mDatePicker.init();
        }

        return mDatePicker;
    }

    private void initView() {
        sure = findViewById(R.id.sure);
        cancel = findViewById(R.id.cancel);
        wheelLayout = findViewById(R.id.wheelLayout);
        titleTv = findViewById(com.lihang.R.id.title);

        button1 = findViewById(R.id.radio_button1);
        button1.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Only toggles visibility; getSelectDate still reads the hidden year wheel, so the
                // year last shown stays part of the result.
                mDatePicker.hideYears(isChecked);
            }
        });
        button2 = findViewById(R.id.radio_button2);
        button2.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                bLunar = isChecked;
                // getSelectDate is taken before initMode switches modes, so it is always a solar
                // date computed in the old mode, and the picker rebuilds its wheels around that
                // same day.
                mDatePicker.initMode(isChecked, mDatePicker.getSelectDate());
            }
        });

        // Must run before addView and before either check box can fire, because the listeners
        // above use mDatePicker directly.
        getDatePicker();

        wheelLayout.addView(mDatePicker);

        titleTv.setText(title == null ? "选择日期" : title);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports; the picker still holds its wheel positions, so
                // reading the selection after dismiss works.
                dismiss();
                if (onSureLisener != null) {
                    onSureLisener.onSure(mDatePicker.getSelectDate(), mDatePicker.getSelectTime());
                }
            }
        });
    }

    private void initParas() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Width is set to the full screen width and gravity to bottom, giving a sheet along the
        // bottom edge.
        params.width = DateUtils.getScreenWidth(getContext());
        getWindow().setAttributes(params);
    }

    @Override
    public void onChanged(int year, int month, int day) {
        if (onChangeLisener != null) {
            onChangeLisener.onChanged(year, month, day);
        }
    }
}
