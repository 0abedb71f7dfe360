/*
 * Shows one stored reminder for editing and writes the edited values back. initData loads the
 * reminder by the id in the launching intent, and assignReminderValues fills the labels from it.
 * The time, remind and repeat rows each open a dialog whose callback updates both the shared
 * reminder field and its label right away. Nothing reaches the database until save is pressed.
 * Save stores the reminder, schedules its alarm and closes the screen; back discards the changes.
 */
package com.velbevo.readerCalendar.alerts;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.velbevo.WheelPick.OnSureLisener;
import com.velbevo.WheelPick.RemindDatePickDialog;
import com.velbevo.readerCalendar.R;
import com.velbevo.readerCalendar.RemindBeforeDialog;
import com.velbevo.readerCalendar.RemindRepeatDialog;
import com.velbevo.readerCalendar.SwipeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

public class EditReminderActivity extends SwipeActivity {
    /**
     * Loaded in initData and changed in place by every dialog callback. It is persisted only by
     * the save branch of onClick.
     */
    Reminder reminder;
    @BindView(R.id.tittle_content)
    TextView tittle_content;
    @BindView(R.id.back_bt)
    ImageView back_bt;
    @BindView(R.id.save_bt)
    TextView save_bt;
    @BindView(R.id.layout_bt)
    LinearLayout layout_bt;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;
    @BindView(R.id.layout_time)
    LinearLayout layout_time;
    @BindView(R.id.layout_remind)
    LinearLayout layout_remind;
    @BindView(R.id.layout_repeat)
    LinearLayout layout_repeat;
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

    @Override
    protected int getLayoutId() {
        return R.layout.editreminder_layout;
    }

    @Override
    public void  initImmersionBar(){
        ImmersionBar.with(this).titleBarMarginTop(R.id.tittle).statusBarColor(R.color.home_tittle).keyboardEnable(true).init();
    }

