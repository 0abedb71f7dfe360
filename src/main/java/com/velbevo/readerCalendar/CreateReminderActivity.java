/*
 * Builds a new reminder in one of three ReminderFragment tabs and saves it. initData creates all
 * three fragments, picks the starting tab from the intent, may seed its title and date, and then
 * calls showTab. showTab records that tab in current and swaps it into frame_layout. Saving stores
 * current's reminder under the next free id and schedules it through AlarmUtil.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.velbevo.readerCalendar.alerts.AlarmUtil;
import com.velbevo.readerCalendar.alerts.DatabaseHelper;
import com.velbevo.readerCalendar.alerts.Reminder;

/**
 * New reminder in three tabs, each a ReminderFragment: schedule (type 1), birthday (type 2) and
 * anniversary (type 3). The "type" extra picks the tab; "tittle" and "date" fill its title and
 * time. Save stores the reminder of the shown tab and sets its alarms.
 */
public class CreateReminderActivity extends SwipeActivity {
    @BindView(R.id.del_bt)
    TextView del_bt;
    @BindView(R.id.save_bt)
    TextView save_bt;
    @BindView(R.id.tittle_content)
    TextView tittle_content;
    @BindView(R.id.rc_layout)
    LinearLayout rc_layout;
    @BindView(R.id.jlr_layout)
    LinearLayout jlr_layout;
    @BindView(R.id.br_layout)
    LinearLayout br_layout;
    @BindView(R.id.rc_img)
    ImageView rc_img;
    @BindView(R.id.rc_tv)
    TextView rc_tv;
    @BindView(R.id.jlr_img)
    ImageView jlr_img;
    @BindView(R.id.jlr_tv)
    TextView jlr_tv;
    @BindView(R.id.br_img)
    ImageView br_img;
    @BindView(R.id.br_tv)
    TextView br_tv;
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;

    /**
     * Index i holds the fragment for type i + 1; showTab and onClick tie index 1 to br_layout and
     * index 2 to jlr_layout.
     */
    ReminderFragment[] fragments = new ReminderFragment[3];
    /**
     * Set by showTab; save reads its reminder, so showTab has already run in initData before any
     * click arrives.
     */
    ReminderFragment current;

    @Override
    protected int getLayoutId() {
        return R.layout.create_reminder_layout;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.tittle).statusBarColor(R.color.home_tittle).keyboardEnable(true).init();
    }

    @Override
    protected void initData() {
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = ReminderFragment.newInstance(i + 1);
        }
        int type = getIntent().getIntExtra("type", 1);
        // Types outside 1 to 3 fall back to the first tab: type 2 picks index 1, while type 0 or 5
        // picks index 0.
        ReminderFragment fragment = fragments[type >= 1 && type <= 3 ? type - 1 : 0];
        String tittle = getIntent().getStringExtra("tittle");
        // The title and date extras seed only the starting tab; the other two keep their defaults.
        if (tittle != null) {
            fragment.reminder.setTitle(tittle);
        }
        String date = getIntent().getStringExtra("date");
        if (date != null) {
            fragment.setDateAndTime(date);
        }
        showTab(fragment);
    }

    private void showTab(ReminderFragment fragment) {
        current = fragment;
        rc_layout.setSelected(fragment == fragments[0]);
        br_layout.setSelected(fragment == fragments[1]);
        jlr_layout.setSelected(fragment == fragments[2]);
        // hide/show keeps each tab's view and choices while another tab is shown
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (ReminderFragment other : fragments) {
            if (other != fragment && other.isAdded()) {
                transaction.hide(other);
            }
        }
        if (!fragment.isAdded()) {
            transaction.add(R.id.frame_layout, fragment);
        }
        // commitNow runs the transaction at once, so isAdded is already true on the next switch
        // and a fragment is never added twice.
        transaction.show(fragment).commitNow();
    }

    @OnClick({R.id.del_bt, R.id.save_bt, R.id.rc_layout, R.id.jlr_layout, R.id.br_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.del_bt:
                finish();
                break;
            case R.id.rc_layout:
                showTab(fragments[0]);
                break;
            case R.id.br_layout:
                showTab(fragments[1]);
                break;
            case R.id.jlr_layout:
                showTab(fragments[2]);
                break;
            case R.id.save_bt:
                Reminder reminder = current.getReminder();
                DatabaseHelper db = DatabaseHelper.getInstance(this);
                // The new id is one past the last stored one, e.g. 41 after 40, and is set before
                // the reminder is stored and its alarm scheduled.
                reminder.setId(db.getLastNotificationId() + 1);
                db.addNotification(reminder);
                // Repeat type 6 also stores the reminder's days of the week, in a step after the
                // reminder row.
                if (reminder.getRepeatType() == 6) {
                    db.addDaysOfWeek(reminder);
                }
                // setAlarm is handed the open helper, so the database is closed only after it
                // returns.
                AlarmUtil.setAlarm(this, reminder, db);
                db.close();
                finish();
                break;
        }
    }
}
