package com.velbevo.readerCalendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.velbevo.readerCalendar.adapter.BaseAdapter;
import com.velbevo.readerCalendar.adapter.BaseViewHolder;
import com.velbevo.readerCalendar.alerts.DateAndTimeUtil;
import com.velbevo.readerCalendar.alerts.Reminder;
import com.velbevo.readerCalendar.alerts.ViewReminderActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 闹钟/特殊日期/记录日
 */
public class ReminderAdapter extends BaseAdapter<Reminder> {


    public ReminderAdapter(Context mContext, List<Reminder> myDatas, int layoutId) {
        super(mContext, myDatas, layoutId);
    }

    /**
     * Binds one reminder row: an icon per type (1 日程, 2 特殊日期, 3 记录日; other types keep the recycled
     * icon), the date, and a day countdown.
     */
    @Override
    protected void convert(Context mContext, BaseViewHolder holder, final Reminder reminder) {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        // Reset before each bind because rows are recycled. Only the dayT == 0 branch shows the
        // first two again, and only a past date hides the countdown.
        holder.getView(R.id.tmd_img).setVisibility(View.GONE);
        holder.getView(R.id.today_layout).setVisibility(View.GONE);
        holder.getView(R.id.remind_tv3).setVisibility(View.VISIBLE);
        switch (reminder.getType()){
            case 1://日程
                holder.setImageDrawable(R.id.small_icon,mContext.getResources().getDrawable(R.drawable.remind_rc_sel));
                holder.setImageDrawable(R.id.tmd_img,mContext.getResources().getDrawable(R.drawable.rm_rc));
                break;
            case 2://特殊日期
                holder.setImageDrawable(R.id.small_icon,mContext.getResources().getDrawable(R.drawable.remind_br_sel));
                holder.setImageDrawable(R.id.tmd_img,mContext.getResources().getDrawable(R.drawable.rm_br));
                break;
            case 3://记录日
                holder.setImageDrawable(R.id.small_icon,mContext.getResources().getDrawable(R.drawable.remind_jl_sel));
                holder.setImageDrawable(R.id.tmd_img,mContext.getResources().getDrawable(R.drawable.rm_jlr));
                break;
        }
        Calendar alarm=DateAndTimeUtil.parseDateAndTime(reminder.getDateAndTime());
        Calendar now=Calendar.getInstance();
        String title= reminder.getTitle();
        holder.setText(R.id.remind_tv1,title==null||title.isEmpty()?"提醒":title);
        String time=sdf.format(alarm.getTime());
        holder.setText(R.id.remind_tv2,Boolean.parseBoolean(reminder.getForeverState())?time+" 重复":time);
        // remindT is never used below. The countdown comes from the calendar-day difference
        // instead, which ignores the time of day.
        long remindT=(alarm.getTimeInMillis()-now.getTimeInMillis())/(1000*60*60*24);
        int dm=alarm.get(Calendar.YEAR);//闹钟时间
        int am=now.get(Calendar.YEAR);//实际上时间
        int dd=alarm.get(Calendar.DAY_OF_YEAR);//闹钟时间
        int ad=now.get(Calendar.DAY_OF_YEAR);//实际上时间
        long dayT=0;
        // Whole days from today to the reminder date. Full year lengths are added from the earlier
        // of the two years up to, but not including, the later one, and count negative when the
        // reminder year is the earlier. Example: today is day 360 of 2023 and the reminder is day
        // 5 of 2024. That gives 365 + (5 - 360) = 10 days; today on day 5 of 2024 and the
        // reminder on day 360 of 2023 give -365 + (360 - 5) = -10 days.
        if (dm!=am){
            for (int m=Math.min(am,dm);m<Math.max(am,dm);m++) {
                if (m % 4 == 0 && m % 100 != 0 || m % 400 == 0) {
                    dayT+=366;
                } else {
                    dayT+=365;
                }
            }
            if (dm<am) dayT=-dayT;
            dayT+=(dd-ad);
        }else{
            dayT=dd-ad;
        }

        // Positive means still to come, zero means today and shows the today badge, negative means
        // past and hides the countdown.
        if (dayT>0) {
            TextView textView = holder.getView(R.id.remind_tv3);
            textView.setTextSize(14);
            textView.setTextColor(Color.GRAY);
            textView.setText(TextViewUtils.setNumColorAndSize(String.format("倒计时 %d 天",dayT),24));
        }else if (dayT==0){
            ((TextView) holder.getView(R.id.remind_tv3)).setText("");
            holder.getView(R.id.tmd_img).setVisibility(View.VISIBLE);
            holder.getView(R.id.today_layout).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.remind_tv3).setVisibility(View.GONE);
        }

        holder.getView(R.id.edit_bt).setVisibility(View.GONE);
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ViewReminderActivity.class);
                intent.putExtra("NOTIFICATION_ID", reminder.getId());
                intent.putExtra("NOTIFICATION_DISMISS", true);
                mContext.startActivity(intent);
            }
        });
    }
}
