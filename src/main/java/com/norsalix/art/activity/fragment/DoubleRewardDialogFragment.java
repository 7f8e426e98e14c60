/*
 * Fills the two reward texts from the hintRewardCount and adRewardCount arguments, and on claim
 * calls mRewardCallback before dismissing. The callback is a plain public field, so it has to be
 * assigned after construction and before the click, and a fragment rebuilt by the system starts
 * with it null.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.paint.by.number.pixel.art.coloring.pages.R;

// Shows two rewards at once, hints and ad tickets (arguments hintRewardCount, adRewardCount); its
// claim button tells the reward callback, then closes.
public final class DoubleRewardDialogFragment extends DialogFragment {
    /**
     * May be null, in which case the claim button only dismisses.
     */
    public RewardCallback mRewardCallback;

    // Told when the rewards are claimed.
    public interface RewardCallback {
        void onClaim();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.double_reward_dialog_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // requireArguments throws if the fragment was shown without arguments; a missing count key
        // reads as 0.
        Bundle arguments = requireArguments();
        ((TextView) view.findViewById(R.id.tv_hint_reward)).setText(getString(R.string.screens_hint_reward, arguments.getInt("hintRewardCount")));
        ((TextView) view.findViewById(R.id.tv_ad_reward)).setText(getString(R.string.screens_ad_reward, arguments.getInt("adRewardCount")));
        view.findViewById(R.id.tv_claim).setOnClickListener(v -> {
            if (mRewardCallback != null) {
                mRewardCallback.onClaim();
            }
            // dismissAllowingStateLoss lets the click close the dialog even after the host has
            // saved its state, where dismiss would throw.
            dismissAllowingStateLoss();
        });
    }
}
