package com.ixvonix.lib;

import android.os.CountDownTimer;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/**
 * Waits up to eight seconds for the playing-time ad to load, checking every half second; a loaded
 * ad is shown to the listener, and on time-out the loading view goes away.
 */
public final class PlayingTimeLoadTimer extends CountDownTimer {
    public final PlayingTimeTaskFinishActivity activity;
    public final PlayingTimeAdListener listener;

    public PlayingTimeLoadTimer(PlayingTimeTaskFinishActivity activity, PlayingTimeAdListener listener) {
        super(8000L, 500L);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!activity.isFinishing() && AdManager.isAdLoaded(activity, PlayingTimeTaskFinishActivity.AD_LOCATIONS)) {
            cancel();
            PlayingTimeTaskFinishActivity.hideLoadingAd(activity);
            AdManager.showAd(activity, "playing_time", PlayingTimeTaskFinishActivity.AD_LOCATIONS, listener);
        }
    }

    @Override
    public void onFinish() {
        PlayingTimeTaskFinishActivity.hideLoadingAd(activity);
    }
}
