package com.norsalix.art.model;

import java.util.Calendar;

/**
 * The Halloween sale: the yearly window (October 20 to November 2, local time, every year) in
 * which the promotion pages sell their Halloween plans and prices.
 */
public final class HalloweenActivityInterval {

    public static final Companion Companion = new Companion();

    private HalloweenActivityInterval() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Whether now falls in this year's Halloween purchase window. */
        public boolean isInHalloweenIAPInterval() {
            return isInHalloweenIAPInterval(Calendar.getInstance());
        }

        /** Whether the given day falls in the window (October 20 through November 2). */
        public boolean isInHalloweenIAPInterval(Calendar day) {
            int month = day.get(Calendar.MONTH);
            int date = day.get(Calendar.DAY_OF_MONTH);
            return (month == Calendar.OCTOBER && date >= 20) || (month == Calendar.NOVEMBER && date <= 2);
        }
    }
}
