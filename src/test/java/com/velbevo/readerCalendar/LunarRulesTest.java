package com.velbevo.readerCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velbevo.readerCalendar.entity.Lunar;
import com.velbevo.readerCalendar.utils.HolidayUtil;
import com.velbevo.readerCalendar.utils.LunarUtil;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lunar conversion with leap months, and festival names. */
@RunWith(RobolectricTestRunner.class)
public class LunarRulesTest {

    @Test
    public void convertsBothWaysWithLeapMonths() {
        Lunar leap = LunarUtil.getLunar(2020, 5, 23);
        assertEquals(2020, leap.lunarYear);
        assertEquals(4, leap.lunarMonth);
        assertTrue(leap.isLeap);
        assertEquals(4, leap.leapMonth);
        assertEquals(1, leap.lunarDay);
        assertEquals("闰四月初一", leap.lunarMonthStr + leap.lunarDayStr);
        assertEquals(new LocalDate(2020, 5, 23), LunarUtil.LunarToSolar(leap));
        leap.isLeap = false;
        assertEquals(new LocalDate(2020, 4, 23), LunarUtil.LunarToSolar(leap));
        assertEquals(29, LunarUtil.daysInMonth(2020, 4, true));
        assertEquals(30, LunarUtil.daysInMonth(2020, 4));

        // before the lunar new year a day still belongs to the previous lunar year
        Lunar january = LunarUtil.getLunar(2023, 1, 10);
        assertEquals(2022, january.lunarYear);
        assertEquals(12, january.lunarMonth);
        assertEquals(19, january.lunarDay);
        assertFalse(january.isLeap);
        assertEquals(0, LunarUtil.leapMonth(2022));
        assertEquals(2, LunarUtil.leapMonth(2023));
        assertEquals(new LocalDate(2023, 1, 10), LunarUtil.LunarToSolar(january));
    }

    @Test
    public void namesLunarAndSolarFestivals() {
        assertEquals("春节", HolidayUtil.getLunarHoliday(2024, 1, 1));
        assertEquals("中秋节", HolidayUtil.getLunarHoliday(2024, 8, 15));
        // the last day of a 30-day twelfth month is new year's eve
        assertEquals("除夕", HolidayUtil.getLunarHoliday(2023, 12, 30));
        assertEquals("", HolidayUtil.getLunarHoliday(2024, 3, 10));

        assertEquals("国庆节", HolidayUtil.getSolarHoliday(2024, 10, 1));
        // a festival on a weekday of a month: the second Sunday of May
        assertEquals("母亲节", HolidayUtil.getSolarHoliday(2024, 5, 12));
        assertEquals("", HolidayUtil.getSolarHoliday(2024, 10, 2));
    }
}
