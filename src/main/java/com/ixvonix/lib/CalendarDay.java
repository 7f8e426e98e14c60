/* One day cell of a calendar month page: its date {year, month 1-12, day} and whether it belongs to the month before (0), the page's month (1) or the month after (2). */
package com.ixvonix.lib;

public final class CalendarDay {
    public final int[] date;
    public final int monthType;
    /** Outside the calendar's range: it can't be chosen. */
    public boolean disabled;

    public CalendarDay(int year, int month, int day, int monthType) {
        this.date = new int[]{year, month, day};
        this.monthType = monthType;
    }

    /** The date as "yyyy-MM-dd", the form the daily tasks' dates have. */
    public String getDateText() {
        return String.format(java.util.Locale.US, "%04d-%02d-%02d", date[0], date[1], date[2]);
    }
}
