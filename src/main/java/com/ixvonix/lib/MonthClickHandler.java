package com.ixvonix.lib;

import android.view.View;

/**
 * A tap on a month header of the daily list: tells the list's date listener which month was
 * tapped and whether it is to open (a closed header) or close (an open one).
 */
public final class MonthClickHandler implements View.OnClickListener {
    private final DailyLegacyDetailAdapter.MonthHolder holder;
    private final String year;
    private final String month;

    public MonthClickHandler(DailyLegacyDetailAdapter.MonthHolder holder, String year, String month) {
        this.holder = holder;
        this.year = year;
        this.month = month;
    }

    @Override
    public void onClick(View v) {
        DailyLegacyDetailAdapter.DateClickListener listener = holder.dateListener;
        if (listener != null) {
            listener.onDateClick(year, month, !holder.selected);
        }
    }
}
