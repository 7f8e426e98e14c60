package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.paint.by.number.pixel.art.coloring.pages.R;

// Shows one reward, of hints or of ad tickets (arguments rewardCount, isHintReward); its claim
// button tells the reward callback, then closes.
public final class SingleRewardDialogFragment extends DialogFragment {
    public RewardCallback mRewardCallback;

    // Told when the reward is claimed.
    public interface RewardCallback {
        void onClaim();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.single_reward_dialog_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = requireArguments();
        int count = arguments.getInt("rewardCount");
        ((TextView) view.findViewById(R.id.tv_reward)).setText(getString(
                arguments.getBoolean("isHintReward") ? R.string.screens_hint_reward : R.string.screens_ad_reward, count));
        view.findViewById(R.id.tv_claim).setOnClickListener(v -> {
            if (mRewardCallback != null) {
                mRewardCallback.onClaim();
            }
            dismissAllowingStateLoss();
        });
    }
}
