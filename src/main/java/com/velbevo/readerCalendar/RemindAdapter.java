/*
 * Binds a RemindBean into a list row: the name, the date, a countdown label picked by the day
 * count, and an edit button or row tap picked by the type. Type 2 rows send editing to the
 * calendar provider by the bean's id. Other rows open CreateReminderActivity with the name and the
 * date at 08:00.
 */
package com.velbevo.readerCalendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.velbevo.readerCalendar.adapter.BaseAdapter;
import com.velbevo.readerCalendar.adapter.BaseViewHolder;
import com.velbevo.readerCalendar.alerts.DateAndTimeUtil;
import com.velbevo.readerCalendar.calendar.CalendarProviderManager;

import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

public class RemindAdapter extends BaseAdapter<RemindBean> {
    public RemindAdapter(Context mContext, List<RemindBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, RemindBean remindBean) {
        holder.setText(R.id.remind_tv1,remindBean.getJieri());
        holder.setText(R.id.remind_tv2,remindBean.getDate().toString());
        holder.getView(R.id.remind_tv3).setVisibility(View.VISIBLE);
        // num is days from today: 5 shows a gray '倒计时 5 天' with 24 passed to TextViewUtils for the
        // number, 0 shows a red '今天', and a negative count hides the label.
        if(remindBean.getNum()>0){
            TextView textView = holder.getView(R.id.remind_tv3);
            // The text view is reused by the recycler, so each branch resets size and color, and
            // a row hidden in the else branch is shown again above.
            textView.setTextSize(14);
            textView.setTextColor(Color.GRAY);
            textView.setText(TextViewUtils.setNumColorAndSize(String.format("倒计时 %d 天",remindBean.getNum()),24));
        } else if(remindBean.getNum()==0){
            TextView textView = holder.getView(R.id.remind_tv3);
            textView.setText("今天");
            textView.setTextSize(24);
            textView.setTextColor(Color.RED);
        }else {
            holder.getView(R.id.remind_tv3).setVisibility(View.GONE);
        }

        // Only type 1 hides the edit button; type 2 and any other value show it.
        if(remindBean.getType()==1){
            holder.getView(R.id.edit_bt).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.edit_bt).setVisibility(View.VISIBLE);
        }


        if(remindBean.getType()==2){
            holder.getView(R.id.edit_bt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean's id is what reaches the calendar editor, so type 2 beans need
                    // setId before they are bound; the constructor leaves id at 0.
                    CalendarProviderManager.startCalendarForIntentToEdit(mContext,remindBean.getId());
                }
            });
        }else {
            holder.mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,CreateReminderActivity.class);
                    // The extras use the exact keys 'type', 'tittle' and 'date', so the receiving
                    // screen must read the same names.
                    intent.putExtra("type",1);
                    intent.putExtra("tittle",remindBean.getJieri());
                    // Joins the LocalDate with 08:00 in the default time zone, then goes through a
                    // Calendar because DateAndTimeUtil formats a Calendar.
                    DateTime dateTime = remindBean.getDate().toDateTime(LocalTime.parse("08:00:00"));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dateTime.toDate());
                    intent.putExtra("date", DateAndTimeUtil.toStringDateAndTime(calendar));
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
