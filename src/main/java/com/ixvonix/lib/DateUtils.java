package com.ixvonix.lib;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app keeps them: today as {year, month, day} (month from 1), "yyyy.M.d" strings
 * split into numbers, and days formatted "yyyy-MM-dd".
 */
public final class DateUtils {
    private DateUtils() {
    }

    /** Today as {year, month (1-12), day of month}. */
    public static int[] today() {
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /** Splits "yyyy.M" or "yyyy.M.d" into its numbers; a part that is no number gives 0. */
    public static int[] parseDate(String date) {
        String[] parts = date.split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                result[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException e) {
                result[i] = 0;
            }
        }
        return result;
    }

    /** The time as "yyyy-MM-dd"; mask bit 1 stands for the default time, now. */
    public static String formatDate(long time, int mask) {
        return format((mask & 1) != 0 ? System.currentTimeMillis() : time, "yyyy-MM-dd");
    }

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    /** Parses "yyyy.M.d"; null when the text is not such a date. */
    public static Date parse(String date) {
        try {
            return new SimpleDateFormat("yyyy.M.d", Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Today as "yyyy-MM-dd", so later days compare greater as text. */
    public static String currentDate() {
        return formatDate(0L, 1);
    }

    public static String getTodayDate() {
        return currentDate();
    }
}
