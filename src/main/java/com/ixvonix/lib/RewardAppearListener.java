package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;

/** When the reward card has grown in, the light behind it starts turning. */
public final class RewardAppearListener extends AnimatorListenerAdapter {
    private final ConstellationsRewardTaskAnimationView view;

    public RewardAppearListener(ConstellationsRewardTaskAnimationView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.lightView.animate().rotationBy(360f).setDuration(1000L).start();
    }
}
