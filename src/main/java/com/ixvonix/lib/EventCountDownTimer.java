package com.ixvonix.lib;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down to an event's end, showing the time left in a text view as "HH:MM:SS" (with days
 * in front when more than one day is left) and calling onFinished at the end.
 */
public class EventCountDownTimer extends CountDownTimer {
    private final TextView textView;
    private final Runnable onFinished;

    public EventCountDownTimer(long millisInFuture, TextView textView, Runnable onFinished) {
        super(millisInFuture, 1000L);
        this.textView = textView;
        this.onFinished = onFinished;
    }

    /** The time left as the timer shows it, e.g. 90061000 ms gives "1d 01:01:01". */
    public static String format(long millisLeft) {
        long seconds = Math.max(0L, millisLeft / 1000L);
        long days = seconds / 86400L;
        long hours = seconds % 86400L / 3600L;
        long minutes = seconds % 3600L / 60L;
        long secs = seconds % 60L;
        String time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        return days > 0 ? days + "d " + time : time;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText(format(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        textView.setText(format(0L));
        if (onFinished != null) {
            onFinished.run();
        }
    }
}
