package com.ixvonix.lib;

import android.app.Activity;
import android.os.CountDownTimer;

import com.norsalix.art.activity.ThemeDetailActivity;

/**
 * Waits for the theme page's rewarded ad to load: each tick checks whether the "unlock" ad is
 * ready and shows it to the listener; when the time runs out first, the listener hears that the
 * ad failed.
 */
public final class RewardCountDownTimer extends CountDownTimer {
    private final ThemeDetailActivity activity;
    private final AdManager.AdListener listener;
    private final Activity host;
    private boolean shown;

    public RewardCountDownTimer(ThemeDetailActivity activity, AdManager.AdListener listener, Activity host,
            long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.listener = listener;
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!shown && RewardAdManager.isReady("unlock")) {
            shown = true;
            cancel();
            activity.setLoadingAdVisible(false);
            RewardAdManager.show(listener, "unlock", false);
        }
    }

    @Override
    public void onFinish() {
        if (!shown && !host.isFinishing()) {
            listener.onAdFailedToLoad("the ad did not load in time");
        }
    }
}
