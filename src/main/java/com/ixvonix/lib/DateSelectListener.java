package com.ixvonix.lib;

/**
 * Told which day of the daily calendar was picked.
 */
public interface DateSelectListener {
    void onDateSelected(CalendarDay day);
}
