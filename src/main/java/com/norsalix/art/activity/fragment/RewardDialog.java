package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.HashUtils;
import com.paint.by.number.pixel.art.coloring.pages.R;

// A reward the player has earned: "double" loads a rewarded ad (the loading view shows meanwhile)
// and RewardAdCallback doubles the reward once the ad pays; "claim" takes the reward as it is.
// The listener hears which one the player got.
public final class RewardDialog extends BaseDialogFragment {
    public static final String KEY_REWARD_TYPE = "key_reward_type";
    public static final String KEY_REWARD_COUNT = "key_reward_count";
    public final AdLoader adLoader = new AdLoader("reward_double", true);
    public View loadingView;
    public Listener listener;

    // Hears the reward the player takes: count is doubled after a rewarded ad.
    public interface Listener {
        void onReward(String rewardType, int count);
    }

    public static RewardDialog newInstance(String rewardType, int count, Listener listener) {
        RewardDialog dialog = new RewardDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_REWARD_TYPE, rewardType);
        bundle.putInt(KEY_REWARD_COUNT, count);
        dialog.setArguments(bundle);
        dialog.listener = listener;
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.reward_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        loadingView = view.findViewById(R.id.loading_view);
        view.findViewById(R.id.tv_double).setOnClickListener(new ClickDispatcher(this, 11));
        view.findViewById(R.id.tv_claim).setOnClickListener(v -> {
            giveReward(1);
            logClick("claim");
        });
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onDestroy() {
        adLoader.destroy();
        super.onDestroy();
    }

    /** Hands the reward, times factor, to the listener and closes the dialog. */
    public final void giveReward(int factor) {
        Bundle arguments = requireArguments();
        if (listener != null) {
            listener.onReward(arguments.getString(KEY_REWARD_TYPE), arguments.getInt(KEY_REWARD_COUNT) * factor);
        }
        dismissAllowingStateLoss();
    }

    public final void logClick(String button) {
        Bundle bundle = HashUtils.bundleOf("button", button);
        bundle.putString("type", requireArguments().getString(KEY_REWARD_TYPE));
        Analytics.AnalyticsEvent.logEvent(bundle, "RewardDialog_onClick");
    }
}
