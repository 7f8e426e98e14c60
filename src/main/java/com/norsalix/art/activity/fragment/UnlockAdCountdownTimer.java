/*
 * Polls for up to seven seconds for an unlock ad while the task list shows a loading state, and
 * shows the ad as soon as it is ready. If time runs out while the fragment is resumed, it shows
 * the ad if it became ready at the end. Otherwise it toasts a failure and logs an error event.
 * Both the tick and finish paths check that the fragment is resumed, so a paused list never shows
 * the ad.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.UnlockAdListener;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.RewardAdManager;
import com.ixvonix.lib.ToastHelper;
import com.paint.by.number.pixel.art.coloring.pages.R;

public final class UnlockAdCountdownTimer extends CountDownTimer {
    public final LocalTaskListFragment fragment;
    public final UnlockAdListener listener;
    public final Activity activity;

    public UnlockAdCountdownTimer(LocalTaskListFragment localTaskListFragment, UnlockAdListener unlockAdListener, FragmentActivity fragmentActivity, long interval) {
        // The caller picks the poll interval; 500 ms, for example, gives about 14 readiness checks
        // within the 7000 ms total.
        super(7000L, interval);
        this.fragment = localTaskListFragment;
        this.listener = unlockAdListener;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onFinish() {
        // Timeout work runs only while the fragment is resumed; otherwise the timer only hides
        // loading.
        LocalTaskListFragment.showLoading(this.fragment, false);
        if (this.fragment.isResumed()) {
            // A final readiness check catches an ad that became ready after the last tick.
            if (RewardAdManager.isAdReady("unlock")) {
                RewardAdManager.INSTANCE.showAd(this.listener, "unlock", false);
            } else {
                ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
                Bundle bundle = HashUtils.bundleOf("type", "Ad is not ready");
                Analytics.Companion.logEvent(bundle, "ErrorMessage_onCreate");
            }
            cancel();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (this.fragment.getActivity() != null && this.fragment.isResumed()) {
            if (RewardAdManager.isAdReady("unlock")) {
                cancel();
            }
        }
        // The ad is shown on the first tick it is ready while the fragment is resumed.
        if (this.fragment.getActivity() != null && this.fragment.isResumed() && RewardAdManager.isAdReady("unlock")) {
            RewardAdManager.INSTANCE.showAd(this.listener, "unlock", false);
            // Loading is hidden here as well, because a cancelled CountDownTimer never calls
            // onFinish.
            LocalTaskListFragment.showLoading(this.fragment, false);
            cancel();
        }
    }
}
