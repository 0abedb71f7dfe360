/*
 * Edits one Reminder held by the fragment, which newInstance creates with defaults. initData shows
 * the stored or current date and time and, by reminder type, sets the default remind and repeat
 * values and which rows are visible. Taps on the time, remind and repeat rows open picker dialogs
 * whose callbacks write back into both the reminder and the matching text views. getReminder
 * copies the title and content fields in before returning the reminder. Views are bound by
 * ReminderFragment_ViewBinding, so setDateAndTime and getReminder first check that the views
 * exist.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbevo.WheelPick.OnSureLisener;
import com.velbevo.WheelPick.RemindDatePickDialog;
import com.velbevo.readerCalendar.alerts.DateAndTimeUtil;
import com.velbevo.readerCalendar.alerts.Reminder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

public class ReminderFragment extends BaseFragment {
    /**
     * Set only in newInstance; a fragment built any other way has it null, and initData would
     * throw.
     */
    Reminder reminder;
    public static ReminderFragment newInstance(int type) {
        ReminderFragment fragment = new ReminderFragment();
        fragment.reminder=new Reminder();
        fragment.reminder.setType(type);
        // remindType 1 goes with the 正点提醒 text that initData shows for type 1; the show counters
        // start at 1 to show and 0 shown.
        fragment.reminder.setRemindType(1);
        fragment.reminder.setNumberToShow(1);
        fragment.reminder.setNumberShown(0);
        return fragment;
    }


    @BindView(R.id.layout_bt)
    LinearLayout layout_bt;
    @BindView(R.id.layout_content)
    LinearLayout  layout_content;
    @BindView(R.id.layout_time)
    LinearLayout  layout_time;
    @BindView(R.id.layout_remind)
    LinearLayout  layout_remind;
    @BindView(R.id.layout_repeat)
    LinearLayout  layout_repeat;

    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.edit_bt)
    EditText edit_bt;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.remind_type)
    TextView remind_type;
    @BindView(R.id.repeat)
    TextView repeat;

    /**
     * Before the views are bound or after unbind the EditTexts are null, and the title and content
     * keep their last copied values.
     */
    public Reminder getReminder() {
        if (edit_bt!=null)
        reminder.setTitle(edit_bt.getText().toString());
        if (edit_content!=null)
        reminder.setContent(edit_content.getText().toString());
        return reminder;
    }

    /**
     * Stores the string first, then parses it back for display, with the year for type 1 and month
     * and day only otherwise. If time is not bound yet, only the stored value changes, and
     * initData shows it later because the date is then non-null.
     */
    public void setDateAndTime(String dateAndTime){
        reminder.setDateAndTime(dateAndTime);
        Calendar ks=DateAndTimeUtil.parseDateAndTime(reminder.getDateAndTime());
        SimpleDateFormat sdf=null;
        if (reminder.getType()==1) {
            sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        }else{
            sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        }
        if (time!=null) {
            time.setText(sdf.format(ks.getTime()));
        }
    }

    @Override
    protected void initData() {
        Date now = new Date();
        SimpleDateFormat sdf=null;
        if (reminder.getType()==1) {
            sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        }else{
            sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        }
        // With no date set, the current moment is both shown and stored, so the reminder has a
        // date after this.
        if (reminder.getDateAndTime()==null) {
            Calendar k = Calendar.getInstance();
            k.setTime(now);
            time.setText(sdf.format(k.getTime()));
            reminder.setDateAndTime(DateAndTimeUtil.toStringDateAndTime(k));
        }else{
            Calendar ks=DateAndTimeUtil.parseDateAndTime(reminder.getDateAndTime());
            time.setText(sdf.format(ks.getTime()));
        }
        // Types 1 to 3 share one case and split inside it. Type 4 only hides rows, and any other
        // type leaves the defaults from newInstance.
        switch (reminder.getType()) {
            case 1://事件默认不重复
            case 2://生日默认每年
            case 3://纪念日默认每年
                if (reminder.getType()==1) {
                    remind_type.setText("正点提醒");
                    repeat.setText("不重复");
                    reminder.setRemindType(1);
                    // 0 matches the repeat dialog's 不重复 id.
                    reminder.setRepeatType(0);
                }else{
                    remind_type.setText("正点提醒，提前一天");
                    repeat.setText("每年");
                    // -1000*60*60*24 is -86,400,000 ms, one day, computed in int and widened to
                    // long; the pair fires one day before and at the set time.
                    long beforemin[]=new long[]{-1000*60*60*24,0};
                    reminder.setBeforeMindList(beforemin);
                    reminder.setRemindType(2);
                    // 5 matches the repeat dialog's 每年 id.
                    reminder.setRepeatType(5);
                }
                break;
            case 4:
                // Type 4 keeps only title and content; remindType stays 1 from newInstance.
                layout_time.setVisibility(View.GONE);
                layout_remind.setVisibility(View.GONE);
                layout_repeat.setVisibility(View.GONE);
                break;
        }
        // Refills the fields when the reminder already holds a title or content, so they are not
        // shown empty.
        if (reminder.getTitle()!=null){
            edit_bt.setText(reminder.getTitle());
        }
        if (reminder.getContent()!=null){
            edit_content.setText(reminder.getContent());
        }
    }



    /**
     * ButterKnife routes only these three rows here, through ReminderFragment_ViewBinding.
     */
    @OnClick({R.id.layout_time,R.id.layout_remind,R.id.layout_repeat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_time:
                RemindDatePickDialog remindDatePickDialog=new RemindDatePickDialog(getActivity());
                remindDatePickDialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(LocalDate date, LocalTime localTime) {
                        LocalDateTime onDate = null;
                        SimpleDateFormat sdf=null;
                        if (reminder.getType()==1) {
                            // Type 1 keeps the picked year; seconds are always 0.
                            onDate = new LocalDateTime(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(), localTime.getHourOfDay(), localTime.getMinuteOfHour(), 0);
                            sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        }else{
                            // For non-type-1 reminders, the chosen month and day are moved into
                            // this year. The date moves to next year if that date and time have
                            // already passed. Example: today is June 1 at 10:00 and March 5 is
                            // picked, so the date becomes March 5 next year.
                            LocalDate now = LocalDate.now();
                            LocalDate clock = date.withYear(now.getYear());
                            if (clock.toLocalDateTime(localTime).isBefore(LocalDateTime.now())) {
                                clock = date.withYear(now.getYear() + 1);
                            }
                            sdf = new SimpleDateFormat("MM月dd日 HH:mm");
                            // The month and day come from clock: withYear turns Feb 29 into Feb 28
                            // in a year that is not a leap year.
                            onDate = new LocalDateTime(clock.getYear(), clock.getMonthOfYear(), clock.getDayOfMonth(), localTime.getHourOfDay(), localTime.getMinuteOfHour(), 0);
                        }
                        // onDate.toDate uses the default time zone; the Calendar is then saved in
                        // DateAndTimeUtil's string format.
                        Calendar ks=Calendar.getInstance();
                        ks.setTime(onDate.toDate());
                        time.setText(sdf.format(ks.getTime()));
                        reminder.setDateAndTime(DateAndTimeUtil.toStringDateAndTime(ks));
                    }
                });
                remindDatePickDialog.show();
                break;
            case R.id.layout_remind:
                RemindBeforeDialog beforeDialog=new RemindBeforeDialog(getActivity());
                beforeDialog.setOnCkeckLisener(new RemindBeforeDialog.OnCkeckLisener() {
                    @Override
                    public void onSure(String text, ArrayList<Long> offsets) {
                        remind_type.setText(text);
                        // A non-empty list switches to remindType 2 and stores the offsets unboxed
                        // into a long array, e.g. [-3600000, 0] becomes {-3600000, 0}. An empty
                        // list gives remindType 3 and keeps the earlier offset array.
                        if (offsets.size()>0) {
                            reminder.setRemindType(2);
                            long times[] = new long[offsets.size()];
                            for (int m = 0; m < offsets.size(); m++) {
                                times[m] = offsets.get(m);
                            }
                            reminder.setBeforeMindList(times);
                        }else{
                            reminder.setRemindType(3);
                        }
                    }
                });
                beforeDialog.show();
                break;
            case R.id.layout_repeat:
                // Only type 1 gets the repeat dialog; for other types the tap does nothing, and
                // the repeat set in initData stands.
                if (reminder.getType()==1) {
                    RemindRepeatDialog repeatDialog = new RemindRepeatDialog(getActivity());
                    repeatDialog.show();
                    // Setting the listener after show is enough, because the dialog reads it only
                    // on confirm.
                    repeatDialog.setOnCkeckLisener(new RemindRepeatDialog.OnCkeckLisener() {
                        @Override
                        public void onSure(int type, String text, boolean[] daysOfWeek) {
                            reminder.setRepeatType(type);
                            repeat.setText(text);
                            // Weekday flags are kept only for 每周某天, type 6.
                            if (type==6){
                                reminder.setDaysOfWeek(daysOfWeek);
                            }
                            // Stored as the string "true" for any repeat other than 0;
                            // ReminderAdapter parses it to add 重复 to the date line.
                            reminder.setForeverState(Boolean.toString(type!=0));
                        }
                    });
                }
                break;
            default:
                // Not reached through the binding, which wires only the three ids above.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every id that ReminderFragment_ViewBinding looks up, or binding
        // throws.
        return R.layout.layout_remind_create;
    }
}
