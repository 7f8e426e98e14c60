package com.norsalix.art.activity;

import android.content.SharedPreferences;

import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.PrefsHelper;

/**
 * Vote counts of the daily and the puzzle events: each vote is an ad ticket, kept in the one
 * stored ticket count that AdTicketViewModel shows (so open screens follow the change).
 */
public final class DailyEventUtil {
    private DailyEventUtil() {
    }

    public static void addDailyEventVoteCount(int count) {
        addTickets(count);
    }

    public static void addPuzzleEventVoteCount(int count) {
        addTickets(count);
    }

    private static synchronized void addTickets(int count) {
        SharedPreferences prefs = PrefsHelper.getPrefs();
        prefs.edit().putInt(AdTicketViewModel.KEY_COUNT, Math.max(0, prefs.getInt(AdTicketViewModel.KEY_COUNT, 0) + count)).apply();
    }
}
