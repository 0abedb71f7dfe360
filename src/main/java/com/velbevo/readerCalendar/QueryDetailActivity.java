/*
 * Shows the details of one day, given as a date string in the "riqi" extra, with an optional "des"
 * text used as the reminder title. initData first collects the twelve slot views into a list. It
 * then sets the page title and asks CalendarUtil for that day's DayDetails. When details exist,
 * setData fills the text views and highlights the slot for the current hour. When they are
 * missing, it only calls initYearDetails for that year and leaves the views unfilled. The reminder
 * button opens CreateReminderActivity for the chosen day at 08:00. A permission result with code
 * 10, once WRITE_CALENDAR is granted, opens the calendar app's insert screen for that day.
 */
package com.velbevo.readerCalendar;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.velbevo.readerCalendar.alerts.DateAndTimeUtil;
import com.velbevo.readerCalendar.bean.DayDetails;
import com.velbevo.readerCalendar.calendar.CalendarProviderManager;
import com.velbevo.readerCalendar.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * Every field marked BindView is assigned by QueryDetailActivity_ViewBinding from the inflated
 * layout, and set back to null by its unbind.
 */
public class QueryDetailActivity extends SwipeActivity {
    @BindView(R.id.back_bt)
    ImageView back_bt;
    @BindView(R.id.tittle_content)
    TextView tittle_content;

    @BindView(R.id.wx)
    TextView wx;

    @BindView(R.id.cs)
    TextView cs;

    @BindView(R.id.jsyq)
    TextView jsyq;


    @BindView(R.id.zs)
    TextView zs;

    @BindView(R.id.xsyj)
    TextView xsyj;

    @BindView(R.id.sc1)
    TextView sc1;

    @BindView(R.id.sc2)
    TextView sc2;

    @BindView(R.id.sc3)
    TextView sc3;


    @BindView(R.id.sc4)
    TextView sc4;


    @BindView(R.id.sc5)
    TextView sc5;

    @BindView(R.id.sc6)
    TextView sc6;

    @BindView(R.id.sc7)
    TextView sc7;


    @BindView(R.id.sc8)
    TextView sc8;


    @BindView(R.id.sc9)
    TextView sc9;


    @BindView(R.id.sc10)
    TextView sc10;


    @BindView(R.id.sc11)
    TextView sc11;

    @BindView(R.id.sc12)
    TextView sc12;

    @BindView(R.id.shenershen)
    TextView shenershen;

    @BindView(R.id.erba)
    TextView erba;

    @BindView(R.id.taishen)
    TextView taishen;

    @BindView(R.id.lunar_tv)
    TextView lunar_tv;

    @BindView(R.id.lunar_riqi)
    TextView lunar_riqi;

    @BindView(R.id.ji_text)
    TextView ji_text;

    @BindView(R.id.yi_text)
    TextView yi_text;

    //十二时辰
    List<TextView> SHICHEN_TXS;
    /**
     * 提醒按钮
     */
    @BindView(R.id.button_tell)
    ShadowLayout button_tell;
    /**
     * Set only in initData; the reminder click and the permission callback both read it, so they
     * depend on initData having run first.
     */
    LocalDate localDate ;
    /**
     * May be null when the extra is absent; it is passed on unchanged as the reminder title and
     * the calendar event title.
     */
    String des;

