package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/**
 * The playing-time screen's claim button: adds the reward once, shows the "+n" notice and logs the
 * click. The kind is the caller's case number; this listener has one case.
 */
public final class ClaimClickListener implements View.OnClickListener {
    public final PlayingTimeTaskFinishActivity activity;
    public final int kind;

    public ClaimClickListener(PlayingTimeTaskFinishActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.rewardClaimed) {
            return;
        }
        activity.rewardClaimed = true;
        activity.claimDiamondReward();
        activity.showRewardAnimation();
        Bundle bundle = new Bundle();
        bundle.putString("button", "claim");
        Analytics.logEvent("TimeSpend_CoinBonus_onClick", bundle);
    }
}
