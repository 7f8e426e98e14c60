package com.ixvonix.lib;

import android.view.View;

import com.paintColor.calendarview.weiget.CalendarView;

/**
 * The daily calendar's "previous month" button (kind 22): pages back one month, not before the
 * first page.
 */
public final class MonthPagerClickListener implements View.OnClickListener {
    public final CalendarView calendarView;
    public final int kind;

    public MonthPagerClickListener(CalendarView calendarView, int kind) {
        this.calendarView = calendarView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("button", "Page"), "Daily_Calendar_GuideDialog_onClick");
        int current = calendarView.getCurrentItem();
        if (current > 0) {
            calendarView.setCurrentItem(current - 1, true);
        }
    }
}
