/*
 * Counts down millisInFuture and then finishes the given activity unless it is already finishing.
 * onTick does nothing, so only the end of the countdown has an effect.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.CountDownTimer;

/**
 * Closes a full-screen ad screen when its time is up.
 */
public final class AutoCloseCountDownTimer extends CountDownTimer {

    private final Activity activity;

    public AutoCloseCountDownTimer(Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // An activity already on its way out, such as one closed early by a tap, is not finished a
        // second time.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
