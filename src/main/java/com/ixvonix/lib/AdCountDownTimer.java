package com.ixvonix.lib;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * Waits up to 7 seconds, checking every 700 ms, for the playing-time reward screen's ad to load
 * from its ad locations and shows it with the given listener as soon as it is there; the loading
 * view goes away when the ad shows, when the screen is no longer in front, or when the wait ends
 * (then a toast says the reward failed).
 */
public final class AdCountDownTimer extends CountDownTimer {
    public final PlayingTimeTaskFinishActivity activity;
    public final AdManager.AdListener listener;

    public AdCountDownTimer(PlayingTimeTaskFinishActivity activity, AdManager.AdListener listener) {
        super(7000L, 700L);
        this.activity = activity;
        this.listener = listener;
    }

    private boolean showIfLoaded() {
        if (!AdManager.isAdLoaded(activity, PlayingTimeTaskFinishActivity.AD_LOCATIONS)) {
            return false;
        }
        AdManager.showAd(activity, "playing_time", PlayingTimeTaskFinishActivity.AD_LOCATIONS, listener);
        return true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!activity.isActivityResumed || showIfLoaded()) {
            PlayingTimeTaskFinishActivity.hideLoadingAd(activity);
            cancel();
        }
    }

    @Override
    public void onFinish() {
        PlayingTimeTaskFinishActivity.hideLoadingAd(activity);
        if (activity.isActivityResumed && !showIfLoaded()) {
            ToastHelper.makeText(activity, R.string.toast_message_reward_fail, 0).show();
            Bundle bundle = new Bundle();
            bundle.putString("type", "Ad is not ready");
            Analytics.logEvent("ErrorMessage_onCreate", bundle);
        }
    }
}
