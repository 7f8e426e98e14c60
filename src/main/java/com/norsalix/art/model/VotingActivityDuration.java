package com.norsalix.art.model;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The windows of the voting event (remote "vote_activity_duration"): the whole event, the voting
 * days and the days its theme runs, each from a start to an end day ("year/month/day", both days
 * included). A missing window is null.
 */
public final class VotingActivityDuration {
    public TimeRange activityTime;
    public TimeRange voteTime;
    public TimeRange themeTime;

    /** One window: startTime and endTime as "year/month/day". */
    public static final class TimeRange {
        public String startTime;
        public String endTime;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        private static Date parse(String day) {
            if (day == null) {
                return null;
            }
            try {
                return new SimpleDateFormat("yyyy/M/d", Locale.US).parse(day);
            } catch (ParseException e) {
                return null;
            }
        }

        /** Whether now lies between the start day's beginning and the end day's end. */
        public boolean isInDuration() {
            Date start = parse(startTime);
            Date end = parse(endTime);
            if (start == null || end == null) {
                return false;
            }
            Calendar endOfDay = Calendar.getInstance();
            endOfDay.setTime(end);
            endOfDay.add(Calendar.DAY_OF_MONTH, 1);
            long now = System.currentTimeMillis();
            return now >= start.getTime() && now < endOfDay.getTimeInMillis();
        }

        /** The window as the page shows it, e.g. "5/1 - 5/7". */
        public String getTimeString(Context context) {
            return shortDay(startTime) + " - " + shortDay(endTime);
        }

        private static String shortDay(String day) {
            Date date = parse(day);
            return date == null ? "" : new SimpleDateFormat("M/d", Locale.US).format(date);
        }
    }

    public TimeRange getActivityTime() {
        return activityTime;
    }

    public TimeRange getVoteTime() {
        return voteTime;
    }

    public TimeRange getThemeTime() {
        return themeTime;
    }
}
