/*
 * Tracks whether a request failed and refreshes the check-in day once when the request finishes.
 * onRequestFailed must run before onFinished for the refresh to happen.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.EasterCheckInFragment;
import com.norsalix.art.view.EasterCheckInDayView;

import org.jetbrains.annotations.Nullable;

public final class RetryListener extends UnlockHelper.Listener {
    public boolean failed;
    public final EasterCheckInFragment fragment;
    public final EasterCheckInDayView dayView;

    public RetryListener(EasterCheckInFragment fragment, EasterCheckInDayView dayView) {
        this.fragment = fragment;
        this.dayView = dayView;
    }

    @Override
    public void onFinished() {
        if (this.failed) {
            // The flag is cleared before refreshing, so a later onFinished with no new failure
            // does nothing.
            this.failed = false;
            EasterCheckInFragment.refreshCheckInDay(this.fragment, this.dayView, false);
        }
    }

    @Override
    public void onRequestFailed(int i, @Nullable String str) {
        this.failed = true;
    }
}
