package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One day of the check-in calendar: its day number and its status: 0 missed (can be made up),
 * 1 checked in, 2 today (can check in), 3 still to come.
 */
public class CheckInDayView extends AppCompatTextView {
    public static final int STATUS_MISSED = 0;
    public static final int STATUS_CHECKED = 1;
    public static final int STATUS_TODAY = 2;
    public static final int STATUS_FUTURE = 3;
    private int dayCount;
    private int status = STATUS_FUTURE;

    public CheckInDayView(Context context) {
        this(context, null);
    }

    public CheckInDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void bind(int dayCount, int status) {
        this.dayCount = dayCount;
        this.status = status;
        setText(String.valueOf(dayCount));
        setSelected(status == STATUS_CHECKED);
    }

    public int getDayCount() {
        return dayCount;
    }

    public int getStatus() {
        return status;
    }
}
