package com.ixvonix.lib;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.fragment.RewardDialogFragment;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/**
 * The add-widget page's reward cards: kinds 9 (the ad card) and 7 (its icon) offer the ad reward
 * (see AddWidgetActivity.showRewardAd); kind 6, the hint card, offers the hint reward while it is
 * still to be taken: its hints are added and the offer is used up.
 */
public final class AddWidgetClickListener implements View.OnClickListener {
    public final AddWidgetActivity activity;
    public final int kind;

    public AddWidgetClickListener(AddWidgetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 6) {
            activity.showRewardAd();
            return;
        }
        Analytics.logEvent(HashUtils.bundleOf("Button", "hint"), "AddWidget_Reward_onClick");
        View hintView = activity.hintView;
        if (hintView == null || !hintView.isSelected()) {
            return;
        }
        int amount = FirebaseRemoteConfigManager.RemoteConfigSnapshot.getInstance().getAddWidgetReward().getSecond();
        RewardDialogFragment.Factory.newInstance("hint", amount, (count, type) -> {
            new ViewModelProvider(activity, new RewardViewModelFactory(activity.getApplication())).get(RewardViewModel.class).addReward(count);
            PrefsHelper.putBoolean(activity, "prefAddWidgetHintReward", false);
            MutableLiveData<Boolean> hintReward = activity.getViewModel().hintReward;
            if (hintReward != null) {
                hintReward.setValue(Boolean.FALSE);
            }
        }).show(activity.getSupportFragmentManager(), "widget_hint_reward");
    }
}
