package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.DiamondRewardFinishActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The reward screen's ad button: with a rewarded ad ready it shows it, and the reward claims the
 * multiplied amount (three times the diamonds, twice the hints); with none ready a toast says so
 * and loading starts for the next tap. The click is logged. The kind is the caller's case number;
 * this listener has one case.
 */
public final class AdButtonClickListener implements View.OnClickListener {
    public final DiamondRewardFinishActivity activity;
    public final int kind;

    public AdButtonClickListener(DiamondRewardFinishActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("button", "ad");
        Analytics.logEvent(activity.analyticsPrefix + "_RewardsWindow_onClick", bundle);
        RewardAdHelper helper = activity.adHelper;
        if (!helper.isReady()) {
            ToastHelper.makeText(activity, R.string.toast_message_reward_fail, 0).show();
            helper.load();
            return;
        }
        int multiplier = DiamondRewardFinishActivity.getRewardMode() == DiamondRewardFinishActivity.MODE_DIAMOND ? 3 : 2;
        helper.show(() -> activity.completeReward(activity.baseReward * multiplier));
    }
}
