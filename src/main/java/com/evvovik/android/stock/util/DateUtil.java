package com.evvovik.android.stock.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String[] PATTERNS = {FULL, "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM", "yyyy年MM月dd日", "yyyy年MM月"};
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Reads a date written in one of PATTERNS (longest first); null when none fits.
     */
    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date date = format.parse(text.trim(), pos);
            if (date != null && pos.getIndex() == text.trim().length()) {
                return date;
            }
        }
        return null;
    }

    private static String reformat(String text, String pattern) {
        Date date = parse(text);
        return date == null ? (text == null ? "" : text) : formatDate(date, pattern);
    }

    public static String getNowTime() {
        return getNowTime(FULL);
    }

    public static String getNowTime(String pattern) {
        return formatDate(new Date(), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Rewrites a date text in another pattern; text that is no date is returned as it is.
     */
    public static String formatDate(String date, String pattern) {
        return reformat(date, pattern);
    }

    /** A day, e.g. "2024-05-01" gives "2024年05月01日". */
    public static String formatDates(String date) {
        return reformat(date, "yyyy年MM月dd日");
    }

    /** Month and day, e.g. "2024-05-01 08:00:00" gives "05月01日". */
    public static String formatMDateD(String date) {
        return reformat(date, "MM月dd日");
    }

    /** Month, day and minute, e.g. "2024-05-01 08:30:12" gives "05-01 08:30". */
    public static String formatMDateMin(String date) {
        return reformat(date, "MM-dd HH:mm");
    }

    /** Start of the day, e.g. "2024-05-01" gives "2024-05-01 00:00:00". */
    public static String formatMDateL(String date) {
        return reformat(date, "yyyy-MM-dd") + " 00:00:00";
    }

    /** The month sent as naturalMonth, e.g. "2024年05月" or "2024-05-01" gives "2024-05". */
    public static String formatMDates(String month) {
        return reformat(month, "yyyy-MM");
    }

    /**
     * Milliseconds of a date text read with the given pattern; 0 when it cannot be read.
     */
    public static long getStringToDate(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        Date d = new SimpleDateFormat(pattern, Locale.CHINA).parse(date, new ParsePosition(0));
        return d == null ? 0 : d.getTime();
    }

    /** Today's weekday, e.g. "星期一". */
    public static String getWeekOfDate() {
        return WEEK[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }
}
