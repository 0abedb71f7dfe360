/*
 * Drives, under Robolectric with the local server installed before each test, the almanac tab, the
 * good-day query screens and two data calls. What is shown is compared with values computed
 * directly by the lunar library. Screens are reached as a user would reach them: by clicks, by the
 * shared wheel date picker that pickInDialog fills, and by the intents that shadowOf records.
 * Asynchronous work is awaited by polling in waitUntil, which runs the main looper between checks,
 * and waitForYear first makes sure the year's day data is loaded.
 */
package com.velbevo.readerCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.nlf.calendar.Solar;
import com.velbevo.WheelPick.view.WheelView;
import com.velbevo.readerCalendar.bean.DayDetails;
import com.velbevo.readerCalendar.bean.FestivalInfo;
import com.velbevo.readerCalendar.bean.StarInfo;
import com.velbevo.readerCalendar.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import localserver.LocalServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The almanac of a day, good-day queries and the calendar-API calls. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacJobsTest {

    @Before
    public void setUp() {
        LocalServer.install();
    }

    @Test
    public void almanacShowsTheValuesComputedForTheDayAndMovesByDay() throws Exception {
        // the launcher's second tab is the almanac
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Lets the activity's queued main-thread work finish before the tab bar is used.
        idle();
        ((BottomNavigationViewEx) main.findViewById(R.id.tab_buttom)).getBottomNavigationItemView(1).performClick();
        idle();
        // The fragment is looked up by its class name, the tag it is expected to have been added
        // under.
        LunarDetailFragment almanac = (LunarDetailFragment) main.getSupportFragmentManager().findFragmentByTag(LunarDetailFragment.class.getName());
        assertTrue(almanac.isVisible());
        almanac.riqi.performClick();
        // The picker sets the date, and waitForYear then waits for 2024's data, which the texts
        // below are built from.
        pickInDialog(new LocalDate(2024, 2, 10));
        waitForYear(2024);

        assertEquals("2024年2月10日▾", almanac.riqi.getText().toString());
        // Expected values come from the same lunar library for the same day, so the test checks
        // which values land in which views, not the library's own results.
        com.nlf.calendar.Lunar lunar = Solar.fromYmd(2024, 2, 10).getLunar();
        assertEquals("正月初一", almanac.lunar_tv.getText().toString());
        // Fixed text for the first day of the lunar year in 2024: the ganzhi of year, month and
        // day, the weekday and the week of the year.
        assertEquals("甲辰年 丙寅月 甲辰日 星期六 第6周", almanac.lunar_riqi.getText().toString());
        assertEquals(String.join(" ", lunar.getDayYi()), almanac.yi_text.getText().toString());
        assertEquals(String.join(" ", lunar.getDayJi()), almanac.ji_text.getText().toString());
        assertEquals(lunar.getDayNaYin(), almanac.wx.getText().toString());
        assertEquals(String.join(" ", lunar.getDayJiShen()), almanac.jsyq.getText().toString());
        assertEquals(lunar.getDayPositionTai(), almanac.taishen.getText().toString());
        // sc1 shows the second two-hour period (丑) and sc12 the first (子), each followed by its
        // luck word from the library.
        assertEquals("丑" + lunar.getTimes().get(1).getTianShenLuck(), almanac.sc1.getText().toString());
        assertEquals("子" + lunar.getTimes().get(0).getTianShenLuck(), almanac.sc12.getText().toString());

        // at 13:30 the seventh two-hour period (未, 13 to 15 o'clock) is the one marked
        atHalfPastOne(() -> {
            // The click refreshes the view inside atHalfPastOne, so the marked period is chosen
            // while local time reads 13:30. The colour is checked after the zone is restored,
            // because it stays set.
            almanac.right_bt.performClick();
            idle();
            return null;
        });
        assertEquals(almanac.getResources().getColor(R.color.sandybrown), almanac.sc7.getCurrentTextColor());
        assertEquals("2024年2月11日▾", almanac.riqi.getText().toString());
        assertEquals("正月初二", almanac.lunar_tv.getText().toString());
        // Two steps back from 11 February land on 9 February, the last day of the old lunar year.
        almanac.left_bt.performClick();
        almanac.left_bt.performClick();
        idle();
        assertEquals("2024年2月9日▾", almanac.riqi.getText().toString());
        assertEquals("腊月三十", almanac.lunar_tv.getText().toString());
    }

    @Test
    public void queryListsTheDaysWhoseYiHoldsTheActivityAndItsDetailOpensAReminder() throws Exception {
        // Kept as a controller so the same activity can be recreated later in the test.
        ActivityController<LunarQuery> controller = Robolectric.buildActivity(LunarQuery.class).setup();
        idle();
        RecyclerView sections = controller.get().findViewById(R.id.recyclerview);
        // Clicking the 动土 item must start QueryActivity. Its intent is kept and used later to open
        // that screen.
        clickChildWithText(sections, "动土");
        Intent queryIntent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(QueryActivity.class.getName(), queryIntent.getComponent().getClassName());
        // made again (as after a rotation), the yi and ji tabs still ask for yi and ji days
        controller.recreate();
        idle();
        // One flag per query tab, in fragment order. The yi tab must send true and the ji tab
        // false, which also holds after recreation has restored the fragments.
        List<Boolean> yi = new ArrayList<>();
        for (Fragment tab : controller.get().getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof LunarQueryFragment)) continue;
            clickChildWithText(((LunarQueryFragment) tab).recyclerView, "动土");
            yi.add(shadowOf(controller.get()).getNextStartedActivity().getBooleanExtra("yi", false));
        }
        assertEquals(Arrays.asList(true, false), yi);

        QueryActivity query = Robolectric.buildActivity(QueryActivity.class, queryIntent).setup().get();
        assertEquals("宜动土", ((TextView) query.findViewById(R.id.tittle_content)).getText().toString());
        // Start 1 March and end 2 May 2024. Both lie in 2024, so one year's data covers the whole
        // range.
        pick(query, R.id.start_view, new LocalDate(2024, 3, 1));
        pick(query, R.id.end_view, new LocalDate(2024, 5, 2));
        waitForYear(2024);

        // from the start up to and with the end day
        List<LocalDate> expected = new ArrayList<>();
        List<LocalDate> weekends = new ArrayList<>();
        // Walks every day from start to end inclusive and keeps those whose yi list holds 动土.
        // Weekends are day-of-week 6 and 7 in Joda-Time, Saturday and Sunday.
        for (LocalDate day = new LocalDate(2024, 3, 1); !day.isAfter(new LocalDate(2024, 5, 2)); day = day.plusDays(1)) {
            if (Solar.fromYmd(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth()).getLunar().getDayYi().contains("动土")) {
                expected.add(day);
                if (day.getDayOfWeek() >= 6) weekends.add(day);
            }
        }
        // Ensures the weekend filter below really drops some days; otherwise its check would prove
        // nothing.
        assertTrue(expected.size() > weekends.size());
        assertEquals(expected, days(query.dayDetailsList));
        // The list's first header, added through WrapRecyclerView, holds the text with the count
        // of listed days.
        TextView header = (TextView) query.recyclerview.getHeaderViews().get(0).findViewById(R.id.header_tx);
        assertEquals("近期宜动土的日子有" + expected.size() + "天", header.getText().toString());

        // With the switch on, only weekend days remain, and the item count is those rows plus the
        // one header.
        query.switchButton.setChecked(true);
        idle();
        assertEquals(weekends, days(query.weekEndDetails));
        assertEquals(1 + weekends.size(), query.recyclerview.getAdapter().getItemCount());
        assertEquals("近期宜动土的日子有" + weekends.size() + "天", header.getText().toString());

        // the first row opens that day's almanac, whose reminder button opens a reminder at 08:00
        query.recyclerview.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detailIntent = shadowOf(query).getNextStartedActivity();
        assertEquals(weekends.get(0).toString(), detailIntent.getStringExtra("riqi"));
        QueryDetailActivity detail = Robolectric.buildActivity(QueryDetailActivity.class, detailIntent).setup().get();
        DayDetails day = CalendarUtil.getDayDetails(weekends.get(0));
        assertEquals(day.getLunar(), detail.lunar_tv.getText().toString());
        assertEquals(day.getYi(), detail.yi_text.getText().toString());
        // opened at 13:30, it marks 未 (13 to 15 o'clock) as the current period
        QueryDetailActivity afternoon = atHalfPastOne(() -> Robolectric.buildActivity(QueryDetailActivity.class, detailIntent).setup().get());
        assertEquals(detail.getResources().getColor(R.color.sandybrown), afternoon.sc7.getCurrentTextColor());
        detail.button_tell.performClick();
        Intent remind = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateReminderActivity.class.getName(), remind.getComponent().getClassName());
        // The date is yyyyMMdd followed by HHmm; for 9 March 2024 this would read 202403090800.
        assertEquals(weekends.get(0).toString("yyyyMMdd") + "0800", remind.getStringExtra("date"));
        assertEquals("宜动土", remind.getStringExtra("tittle"));

        // start and end on 2 May, a day for it, list that day; 21 to 30 April has none, and says so
        query.switchButton.setChecked(false);
        // Moving only the start to 2 May makes a one-day range, because the end is still 2 May.
        pick(query, R.id.start_view, new LocalDate(2024, 5, 2));
        assertEquals(Arrays.asList(new LocalDate(2024, 5, 2)), days(query.dayDetailsList));
        pick(query, R.id.start_view, new LocalDate(2024, 4, 21));
        pick(query, R.id.end_view, new LocalDate(2024, 4, 30));
        // An empty range still keeps the header, which then reports zero days.
        assertTrue(query.dayDetailsList.isEmpty());
        assertEquals("近期宜动土的日子有0天", header.getText().toString());
    }

    /** Runs the action with the local time at 13:30 of today (in a zone of its own). */
    private static <T> T atHalfPastOne(Callable<T> action) throws Exception {
        // The real zone is saved so that finally can restore it, because the default zone is
        // shared by every test in the JVM.
        TimeZone zone = TimeZone.getDefault();
        // The offset that makes local time 13:30 now: 13.5 h minus the current UTC time of day,
        // taken modulo 24 h. At 05:00 UTC it is 8.5 h; at 20:00 UTC it is 17.5 h.
        long offset = Math.floorMod(13 * 3600000L + 1800000L - System.currentTimeMillis(), 86400000L);
        // Offsets over 12 h are moved back a day to keep the zone within ±12 h. At 20:00 UTC, 17.5
        // h becomes -6.5 h, which still gives 13:30 local, on the UTC date instead of the next
        // one.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 43200000L ? offset - 86400000L : offset), "13:30"));
        try {
            return action.call();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void starSignAndFestivalCallsPostTheirBeans() throws Exception {
        // The subscriber collects both posted beans. It is unregistered in finally so that it
        // receives no events from other tests.
        Received received = new Received();
        EventBus.getDefault().register(received);
        try {
            DataHelper.getStarInfoByName("白羊座");
            DataHelper.getFestivalInfoByName("春节");
            // Both calls post their results asynchronously, and waiting for a count of two covers
            // either order of arrival.
            waitUntil(() -> received.beans.size() == 2);
        } finally {
            EventBus.getDefault().unregister(received);
        }
        // The beans kept on DataHelper must be the very objects that were posted.
        assertEquals("白羊座", DataHelper.starInfo.getStartName());
        assertEquals("春节", DataHelper.festivalInfo.getName());
        assertTrue(received.beans.contains(DataHelper.starInfo));
        assertTrue(received.beans.contains(DataHelper.festivalInfo));
    }

    public static class Received {
        final List<Object> beans = new ArrayList<>();

        @Subscribe
        public void onStar(StarInfo starInfo) {
            beans.add(starInfo);
        }

        @Subscribe
        public void onFestival(FestivalInfo festivalInfo) {
            beans.add(festivalInfo);
        }
    }

    /**
     * Turns each row's date key into a LocalDate, taking the part before the first whitespace and
     * replacing slashes with dashes. A key starting with 2024/03/01 gives 2024-03-01.
     */
    private static List<LocalDate> days(List<DayDetails> details) {
        List<LocalDate> days = new ArrayList<>();
        for (DayDetails d : details) {
            days.add(LocalDate.parse(d.getDatekey().split("\\s+")[0].replace('/', '-')));
        }
        return days;
    }

    /** Opens the date picker from the view, turns its wheels to the date and confirms. */
    private static void pick(android.app.Activity activity, int viewId, LocalDate date) {
        activity.findViewById(viewId).performClick();
        pickInDialog(date);
    }

    /**
     * Works on the most recent dialog. The year wheel counts from 1901, and the month and day
     * wheels count from 1, so 10 February 2024 is items 123, 1 and 9.
     */
    private static void pickInDialog(LocalDate date) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.year)).setCurrentItem(date.getYear() - 1901);
        ((WheelView) dialog.findViewById(R.id.month)).setCurrentItem(date.getMonthOfYear() - 1);
        ((WheelView) dialog.findViewById(R.id.day)).setCurrentItem(date.getDayOfMonth() - 1);
        // Confirming is what applies the date, and the idle lets the main-thread work that follows
        // run.
        dialog.findViewById(R.id.sure).performClick();
        idle();
    }

    /**
     * Searches only the children already laid out and clicks the first one whose item_name text
     * matches; the test fails if none does.
     */
    private static void clickChildWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_name);
            if (name != null && text.contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        fail("no item " + text);
    }

    /**
     * Waits until the year's days are loaded and shown. The local server computes a year in
     * seconds, so a first request may time out; asking again gets the year it kept.
     */
    static void waitForYear(int year) throws Exception {
        // Asks for the year again on each round, so the wait ends as soon as any request has
        // brought 1 January's data in.
        waitUntil(() -> {
            CalendarUtil.initYearDetails("" + year);
            return CalendarUtil.getDayDetails(new LocalDate(year, 1, 1)) != null;
        });
        // Runs the UI updates that the loaded year queued.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Up to 90 s, to allow for the server's slow year computation. Each round runs the main
        // looper and then sleeps 20 ms.
        long end = System.currentTimeMillis() + 90000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
            Thread.sleep(20);
        }
    }
}
