package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/**
 * The mediated rewarded ad of the playing-time reward: a load that arrives is shown at once (the
 * player asked for it); the reward itself is handled as for the direct ad.
 */
public final class PlayingTimeRewardListener extends PlayingTimeAdListener {

    public PlayingTimeRewardListener(PlayingTimeTaskFinishActivity activity) {
        super(activity);
    }

    @Override
    public void onAdLoaded(@Nullable Object ad) {
        PlayingTimeTaskFinishActivity.hideLoadingAd(activity);
        RewardAdManager.show("playing_time", true, 4);
    }
}
