package com.unicom.libcommon.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static final String formatDate = "yyyy-MM-dd";

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getCurrentTime(String pattern) {
        return date2String(new Date(), pattern);
    }

    /** Drops the zero padding of month and day, e.g. "2024-05-07" gives "2024-5-7". */
    public static String normalizeDate(String date) {
        return date.replace("-0", "-");
    }

    /** Remaining time as hours:minutes:seconds, e.g. 3723000 ms gives "01:02:03"; null or negative gives "00:00:00". */
    public static String formatDurationColon(Integer millis) {
        long seconds = millis == null || millis < 0 ? 0 : millis / 1000;
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * One text for a start and end time: "2024-06-01 19:00~21:00" when both fall on the same day,
     * else "start~end"; an empty side gives the other one alone.
     */
    public static String mergeDateRange(String start, String end) {
        if (start == null || start.isEmpty()) {
            return end == null ? "" : end;
        }
        if (end == null || end.isEmpty()) {
            return start;
        }
        int space = start.indexOf(' ');
        if (space > 0 && end.startsWith(start.substring(0, space + 1))) {
            return start + "~" + end.substring(space + 1);
        }
        return start + "~" + end;
    }

    /** True when yearMonth {year, month} lies more than months months after base. */
    public static boolean isYearMonthAfter(int[] yearMonth, int[] base, int months) {
        return monthIndex(yearMonth) > monthIndex(base) + months;
    }

    /** True when yearMonth {year, month} lies before base plus months months. */
    public static boolean isYearMonthBefore(int[] yearMonth, int[] base, int months) {
        return monthIndex(yearMonth) < monthIndex(base) + months;
    }

    private static int monthIndex(int[] yearMonth) {
        return yearMonth[0] * 12 + yearMonth[1];
    }
}
