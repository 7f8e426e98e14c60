package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * Waits for the module page's "unlock" rewarded ad while it loads, checking every interval, and
 * shows it as soon as it is ready; at the end of the wait the loading view goes away and, with no
 * ad ready, a toast says the unlock failed.
 */
public final class UnlockAdCountDownTimer extends CountDownTimer {
    public final ModuleDetailActivity screen;
    public final UnlockAdListener listener;
    public final Context context;

    public UnlockAdCountDownTimer(ModuleDetailActivity screen, UnlockAdListener listener, Context context,
                                  long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.screen = screen;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (RewardAdManager.isReady("unlock")) {
            cancel();
            if (screen.isResumed()) {
                RewardAdManager.show(listener, "unlock", false);
            } else {
                screen.showLoadingAd(false);
            }
        }
    }

    @Override
    public void onFinish() {
        screen.showLoadingAd(false);
        if (!screen.isResumed()) {
            return;
        }
        if (RewardAdManager.isReady("unlock")) {
            RewardAdManager.show(listener, "unlock", false);
        } else {
            ToastHelper.makeText(context, R.string.toast_message_unlock_fail, 0).show();
            Bundle bundle = new Bundle();
            bundle.putString("type", "Ad is not ready");
            Analytics.logEvent("ErrorMessage_onCreate", bundle);
        }
    }
}
