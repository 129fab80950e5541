package com.norsazo.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Timestamp formatting in the device time zone. Server times come in seconds; the "ms" methods
 * take milliseconds.
 */
public class DateUtils {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Seconds as "yyyy-MM-dd HH:mm:ss", the form date2TimeStamp reads back.
     */
    public static String secondToDate(long second) {
        return format("yyyy-MM-dd HH:mm:ss", second * 1000L);
    }

    /**
     * Seconds as "yyyy.MM.dd", e.g. for a validity range "2018.09.08-2018.09.22".
     */
    public static String secondToDate2(long second) {
        return format("yyyy.MM.dd", second * 1000L);
    }

    /**
     * Milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String ms2Date(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /**
     * Milliseconds as "yyyy.MM.dd".
     */
    public static String msDate(long millis) {
        return format("yyyy.MM.dd", millis);
    }

    /**
     * A duration in seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05"; hours go past 24.
     */
    public static String getHMS(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" back to seconds as text; "" when the text does not parse.
     */
    public static String date2TimeStamp(String date) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /**
     * Current time in seconds, as text.
     */
    public static String timeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Current time in milliseconds.
     */
    public static long getTimeStame() {
        return System.currentTimeMillis();
    }
}
