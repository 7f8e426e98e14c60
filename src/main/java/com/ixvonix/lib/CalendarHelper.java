package com.ixvonix.lib;

/**
 * Rules of the calendar's day cells.
 */
public final class CalendarHelper {

    private CalendarHelper() {
    }

    /** A day outside the calendar's range can't be chosen. */
    public static boolean isDisabled(CalendarDay day) {
        return day.disabled;
    }
}
