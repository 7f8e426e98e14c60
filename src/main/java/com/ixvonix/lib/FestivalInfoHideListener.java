package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

import com.norsalix.art.activity.TaskFinishedActivity;

/** Slides the finished page's festival panel up with the animator's value; at the top it hides. */
public final class FestivalInfoHideListener implements ValueAnimator.AnimatorUpdateListener {
    public final TaskFinishedActivity activity;

    public FestivalInfoHideListener(TaskFinishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.clFestivalInfoContainer.setTranslationY((Float) animation.getAnimatedValue());
        if (animation.getAnimatedFraction() >= 1f) {
            activity.clFestivalInfoContainer.setVisibility(View.GONE);
        }
    }
}