    /**
     * Reads the reminder id from the intent, where 0 means the extra is absent. When the screen
     * was opened with NOTIFICATION_DISMISS set, it first broadcasts to DismissReceiver with the
     * same id. If the database has no reminder for the id, the activity finishes without filling
     * any views.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        int returnedId = intent.getIntExtra("NOTIFICATION_ID", 0);
        boolean fromNotification = intent.getBooleanExtra("NOTIFICATION_DISMISS", false);
        DatabaseHelper db = DatabaseHelper.getInstance(this);
        if (fromNotification) {
            Intent closeNotification = new Intent().setClass(this, DismissReceiver.class);
            closeNotification.putExtra("NOTIFICATION_ID", returnedId);
            sendBroadcast(closeNotification);
        }
        if (db.isNotificationPresent(returnedId)) {
            reminder = db.getNotification(returnedId);//读取选中的AlertMes
            assignReminderValues();//静态数据草稿填充
            // The database is closed on both branches before leaving, so nothing below can keep
            // using it.
            db.close();
        } else {
            db.close();
            finish();
        }
    }
    /**
     * Turns the reminder's type, date, repeat and remind settings into display text. The title
     * label is set only for types 1 to 3 and keeps its layout text otherwise.
     */
    public void assignReminderValues() {

        if(reminder.getType() == 1)
            tittle_content.setText("提醒");
        else if(reminder.getType() == 2)
            tittle_content.setText("生日");
        else if(reminder.getType() == 3)
            tittle_content.setText("纪念日");


        Calendar t = DateAndTimeUtil.parseDateAndTime(reminder.getDateAndTime());  //求日历对象
        SimpleDateFormat formatter;
        // Type 1 shows the year; every other type shows only month, day and time, matching the
        // format the time picker uses.
        if(reminder.getType() == 1) {
            formatter= new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        }
        else {
            formatter = new SimpleDateFormat("MM月dd日 HH:mm");

        }
        time.setText(formatter.format(t.getTime()));

        // Type 4 hides the time, remind and repeat rows, but their labels are still filled below.
        if(reminder.getType() == 4 )
        {
            layout_time.setVisibility(View.GONE);
            layout_remind.setVisibility(View.GONE);
            layout_repeat.setVisibility(View.GONE);
        }

        edit_bt.setText(reminder.getTitle());
        edit_content.setText(reminder.getContent());


        int repeat_type = reminder.getRepeatType();//设置重复
        String repeat_text = "";
        switch (repeat_type) {
            case 0:
                repeat_text = "不重复";
                break;
            case 1:
                repeat_text = "每隔1小时";
                break;
            case 2:
                repeat_text = "每天" ;
                break;
            case 3:
                repeat_text = "每周";
                break;
            case 4:
                repeat_text = "每月";
                break;
            case 5:
                repeat_text = "每年";
                break;
            // Repeat type 6 lists the chosen weekdays, where index 0 is Monday and index 6 is
            // Sunday. For example, {true,false,true,false,false,false,false} gives " 周一 周三". A
            // null array leaves the label empty, and a shorter array is read only as far as it
            // goes.
            case 6:
                boolean[]daysOfWeek= reminder.getDaysOfWeek();
                if(daysOfWeek!= null)
                {
                    List<String> weekList = new ArrayList<>();
                    weekList.add("周一");
                    weekList.add("周二");
                    weekList.add("周三");
                    weekList.add("周四");
                    weekList.add("周五");
                    weekList.add("周六");
                    weekList.add("周日");
                    for(int a =0;a<7;a++)
                    {
                        if(a < daysOfWeek.length && daysOfWeek[a])
                            repeat_text += " "+weekList.get(a);
                    }
                }
                break;
            default:
                break;
        }

        repeat.setText(repeat_text);

        // repeat_text is reused here for the remind label. Remind type 3 means no reminder and 1
        // means on time. Any other type lists each stored offset, in milliseconds before the
        // event.
        if(reminder.getRemindType() == 3 )
            repeat_text = "不提醒";
        else if(reminder.getRemindType() == 1 )
            repeat_text = "正点提醒";
        else
        {
            repeat_text = "";
            long[]offsets= reminder.getBeforeMindList();
            if(offsets!= null)
            {
                // Each offset adds a leading space plus its label. For example, {-300000,
                // -86400000} gives " 提前5分钟 提前1天". An offset that matches none of the listed values
                // adds only the space.
                for(long offset :offsets)
                {
                    repeat_text += " ";
                    if(offset == 0)
                        repeat_text +="正点提醒";
                    else if(offset == 0-5*60*1000)
                        repeat_text +="提前5分钟";
                    else if(offset == 0-15*60*1000)
                        repeat_text +="提前15分钟";
                    else if(offset == 0-30*60*1000)
                        repeat_text +="提前30分钟";
                    else if(offset == 0-60*60*1000)
                        repeat_text +="提前1小时";
                    else if(offset == 0-24*3600*1000)
                        repeat_text +="提前1天";
                    else if(offset == 0-2*24*3600*1000)
                        repeat_text +="提前2天";
                    else if(offset == 0-3*24*3600*1000)
                        repeat_text +="提前3天";
                }
            }
        }
                remind_type.setText(repeat_text);

    }

