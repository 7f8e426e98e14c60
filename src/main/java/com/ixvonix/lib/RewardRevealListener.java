package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;

/** When the reward card's front is shown, the light stops and the card takes clicks (to open the task). */
public final class RewardRevealListener extends AnimatorListenerAdapter {
    private final ConstellationsRewardTaskAnimationView view;

    public RewardRevealListener(ConstellationsRewardTaskAnimationView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.lightView.animate().cancel();
        view.setClickable(true);
    }
}
