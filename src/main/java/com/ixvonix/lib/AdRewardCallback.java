/*
 * Reacts to a rewarded diamond ad that is already on screen, working directly on a
 * DiamondRewardFragment's fields. onRewarded sets the fragment's rewardEarned flag and credits
 * amount diamonds through its view model. onClosed hides the loading state and, only when that
 * flag is set, clears it, shows the added amount and schedules a follow-up task one second later.
 * The flag is the only state the two callbacks share, so the reward must arrive before the close
 * for the message to appear.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.fragment.DiamondRewardFragment;

import org.jetbrains.annotations.Nullable;

public final class AdRewardCallback extends AdManager.AdCallback {
    public final DiamondRewardFragment fragment;
    public final int amount;

    public AdRewardCallback(DiamondRewardFragment fragment, int amount) {
        super();
        this.fragment = fragment;
        this.amount = amount;
    }

    @Override // com.ixvonix.lib.AdManager.AdCallback
    public final void onClosed() {
        DiamondRewardFragment.hideLoading(this.fragment);
        if (this.fragment.rewardEarned) {
            DiamondRewardFragment rewardFragment = this.fragment;
            final int i = amount;
            // The flag is cleared before any UI work, so a later close with no new reward only
            // hides the loading state.
            rewardFragment.rewardEarned = false;
            TextView textView = rewardFragment.tvAddingDiamondView;
            if (textView == null) {
                Intrinsics.throwUninitializedProperty("tvAddingDiamondView");
                throw null;
            }
            // With amount 50 the text is R.string.add_n formatted with 50.
            textView.setText(rewardFragment.getString(R.string.add_n, Integer.valueOf(i)));
            View view = rewardFragment.tvAddingDiamondView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                // Posts FragmentTask kind 13 on the fragment's handler after 1000 ms.
                rewardFragment.handler.postDelayed(new FragmentTask(rewardFragment, 13), 1000L);
            } else {
                Intrinsics.throwUninitializedProperty("tvAddingDiamondView");
                throw null;
            }
        }
    }

    @Override // com.ixvonix.lib.AdManager.AdCallback
    public final void onRewarded(int i, @Nullable String str) {
        DiamondRewardFragment rewardFragment = this.fragment;
        final int i2 = amount;
        rewardFragment.rewardEarned = true;
        DiamondViewModel diamondViewModel = rewardFragment.diamondViewModel;
        if (diamondViewModel != null) {
            diamondViewModel.addDiamonds(i2);
        } else {
            Intrinsics.throwUninitializedProperty("diamondViewModel");
            throw null;
        }
    }
}
