package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/**
 * The playing-time screen's close button: logs the click and closes the screen without a reward.
 * The kind is the caller's case number; this listener has one case.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final PlayingTimeTaskFinishActivity activity;
    public final int kind;

    public FinishClickListener(PlayingTimeTaskFinishActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("button", "close");
        Analytics.logEvent("TimeSpend_CoinBonus_onClick", bundle);
        activity.finish();
    }
}
