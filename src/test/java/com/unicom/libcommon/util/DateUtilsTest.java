/*
 * Checks the date helpers: formatting a date as padded text, dropping leading zeros to match
 * calendar cell keys, a colon countdown, merging a start and end time, and comparing year-month
 * pairs across a year change.
 */
package com.unicom.libcommon.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.GregorianCalendar;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void formatsBirthdayAsPaddedDate() {
        // GregorianCalendar counts months from zero, so month 0 is January and the date is 2
        // January 2000.
        assertEquals("2000-01-02", DateUtils.date2String(new GregorianCalendar(2000, 0, 2).getTime(), DateUtils.formatDate));
    }

    @Test
    public void normalizedDateMatchesCalendarCellKey() {
        assertEquals("2024-5-7", DateUtils.normalizeDate("2024-05-07"));
        assertEquals("2024-10-10", DateUtils.normalizeDate("2024-10-10"));
    }

    @Test
    public void countdownShowsHoursMinutesSeconds() {
        // 93665000 ms is 93665 s: 26 hours use 93600, leaving 65 s, that is 1 minute 5 seconds.
        assertEquals("26:01:05", DateUtils.formatDurationColon(93665000));
    }

    @Test
    public void mergeDateRangeSharesTheDay() {
        // Same day: the end keeps only its time; different days keep both whole strings.
        assertEquals("2024-06-01 19:00~21:00", DateUtils.mergeDateRange("2024-06-01 19:00", "2024-06-01 21:00"));
        assertEquals("2024-06-01~2024-07-01", DateUtils.mergeDateRange("2024-06-01", "2024-07-01"));
    }

    @Test
    public void monthRangeComparesAcrossYears() {
        // Month gaps: 2024-11 to 2025-01 is two months, to 2025-02 three; with a limit of 3, two
        // passes and three does not.
        assertTrue(DateUtils.isYearMonthBefore(new int[]{2025, 1}, new int[]{2024, 11}, 3));
        assertFalse(DateUtils.isYearMonthBefore(new int[]{2025, 2}, new int[]{2024, 11}, 3));
        assertTrue(DateUtils.isYearMonthAfter(new int[]{2025, 1}, new int[]{2024, 12}, 0));
    }
}
