package com.ixvonix.lib;

import java.util.Calendar;

/**
 * The Christmas festival: it runs from December 20 to January 5 by the device clock; while it
 * runs, finished and shared pictures earn festival tokens.
 */
public final class FestivalManager {

    private FestivalManager() {
    }

    public static boolean isXmasFestivalActive() {
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        return (month == Calendar.DECEMBER && day >= 20) || (month == Calendar.JANUARY && day <= 5);
    }
}
