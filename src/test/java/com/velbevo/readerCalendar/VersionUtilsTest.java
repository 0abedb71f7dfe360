/*
 * Checks that VersionUtils.compareVersions(a, b) is positive when b is newer, negative when a is
 * newer, and zero when only trailing zero parts differ.
 */
package com.velbevo.readerCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbevo.readerCalendar.utils.VersionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionUtilsTest {

    @Test
    public void positiveOnlyWhenTheServerVersionIsNewerPartByPart() {
        assertTrue(VersionUtils.compareVersions("1.0.0", "1.0.1") > 0);
        // 1.10 counts as newer than 1.9.0 because parts compare as numbers (10 > 9), not as text.
        assertTrue(VersionUtils.compareVersions("1.9.0", "1.10") > 0);
        assertTrue(VersionUtils.compareVersions("2.0", "1.9.9") < 0);
        assertEquals(0, VersionUtils.compareVersions("1.0", "1.0.0"));
    }
}
