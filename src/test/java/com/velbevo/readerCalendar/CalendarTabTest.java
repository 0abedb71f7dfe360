/*
 * Exercises the calendar tab of the launched app under Robolectric on a 360x640 dp xhdpi screen
 * with legacy graphics, against the local server. Each test opens the launcher activity through
 * start() and finds CalendarFragment among its fragments. Tests check the month grid by recording
 * the texts a page draws on a canvas, the nested-scroll fold to a week, paging and date picking,
 * the day summary, upcoming reminders and festivals, the news channel list and the stored city id.
 * Asynchronous results are awaited with waitFor, which runs the main looper between 50 ms sleeps.
 */
package com.velbevo.readerCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bd.okhttp.OkHttpUtils;
import com.velbevo.WheelPick.view.WheelView;
import com.velbevo.readerCalendar.alerts.DatabaseHelper;
import com.velbevo.readerCalendar.alerts.DateAndTimeUtil;
import com.velbevo.readerCalendar.alerts.Reminder;
import com.velbevo.readerCalendar.calendar.EmuiCalendar;
import com.velbevo.readerCalendar.enumeration.CalendarState;
import com.velbevo.readerCalendar.utils.CalendarUtil;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import okio.Buffer;

/**
 * The calendar tab (CalendarFragment, the launcher's first tab) against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CalendarTabTest {
    // CalendarUtil keeps each year it loaded for the whole run: each test takes a year of its own
    private static final LocalDate SPRING_FESTIVAL_2019 = new LocalDate(2019, 2, 5);
    /**
     * Used only by the day-summary test, so 2022 is loaded nowhere else.
     */
    private static final LocalDate SPRING_FESTIVAL_2022 = new LocalDate(2022, 2, 1);
    /**
     * Used by the grid test to check a second year's marks alongside 2019's.
     */
    private static final LocalDate NATIONAL_DAY_2023 = new LocalDate(2023, 10, 1);

    private Application app;
    /**
     * Set by start(); tests read the activities it started from its shadow.
     */
    private androidx.fragment.app.FragmentActivity activity;

    @Before
    public void setUp() {
        LocalServer.install();
        // the server computes a year of calendar data per request: on a busy machine that can
        // take longer than the client's default 10 s read timeout
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().readTimeout(2, TimeUnit.MINUTES).build());
        app = RuntimeEnvironment.getApplication();
        // Set in AESCache before start() so that the launched app already finds sp_privacy true.
        AESCache.getInstance(app).putBoolean("sp_privacy", true);
    }

    /** Opens the app as the launcher does; the calendar is its first tab. */
    @SuppressWarnings("unchecked")
    private CalendarFragment start() throws ClassNotFoundException {
        // Uses the app's own launch intent, so the test opens whichever activity the manifest
        // marks as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends androidx.fragment.app.FragmentActivity> launcher =
                (Class<? extends androidx.fragment.app.FragmentActivity>) Class.forName(launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // 300 ms of main-looper time lets posted and delayed start-up work run before the
        // fragments are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CalendarFragment) {
                return (CalendarFragment) fragment;
            }
        }
        throw new AssertionError("no calendar tab");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1200 rounds of 50 ms, about a minute. The looper runs before each check so that
        // posted results are visible.
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** The page the pager shows (its adapter tags each page with its position). */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pager children are not held in page order, so the page is found by the tag that
            // equals the current item.
            if (Integer.valueOf(pager.getCurrentItem()).equals(pager.getChildAt(i).getTag())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no current page");
    }

    private static List<String> drawnTexts(View page) {
        // Draws the page into a bitmap of its own size. Under legacy graphics the canvas shadow
        // records each drawn text in order, and the returned list holds only those texts.
        Canvas canvas = new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888));
        page.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    /** The day number and the texts drawn after it in its cell. */
    private static List<String> after(List<String> texts, String day) {
        // indexOf finds the first drawing of that text, so the day must be the first cell that
        // draws it. The next two texts are its lunar or festival name and its mark, or, when there
        // is no mark, the next cell's number; for 11 February 2019 the third item is 12.
        return texts.subList(texts.indexOf(day), texts.indexOf(day) + 3);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void monthGridShowsLunarDaysFestivalsHolidayMarksAndFoldsToAWeek() throws Exception {
        CalendarFragment fragment = start();
        EmuiCalendar calendar = fragment.emuiCalendar;
        // Jumping to 5 February 2019 makes the tab load 2019, and the wait ends once that day has
        // data.
        fragment.calendarJump(SPRING_FESTIVAL_2019);
        waitFor(() -> CalendarUtil.getDayDetails(SPRING_FESTIVAL_2019) != null);

        assertEquals("2019年2月", fragment.date.getText().toString());
        // The month pager is the calendar's first child; the week pager, used below, is its last.
        List<String> month = drawnTexts(currentPage((ViewPager) calendar.getChildAt(0)));
        // February 2019: the 2nd a make-up work day, the 4th 除夕 (also the solar term 立春), the
        // 5th the Spring Festival, the 6th the 2nd of the first lunar month, all holidays; the 11th
        // a plain day; 14th 情人节, 19th 元宵节
        assertEquals("廿七", month.get(month.indexOf("1") + 1));
        assertEquals(Arrays.asList("2", "廿八", "班"), after(month, "2"));
        assertEquals(Arrays.asList("4", "除夕", "休"), after(month, "4"));
        assertEquals(Arrays.asList("5", "春节", "休"), after(month, "5"));
        assertEquals(Arrays.asList("6", "初二", "休"), after(month, "6"));
        assertEquals(Arrays.asList("11", "初七", "12"), after(month, "11"));
        assertTrue(month.contains("情人节") && month.contains("元宵节"));

        // a drag up on the news list folds the month to the week of the checked day
        int[] consumed = new int[2];
        // A 3000 px upward pre-scroll, far more than the fold distance, takes the calendar all the
        // way to week state.
        fragment.navLayout.onNestedPreScroll(fragment.viewPager, 0, 3000, consumed);
        // and a fling on release, after the calendar took the drag, leaves the layout where it is
        if (!fragment.navLayout.onNestedPreFling(fragment.viewPager, 0, 5000)) {
            fragment.navLayout.onNestedFling(fragment.viewPager, 0, 5000, true);
        }
        fragment.navLayout.onStopNestedScroll(fragment.viewPager);
        // One second lets any settling animation finish before computeScroll and the state checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.navLayout.computeScroll();
        // The nav layout itself ends unscrolled, because the drag went into folding the calendar
        // instead of moving the layout.
        assertEquals(0, fragment.navLayout.getScrollY());
        assertEquals(CalendarState.WEEK, calendar.getCalendarState());
        // In week state the indicator bar moves up by the calendar's full fold distance.
        assertEquals(-calendar.getUpMaxDis(), fragment.mIndicatorContainer.getTranslationY(), 0.1f);
        List<String> week = drawnTexts(currentPage((ViewPager) calendar.getChildAt(calendar.getChildCount() - 1)));
        // The week of the checked 5th begins on Sunday 3 February, a make-up work day.
        assertEquals(Arrays.asList("3", "廿九", "班"), week.subList(0, 3));
        assertEquals(Arrays.asList("5", "春节", "休"), after(week, "5"));

        // and a drag down opens it again
        fragment.navLayout.onNestedPreScroll(fragment.viewPager, 0, -3000, consumed);
        fragment.navLayout.onStopNestedScroll(fragment.viewPager);
        // A downward pre-scroll of the same size restores month state and the indicator's
        // position, with no wait for an animation.
        assertEquals(CalendarState.MONTH, calendar.getCalendarState());
        assertEquals(0, fragment.mIndicatorContainer.getTranslationY(), 0.1f);

        // October 2023 marks its own holidays (the 1st) and work days (the 7th); February 2019 keeps its marks
        fragment.calendarJump(NATIONAL_DAY_2023);
        waitFor(() -> CalendarUtil.getDayDetails(NATIONAL_DAY_2023) != null);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> october = drawnTexts(currentPage((ViewPager) calendar.getChildAt(0)));
        assertEquals("休", after(october, "1").get(2));
        assertEquals("班", after(october, "7").get(2));
        // Going back to 2019 needs no wait, because its data is still held, and its marks must not
        // have been replaced by 2023's.
        fragment.calendarJump(SPRING_FESTIVAL_2019);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("5", "春节", "休"), after(drawnTexts(currentPage((ViewPager) calendar.getChildAt(0))), "5"));
    }

    @Test
    public void pickedDateIsJumpedToPagesTurnAndTodayReturns() throws Exception {
        CalendarFragment fragment = start();
        LocalDate today = new LocalDate();
        // The tab starts on today, where the today button is hidden.
        assertEquals(today.getYear() + "年" + today.getMonthOfYear() + "月", fragment.date.getText().toString());
        assertEquals(View.INVISIBLE, fragment.today.getVisibility());

        fragment.date.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView year = dialog.findViewById(R.id.year);
        // The year wheel starts on the current year, so moving back by the years since 2021
        // selects 2021. Month item 5 is June and day item 14 is the 15th, since both wheels count
        // from zero.
        year.setCurrentItem(year.getCurrentItem() - (today.getYear() - 2021));
        ((WheelView) dialog.findViewById(R.id.month)).setCurrentItem(5);
        ((WheelView) dialog.findViewById(R.id.day)).setCurrentItem(14);
        dialog.findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The wheel date becomes the checked date, and the today button appears because the date
        // is no longer today.
        assertEquals(new LocalDate(2021, 6, 15), fragment.emuiCalendar.getCheckedDate());
        assertEquals("2021年6月", fragment.date.getText().toString());
        assertEquals("2021年6月15日  星期二", fragment.news_riqi.getText().toString());
        assertEquals(View.VISIBLE, fragment.today.getVisibility());

        // a page turn checks the first day of the next month
        fragment.nextPager(null);
        assertEquals(new LocalDate(2021, 7, 1), fragment.emuiCalendar.getCheckedDate());
        assertEquals("2021年7月", fragment.date.getText().toString());

        // The today button returns to the current date and hides again.
        fragment.today.performClick();
        assertEquals(today, fragment.emuiCalendar.getCheckedDate());
        assertEquals(today.getYear() + "年" + today.getMonthOfYear() + "月", fragment.date.getText().toString());
        assertEquals(View.INVISIBLE, fragment.today.getVisibility());
    }

    @Test
    public void aTappedDayIsCheckedADayOfTheNextMonthTurnsThePageAndWeekPagesTurnByAWeek() throws Exception {
        CalendarFragment fragment = start();
        EmuiCalendar calendar = fragment.emuiCalendar;
        // June 2021: its grid starts on Sunday 30 May
        fragment.calendarJump(new LocalDate(2021, 6, 15));
        shadowOf(Looper.getMainLooper()).idle();
        View page = currentPage((ViewPager) calendar.getChildAt(0));
        // The grid starts on Sunday 30 May, so row 0 runs from 30 May to 5 June and row 2 from 13
        // to 19 June; column 3, the Wednesday, is 16 June.
        tap(page, 3, 2);
        assertEquals(new LocalDate(2021, 6, 16), calendar.getCheckedDate());
        // Row 5 starts on Sunday 4 July, so column 5 is Friday 9 July, a day of the next month,
        // and tapping it turns the page to July.
        tap(page, 5, 5);
        assertEquals(new LocalDate(2021, 7, 9), calendar.getCheckedDate());
        assertEquals("2021年7月", fragment.date.getText().toString());

        // fold switches between month and week, and after a second the animation has finished.
        fragment.fold(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(CalendarState.WEEK, calendar.getCalendarState());
        fragment.nextPager(null);
        // In week state a page turn moves a week: from Friday 9 July to Sunday 11 July, the first
        // day of the next week.
        assertEquals(new LocalDate(2021, 7, 11), calendar.getCheckedDate());
        fragment.fold(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(CalendarState.MONTH, calendar.getCalendarState());
    }

    private static void tap(View page, int column, int row) {
        long now = SystemClock.uptimeMillis();
        // Taps the centre of a cell in a 7-column, 6-row grid that fills the page. On a page 700
        // px wide, column 3 is at x = 3.5 * 700 / 7 = 350.
        float x = (column + 0.5f) * page.getWidth() / 7, y = (row + 0.5f) * page.getHeight() / 6;
        // A down and then an up 50 ms later at the same point, which the page reads as a tap.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void daySummaryShowsTheLunarGanzhiYiAndJiOfTheCheckedDay() throws Exception {
        CalendarFragment fragment = start();
        // today's, once the current year has come
        waitFor(() -> fragment.tv_lunar.getText().length() > 0);
        // Compared with the loaded day data for today instead of a fixed text, because today
        // changes from run to run.
        assertEquals(CalendarUtil.getDayDetails(new LocalDate()).getLunar(), fragment.tv_lunar.getText().toString());

        fragment.calendarJump(SPRING_FESTIVAL_2022);
        // Waits for the summary to reach the new day, because 2022 may still be loading.
        waitFor(() -> "正月初一".contentEquals(fragment.tv_lunar.getText()));
        assertEquals("壬寅年 辛丑月 乙酉日 星期二 第5周", fragment.tv_tgdz.getText().toString());
        assertEquals(CalendarUtil.getDayDetails(SPRING_FESTIVAL_2022).getYi(), fragment.yi_text.getText().toString());
        assertEquals(CalendarUtil.getDayDetails(SPRING_FESTIVAL_2022).getJi(), fragment.ji_text.getText().toString());
        // Ensures the yi and ji comparisons above were not made between two empty texts.
        assertTrue(fragment.yi_text.getText().length() > 0 && fragment.ji_text.getText().length() > 0);

        // tapping yi switches to the almanac tab
        fragment.yi_layout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching to the almanac tab hides this fragment.
        assertTrue(fragment.isHidden());
    }

    @Test
    public void upcomingListShowsTheSavedReminderTopsUpWithFestivalsAndOpensTheReminderScreens() throws Exception {
        // A reminder ten days ahead is saved before launch so that the tab reads it when it
        // starts.
        Reminder reminder = new Reminder();
        reminder.setId(1);
        reminder.setTitle("看牙医");
        reminder.setType(1);
        reminder.setNumberToShow(1);
        reminder.setForeverState("false");
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_YEAR, 10);
        reminder.setDateAndTime(DateAndTimeUtil.toStringDateAndTime(time));
        DatabaseHelper.getInstance(app).addNotification(reminder);

        CalendarFragment fragment = start();
        // The festival list is complete once it holds two items; the reminder list is checked
        // after it.
        waitFor(() -> fragment.recyclerview2.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.recycler_reminder.getAdapter().getItemCount());
        View row = fragment.recycler_reminder.getChildAt(0);
        assertEquals("看牙医", text(row, R.id.remind_tv1));
        // A reminder set 10 days ahead gives a countdown text showing 10.
        assertEquals("倒计时 10 天", text(row, R.id.remind_tv3));
        // the next two festivals from today, in date order
        LocalDate previous = new LocalDate().minusDays(1);
        for (int i = 0; i < 2; i++) {
            RemindBean festival = fragment.remindList.get(i);
            assertTrue(festival.getJieri().length() > 0);
            // Each festival must fall after the previous one, starting from yesterday, so the
            // first may be today.
            assertTrue(festival.getDate().isAfter(previous));
            previous = festival.getDate();
            assertEquals(festival.getJieri(), text(fragment.recyclerview2.getChildAt(i), R.id.remind_tv1));
        }

        // remind_more opens RemindActivity and edit_layout opens CreateReminderActivity, each read
        // back from the intents the activity started.
        fragment.remind_more.performClick();
        assertEquals(RemindActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        fragment.edit_layout.performClick();
        assertEquals(CreateReminderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upcomingFestivalsSkipTheDaysOfALeapMonth() throws Exception {
        // from 2028-06-02: 2028 has a leap fifth month, whose fifth day (06-27) is no 端午节 (that was 05-28)
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2028, 6, 2, 12, 0).getMillis());
        try {
            CalendarFragment fragment = start();
            // (with another test's reminder in the shared database: two festivals)
            waitFor(() -> fragment.remindList.size() >= 2);
            for (RemindBean festival : fragment.remindList) {
                assertNotEquals("端午节", festival.getJieri());
            }
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void newsChannelListsItemsRefreshReplacesLoadMoreAddsAndATapOpensTheArticle() throws Exception {
        CalendarFragment fragment = start();
        // The 推荐 channel is found by its title among the tab's child fragments.
        NativeCPUAdFragment channel = null;
        for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
            if (page instanceof NativeCPUAdFragment && "推荐".equals(((NativeCPUAdFragment) page).tittle)) {
                channel = (NativeCPUAdFragment) page;
            }
        }
        assertNotNull(channel);
        RecyclerView list = channel.mRecyclerView;
        // the first request alone: page 1 of the channel
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // The title text is the first child of the first child of the row view, the same path
        // rowTitle uses.
        assertEquals("频道1022 第1页 第1条", ((TextView) ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(0)).getText().toString());

        // the news title opens the news; pulling down there refreshes
        fragment.toutiao.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, fragment.tb_news.getVisibility());
        // A 400 px downward drag from the middle of the refresh layout pulls to refresh, which
        // replaces the rows with page 2.
        pull(channel.mRefreshLayout, 400);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("频道1022 第2页 第1条", rowTitle(list, 0));

        // Scrolled to the last row so that a 400 px upward drag loads more and appends page 3 as
        // rows 20 to 39.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        pull(channel.mRefreshLayout, -400);
        waitFor(() -> list.getAdapter().getItemCount() == 40);
        list.scrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("频道1022 第3页 第1条", rowTitle(list, 20));

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the first row starts NewsActivity with the item's article address and the
        // channel title as extras.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://cpu.baidu.com/1022/YOUR_APP_ID/detail/2-1", intent.getStringExtra("url"));
        assertEquals("推荐", intent.getStringExtra("tittle"));

        // a refresh that brings no items leaves no rows behind
        channel.loadType = 1;
        channel.onAdLoaded(new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }

    private static String rowTitle(RecyclerView list, int position) {
        // The row must be laid out at that position; otherwise findViewHolderForAdapterPosition
        // returns null.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0)).getText().toString();
    }

    /**
     * Sends down, a move by dy, then up, 50 ms apart, from the layout's centre. A positive dy
     * drags down and a negative dy drags up.
     */
    private static void pull(View layout, float dy) {
        long now = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A geocoder that names every place Hangzhou. */
    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        /**
         * Under this shadow getFromLocation ignores the coordinates and the count and always
         * returns one address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("浙江省");
            address.setLocality("杭州市");
            address.setSubLocality("西湖区");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = HangzhouGeocoder.class)
    public void cityIdOfTheLocationIsStored() throws Exception {
        // Grants fine location, enables GPS and gives it a last known fix, so a location is
        // available as soon as the app asks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.25);
        location.setLongitude(120.16);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        List<String> sent = new CopyOnWriteArrayList<>();
        // The interceptor copies the body of each getCityId request before passing the request on,
        // so the test can see which district was sent.
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("getCityId")) {
                Buffer body = new Buffer();
                chain.request().body().writeTo(body);
                sent.add(body.readUtf8());
            }
            return chain.proceed(chain.request());
        }).build());

        start();
        // Waits until the city id from the reply is stored in AESCache under cityId.
        waitFor(() -> AESCache.getInstance(app).getString("cityId", null) != null);
        assertEquals("101210101", AESCache.getInstance(app).getString("cityId", null));
        // The first getCityId body must carry the district from the shadow geocoder; the body
        // itself is the failure message.
        assertTrue(sent.get(0), sent.get(0).contains("\"district\":\"西湖区\""));
    }
}
