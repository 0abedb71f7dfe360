/*
 * Checks two DataHelper helpers: the calendar token, an upper-case MD5 of the given values joined
 * in value order, and fixHoliday, which splits a parsed vacation map into holiday and work lists
 * of dashed dates.
 */
package com.velbevo.readerCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {

    @Test
    public void calendarTokenIsUpperMd5OfValuesSortedByValue() {
        // The key order differs from the value order. Sorting by value gives a (secret), b (name),
        // c (client), so both the map overload and the varargs overload must hash "abc".
        Map<String, String> map = new HashMap<>();
        map.put("name", "b");
        map.put("client", "c");
        map.put("secret", "a");
        String expected = DataHelper.getMd5Value("abc").toUpperCase();
        assertEquals(expected, DataHelper.getCalendarToken(map));
        assertEquals(expected, DataHelper.getCalendarToken("a", "b", "c"));
        // Ties the result to a fixed upper-case hex digest, so a change inside getMd5Value itself
        // also fails the test.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", expected);
    }

    @Test
    public void fixHolidaySplitsWorkDaysFromHolidaysWithDashedDates() {
        Map<String, List<String>> map = DataHelper.fixHoliday(
                DataHelper.getVacations("{\"20251001\":\"1\",\"20250928\":\"2\"}"));
        assertEquals(1, map.get("holiday").size());
        assertEquals("2025-10-01", map.get("holiday").get(0));
        assertTrue(map.get("work").contains("2025-09-28"));
        assertEquals(1, map.get("work").size());
    }
}
