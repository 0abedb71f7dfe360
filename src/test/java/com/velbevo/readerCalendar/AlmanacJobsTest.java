package com.velbevo.readerCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Solar;
import com.velbevo.WheelPick.view.WheelView;
import com.velbevo.readerCalendar.bean.DayDetails;
import com.velbevo.readerCalendar.bean.FestivalInfo;
import com.velbevo.readerCalendar.bean.StarInfo;
import com.velbevo.readerCalendar.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowDialog;

/** Jobs C1-C3: the almanac of a day, good-day queries and the calendar-API calls. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacJobsTest {

    @Before
    public void setUp() {
        LocalServer.install();
    }

    @Test
    public void starSignAndFestivalCallsPostTheirBeans() throws Exception {
        Received received = new Received();
        EventBus.getDefault().register(received);
        try {
            DataHelper.getStarInfoByName("白羊座");
            DataHelper.getFestivalInfoByName("春节");
            waitUntil(() -> received.beans.size() == 2);
        } finally {
            EventBus.getDefault().unregister(received);
        }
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

    private static void pickInDialog(LocalDate date) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.year)).setCurrentItem(date.getYear() - 1901);
        ((WheelView) dialog.findViewById(R.id.month)).setCurrentItem(date.getMonthOfYear() - 1);
        ((WheelView) dialog.findViewById(R.id.day)).setCurrentItem(date.getDayOfMonth() - 1);
        dialog.findViewById(R.id.sure).performClick();
        idle();
    }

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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
            Thread.sleep(20);
        }
    }
}
