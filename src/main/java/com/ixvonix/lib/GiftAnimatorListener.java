package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/** When the gift has shaken, it opens: the gift goes away so the reward can grow in its place. */
public final class GiftAnimatorListener extends AnimatorListenerAdapter {
    public final DiamondRewardFinishActivity activity;

    public GiftAnimatorListener(DiamondRewardFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.ivAnimationGift != null) {
            activity.ivAnimationGift.setRotation(0f);
            activity.ivAnimationGift.setVisibility(View.GONE);
        }
    }
}
