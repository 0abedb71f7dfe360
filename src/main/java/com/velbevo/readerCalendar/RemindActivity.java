/*
 * Shows two lists on one screen: the stored reminders sorted by time, and the lunar and solar
 * holidays in the next 365 days with a day countdown. Each onResume posts a delayed message to
 * MyHandler, which starts two worker threads. Each thread builds its own list off the main thread
 * and posts it back as a message. Only the handler's main-thread cases copy a result into the list
 * an adapter holds and refresh it. The add button and edit_layout both open
 * CreateReminderActivity.
 */
package com.velbevo.readerCalendar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.velbevo.readerCalendar.alerts.DatabaseHelper;
import com.velbevo.readerCalendar.alerts.DateAndTimeUtil;
import com.velbevo.readerCalendar.alerts.Reminder;
import com.velbevo.readerCalendar.entity.Lunar;
import com.velbevo.readerCalendar.utils.HolidayUtil;
import com.velbevo.readerCalendar.utils.LunarUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.LocalDate;

public class RemindActivity extends SwipeActivity {
    @BindView(R.id.back_bt)
    ImageView back_bt;
    @BindView(R.id.tittle_content)
    TextView tittle_content;
    @BindView(R.id.add_bt)
    ImageView add_bt;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    /**
     * Both add_bt and edit_layout open the create screen with no extras, unlike a festival row,
     * which sends its name and date along.
     */
    @OnClick({R.id.add_bt,R.id.edit_layout,R.id.back_bt})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_bt:
                finish();
                break;
            case R.id.edit_layout:
            case R.id.add_bt:
                startActivity(new Intent(this,CreateReminderActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.remind_layout;
    }

    RemindAdapter festvialAdapter;
    ReminderAdapter reminderAdapter;
    @Override
    protected void initData() {
        // The adapters are built over festList and reminderList themselves, so later refreshes
        // must change these same list objects in place with clear and addAll rather than assign
        // new lists.
        reminderAdapter = new ReminderAdapter(this,reminderList,R.layout.layout_reminder_item1);
        festvialAdapter = new RemindAdapter(this,festList,R.layout.layout_reminder_item);
        recyclerview1.setAdapter(reminderAdapter);
        recyclerview1.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row gets a 50-pixel gap below it; the festival list repeats the same
                // decoration.
                outRect.set(0,0,0,50);//int left, int top, int right, int bottom
            }
        });
        recyclerview1.setLayoutManager(new LinearLayoutManager(this));
        recyclerview2.setAdapter(festvialAdapter);
        recyclerview2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0,0,0,50);//int left, int top, int right, int bottom
            }
        });
        recyclerview2.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Changed only by MyHandler on the main thread; the worker threads build separate lists and
     * hand them over by message.
     */
    List<RemindBean> festList = new ArrayList<>();
    List<Reminder> reminderList = new ArrayList<>();

    /**
     * 获取提醒
     */
    public void getReminderList(){
        // Runs on a worker thread started by message 100, so it must not touch the adapters or
        // views directly.
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
        List<Reminder> reminders = databaseHelper.getNotificationList(1);
        databaseHelper.close();
        if(reminders.size()>0){
            // Equal times compare as 0, as the Comparator contract asks.
            Collections.sort(reminders, new Comparator<Reminder>() {
                @Override
                public int compare(Reminder o1, Reminder o2) {
                    // Each comparison parses both date strings again; Long.compare avoids the int
                    // overflow that subtracting two millisecond values and casting could cause.
                    return Long.compare(DateAndTimeUtil.parseDateAndTime(o1.getDateAndTime()).getTimeInMillis(),DateAndTimeUtil.parseDateAndTime(o2.getDateAndTime()).getTimeInMillis());
                }
            });
        }
        // 1000 puts the loaded list into the reminder adapter's list on the main thread, refreshes
        // the adapter and toggles the empty-state background.
        myHandler.obtainMessage(1000, reminders).sendToTarget();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The load is posted to run after onResume returns; every resume, including a return from
        // the create screen, reloads both lists from scratch.
        myHandler.sendEmptyMessageDelayed(100,100);
    }

    public void getFestival(){
        // Scans today plus the next 364 days; i is the day offset stored as the countdown, so a
        // holiday today gets 0 and one tomorrow gets 1.
        LocalDate localDate = LocalDate.now();
        List<RemindBean> festivals = new ArrayList<>();
        for (int i=0;i<365;i++){
            LocalDate localDate1 = localDate.plusDays(i);
            Lunar lunar = LunarUtil.getLunar(localDate1.getYear(),localDate1.getMonthOfYear(),localDate1.getDayOfMonth());
            // A leap lunar month is passed as a negative month number, so the leap 4th month goes
            // in as -4 and the regular 4th month as 4.
            String str = HolidayUtil.getLunarHoliday(lunar.lunarYear,lunar.isLeap ? -lunar.lunarMonth : lunar.lunarMonth,lunar.lunarDay); //农历节日
            if(!str.isEmpty()){
                // Type 1 marks a festival row: the adapter hides its edit button and a tap opens
                // the create screen with the name and date.
                festivals.add(new RemindBean(localDate1,str,1,i));
            }

            String str1 = HolidayUtil.getSolarHoliday(localDate1.getYear(),localDate1.getMonthOfYear(),localDate1.getDayOfMonth());
            // The solar holiday is skipped when its name equals the lunar one for that day, so one
            // date gives at most two rows.
            if(!str1.isEmpty()&&!str.equals(str1)){
                festivals.add(new RemindBean(localDate1,str1,1,i));
            }
        }
        // 1001 puts the loaded list into the festival adapter's list and refreshes it on the main
        // thread.
        myHandler.obtainMessage(1001, festivals).sendToTarget();
    }
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.tittle)
                .statusBarColor(R.color.home_tittle)
                .keyboardEnable(false)
                .init();
    }
    @BindView(R.id.edit_bg)
    LinearLayout edit_bg;
    /**
     * Built during activity construction on the main thread, so it uses the main Looper and its
     * adapter cases run on the UI thread.
     */
    MyHandler myHandler = new MyHandler(this);
    /**
     * Inner (non-static) class, so it still holds the activity implicitly despite the weak
     * reference. Messages: 100 starts both loads, 1000 takes in and refreshes reminders, 1001
     * takes in and refreshes festivals; only the main thread changes the adapters' lists.
     */
    private class MyHandler extends Handler {
        WeakReference<Activity> weakReference;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);//传递activity的弱引用
        }

        @Override
        public void handleMessage(Message msg) {
            // A cleared reference means the activity is gone, and the message is dropped.
            RemindActivity activity = (RemindActivity) weakReference.get();//获取弱引用里的对象
            if (activity != null) {
                switch (msg.what) {
                    case 1001:
                        festList.clear();
                        festList.addAll((List<RemindBean>) msg.obj);
                        festvialAdapter.notifyDataSetChanged();
                        break;
                    case 100:
                        // The two loads run in parallel, so either list can arrive first; each
                        // replies with its own message.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                getReminderList();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                getFestival();
                            }
                        }).start();
                        break;
                    case 1000:
                        reminderList.clear();
                        reminderList.addAll((List<Reminder>) msg.obj);
                        reminderAdapter.notifyDataSetChanged();
                        if(reminderList.size()==0){
                            edit_bg.setVisibility(View.VISIBLE);
                        }else {
                            edit_bg.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
    }
}