    @Override
    protected int getLayoutId() {
        return R.layout.qurey_detail;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.tittle).statusBarColor(R.color.home_tittle)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void initData() {
        // The order of adds fixes which view is slot 0 to 11; setData relies on it both for the
        // map entries and for the highlighted index.
        SHICHEN_TXS = new ArrayList<>();
        SHICHEN_TXS.add(sc1);
        SHICHEN_TXS.add(sc2);
        SHICHEN_TXS.add(sc3);
        SHICHEN_TXS.add(sc4);
        SHICHEN_TXS.add(sc5);
        SHICHEN_TXS.add(sc6);
        SHICHEN_TXS.add(sc7);
        SHICHEN_TXS.add(sc8);
        SHICHEN_TXS.add(sc9);
        SHICHEN_TXS.add(sc10);
        SHICHEN_TXS.add(sc11);
        SHICHEN_TXS.add(sc12);
        Intent intent = getIntent();
        // Joda's LocalDate.parse expects an ISO date string and throws IllegalArgumentException
        // for one it cannot read.
        localDate = LocalDate.parse(intent.getStringExtra("riqi"));

        des = intent.getStringExtra("des");
        // %d adds no zero padding, so month 5 shows as 5, not 05.
        String title = String.format("%d年%d月%d日",localDate.getYear(),localDate.getMonthOfYear(),localDate.getDayOfMonth());
        tittle_content.setText(title);
        DayDetails dayDetails = CalendarUtil.getDayDetails(localDate);
        // With no details, setData is not called on this visit, so the views keep their layout
        // defaults.
        if (dayDetails!=null)
            setData(dayDetails);
        else
           CalendarUtil.initYearDetails(localDate.getYear()+"");
        back_bt.setOnClickListener(v-> finish());
        button_tell.setOnClickListener(v -> {
            Intent intent1 = new Intent(QueryDetailActivity.this, CreateReminderActivity.class);
            intent1.putExtra("type",1);
            intent1.putExtra("tittle", des);
            // The reminder time is fixed at 08:00 on the chosen day in the default time zone,
            // whatever the current time.
            DateTime datePart = localDate.toDateTime(LocalTime.parse("08:00:00"));
            Calendar startTime = Calendar.getInstance();
            startTime.setTime(datePart.toDate());
            intent1.putExtra("date", DateAndTimeUtil.toStringDateAndTime(startTime));
            startActivity(intent1);
        });
    }

    public void setData(DayDetails dayDetails){
        lunar_tv.setText(dayDetails.getLunar());
        lunar_riqi.setText(dayDetails.getTgdz()+" "+dayDetails.getWeeks());
        yi_text.setText(dayDetails.getYi());
        ji_text.setText(dayDetails.getJi());
        wx.setText(dayDetails.getWx());
        cs.setText(dayDetails.getCs());
        jsyq.setText(dayDetails.getJsyq());
        xsyj.setText(dayDetails.getXsyj());
        zs.setText(dayDetails.getZs());
        shenershen.setText(dayDetails.getShenershen());
        erba.setText(dayDetails.getErba());
        taishen.setText(dayDetails.getTaishen());



        // Date.getHours returns the local hour from 0 to 23, which the slot search below uses.
        int hours = new Date().getHours();
        int active = 11;
        //一共十二个时辰
        for (int i = 1; i <= 12; i++) {

            // Slot i covers the hours from 2i-1 up to 2i+1, for example i=1 is 1 and 2, and i=12
            // is 23. Hour 0 matches no slot and keeps the default active = 11.
            int left = i * 2 - 1;
            int right = i * 2 + 1;

            if (left <= hours && hours < right) {
                // Example: at hour 14, slot i=7 has left 13 and right 15, so active becomes 6, the
                // seventh view.
                active = i - 1;
                break;
            }
        }

        int index = 0;
        // Entries are written to views 0, 1, 2 and so on in the map's iteration order. More than
        // twelve entries would run past the list, and with fewer the remaining views keep their
        // old text.
        Map<String, String> map = DataHelper.getSCJX(dayDetails);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            TextView sc = SHICHEN_TXS.get(index);
            sc.setText(entry.getKey() + entry.getValue());
            // Every slot is reset to normal style and black first, so on a repeat call only the
            // current slot ends up highlighted.
            sc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            sc.setTextColor(getResources().getColor(R.color.black));
            index++;
        }
        //当前时辰高亮显示
        SHICHEN_TXS.get(active).setTextColor(getResources().getColor(R.color.sandybrown));
        // This runs after the loop so that it overrides the normal styling the loop just applied
        // to the same view.
        SHICHEN_TXS.get(active).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any other request code is ignored, and so is a denied permission; neither case produces
        // an error.
        if (requestCode == 10) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) ==
                    PackageManager.PERMISSION_GRANTED) {
                // open the calendar app to insert a one-minute event on this date
                long calendarDate = localDate.toDateTime(LocalTime.now()).getMillis();
                // The start is the current time of day placed on the chosen date, and the end is
                // 60000 ms later.
                CalendarProviderManager
                        .startCalendarForIntentToInsert(this,
                                calendarDate, calendarDate + 60000L,
                                des, getResources().getString(R.string.app_name),
                                null, false);

            }
        }

    }



    /**
     * Only delegates to the superclass; the activity releases nothing of its own here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
