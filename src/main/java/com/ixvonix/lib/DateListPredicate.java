package com.ixvonix.lib;

import java.util.function.Predicate;

/**
 * Matches the calendar days whose date text equals the given date; with kind 1 only days of the
 * page's own month (not the neighbouring months' days shown on the page).
 */
public final class DateListPredicate implements Predicate<CalendarDay> {
    public final String date;
    public final int kind;

    public DateListPredicate(String date, int kind) {
        this.date = date;
        this.kind = kind;
    }

    @Override
    public boolean test(CalendarDay day) {
        return day.getDateText().equals(date) && (kind != 1 || day.monthType == 1);
    }
}
