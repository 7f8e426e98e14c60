package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.model.CardEventInfo;

/**
 * The rewarded ad behind a card event's "get hearts" button: once the ad pays, the event's hearts
 * (kept in the app preferences under "card_event_hearts_" + event id) go up by one; the loading
 * view goes away when the ad closes or fails.
 */
public final class GetHeartsCallback implements AdManager.AdListener {
    public final CardEventActivity activity;
    public final CardEventInfo info;

    public GetHeartsCallback(CardEventActivity activity, CardEventInfo info) {
        this.activity = activity;
        this.info = info;
    }

    public static int hearts(CardEventInfo info) {
        return PrefsHelper.getInt("card_event_hearts_" + info.getId(), 0);
    }

    @Override
    public void onRewarded(int amount, @Nullable String type) {
        PrefsHelper.putInt(hearts(info) + 1, "card_event_hearts_" + info.getId());
    }

    @Override
    public void onAdClosed() {
        activity.hideLoadingView();
    }

    @Override
    public void onAdFailedToLoad(@Nullable String error) {
        activity.hideLoadingView();
    }
}