    @OnClick({R.id.back_bt, R.id.save_bt,R.id.layout_time,R.id.layout_remind,R.id.layout_repeat})
    public void onClick(View view) {
        switch (view.getId()) {
            // Copies the edited title and content into the reminder and resets the shown counters
            // to one to show and none shown yet.
            case R.id.save_bt:
                DatabaseHelper db = DatabaseHelper.getInstance(this);
                reminder.setTitle(edit_bt.getText().toString());
                reminder.setContent(edit_content.getText().toString());

                reminder.setNumberToShow(1);//备忘只能只显示一个
                reminder.setNumberShown(0);
                // Id 0 marks a reminder without a row yet; it takes the last stored id plus one.
                if(reminder.getId() == 0) {
                    int id = db.getLastNotificationId();
                    id++;
                    reminder.setId(id);
                }

                db.addNotification(reminder);
                // The weekday flags are stored separately, and only for the custom-weekday repeat
                // type.
                if (reminder.getRepeatType() == 6) {
                    db.addDaysOfWeek(reminder);
                }

                // The alarm is set while the database is still open, because AlarmUtil receives
                // it. It must therefore run before db.close().
                AlarmUtil.setAlarm(this, reminder, db);

                db.close();
                finish();
                break;
            case R.id.back_bt:
                finish();
                break;
            // Opens the date picker. Its callback replaces both the label and the stored date
            // string.
            case R.id.layout_time:
                RemindDatePickDialog dialog3 = new RemindDatePickDialog(this);
                dialog3.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(LocalDate tDate, LocalTime tTime) {

                        SimpleDateFormat formatter;
                        LocalDateTime ts;
                        if(reminder.getType() == 1) {
                           formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                            ts = new LocalDateTime(tDate.getYear(), tDate.getMonthOfYear(), tDate.getDayOfMonth(), tTime.getHourOfDay(), tTime.getMinuteOfHour(), 0);
                        }
                       else
                       {
                           // For types other than 1 the picked year is ignored. Month and day are
                           // placed in the current year and moved a year ahead if that date has
                           // passed, e.g. picking 03-01 on 05-10 gives next year's 03-01; 02-29
                           // becomes 02-28 in a year that is not a leap year.
                           LocalDate t = tDate.withYear(LocalDate.now().getYear());
                           if(t.compareTo(LocalDate.now()) < 0)//已消失显示后一年
                               t = tDate.withYear(t.getYear() + 1);
                           formatter = new SimpleDateFormat("MM月dd日 HH:mm");
                           ts = new LocalDateTime(t.getYear(), t.getMonthOfYear(), t.getDayOfMonth(), tTime.getHourOfDay(), tTime.getMinuteOfHour(), 0);
                       }

                        // LocalDateTime.toDate() reads the picked wall-clock time in the default
                        // time zone. The Calendar built from it is what gets formatted and stored.
                        Calendar t = Calendar.getInstance();  //求日历对象
                        t.setTime(ts.toDate());
                        time.setText(formatter.format(t.getTime()));
                        reminder.setDateAndTime(DateAndTimeUtil.toStringDateAndTime(t));
                    }
                });
                dialog3.show();

                break;
            case R.id.layout_remind:
                RemindBeforeDialog dialog = new RemindBeforeDialog(this);
                dialog.setOnCkeckLisener(new RemindBeforeDialog.OnCkeckLisener() {
                    @Override
                    public void onSure(String checkText,ArrayList<Long> checkList) {
                        if(checkList.size()>0)
                        {
                        remind_type.setText(checkText);
                        reminder.setRemindType(2);
                        long[] offsets = new long[checkList.size()];
                        for(int i = 0; i< checkList.size();i++)
                            offsets[i] = checkList.get(i);
                        reminder.setBeforeMindList(offsets);
                        }
                        else
                        {
                            reminder.setRemindType(3);
                            remind_type.setText(checkText);
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.layout_repeat:
                // Only type 1 reminders can change their repeat; for other types this click does
                // nothing.
                if(reminder.getType() == 1 ) {
                    RemindRepeatDialog dialog2 = new RemindRepeatDialog(this);
                    dialog2.show();
                    dialog2.setOnCkeckLisener(new RemindRepeatDialog.OnCkeckLisener() {
                        @Override
                        public void onSure(int checkType, String repeatValue, boolean[] daysOfWeek) {
                            reminder.setRepeatType(checkType);
                            repeat.setText(repeatValue);

                            // The weekday flags are replaced only for type 6; any other choice
                            // keeps the previous array. The forever state is stored as the string
                            // "true" for every choice except 0, the no-repeat type.
                            if (checkType == 6)
                                reminder.setDaysOfWeek(daysOfWeek);
                            reminder.setForeverState(Boolean.toString(checkType != 0));
                        }
                    });
                }
                    break;

                // Reached only for a view id outside the five bound in the annotation above.
                default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }

    }
}
