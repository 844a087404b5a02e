/*
 * Formats millisecond timestamps with a caller-supplied SimpleDateFormat, and tells whether a time
 * falls at or after noon.
 */
package com.honeywell.greenhouse.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期工具类, 时间为毫秒
 */
public final class DateUtils {

    public static String formatDate(long time, SimpleDateFormat format) {
        // SimpleDateFormat is not thread-safe, so one format instance must not be shared by
        // threads at the same time.
        return format.format(time);
    }

    public static String format(long time, SimpleDateFormat format) {
        return formatDate(time, format);
    }

    public static String formatNow(SimpleDateFormat format) {
        return formatDate(System.currentTimeMillis(), format);
    }

    public static boolean isAfternoon(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Uses the device's default time zone: 12:00 counts as afternoon, 11:59 does not.
        return calendar.get(Calendar.HOUR_OF_DAY) >= 12;
    }
}
