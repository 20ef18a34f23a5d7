package com.unicom.libcommon.util;

import java.util.Calendar;

public class CalendarUtils {
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /** Fixed-date holidays as {month (1-12), day, name}. */
    private static final Object[][] HOLIDAYS = {
            {1, 1, "元旦"}, {2, 14, "情人节"}, {3, 8, "妇女节"}, {3, 12, "植树节"}, {5, 1, "劳动节"},
            {5, 4, "青年节"}, {6, 1, "儿童节"}, {7, 1, "建党节"}, {8, 1, "建军节"}, {9, 10, "教师节"},
            {10, 1, "国庆节"}, {12, 25, "圣诞节"},
    };

    /** Name of the holiday on the date (month 0-based, as Calendar.MONTH), or "" on other days. */
    public static String getHolidayName(int year, int month, int day) {
        for (Object[] holiday : HOLIDAYS) {
            if ((int) holiday[0] == month + 1 && (int) holiday[1] == day) {
                return (String) holiday[2];
            }
        }
        return "";
    }

    /** dayOfWeek as Calendar.DAY_OF_WEEK (Sunday 1). */
    public static String getWeekdayName(int dayOfWeek) {
        return WEEKDAYS[dayOfWeek - Calendar.SUNDAY];
    }

    /** Column of a Calendar.DAY_OF_WEEK in a week of seven columns: Monday 0 ... Sunday 6. */
    public static int toMondayBasedIndex(int dayOfWeek) {
        return (dayOfWeek + 5) % 7;
    }
}
