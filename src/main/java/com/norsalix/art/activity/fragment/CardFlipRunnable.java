/*
 * Flips the card when onViewCreated posts it. It rotates the card layout from 0 to 180 degrees
 * around the Y axis over 1000 ms, attaches CardFlipEndListener to reveal the result when the
 * rotation ends, and posts CoverSwapRunnable for the midpoint of the turn.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.model.PaintingTaskBrief;

public final class CardFlipRunnable implements Runnable {
    public final ConstraintLayout cardLayout;
    public final LuckyFlopDialogFragment fragment;
    public final boolean isRewardTask;
    public final PaintingTaskBrief taskInfo;

    public CardFlipRunnable(ConstraintLayout constraintLayout, LuckyFlopDialogFragment luckyFlopDialogFragment,
                            boolean isRewardTask, PaintingTaskBrief paintingTaskBrief) {
        this.cardLayout = constraintLayout;
        this.fragment = luckyFlopDialogFragment;
        this.isRewardTask = isRewardTask;
        this.taskInfo = paintingTaskBrief;
    }

    @Override
    public final void run() {
        ObjectAnimator animation = ObjectAnimator.ofFloat(this.cardLayout, View.ROTATION_Y, 0f, 180f);
        animation.setDuration(1000);
        animation.start();
        // The listener is added after start(); its end callback still fires when the rotation
        // completes.
        animation.addListener(new CardFlipEndListener(this.fragment, this.isRewardTask, this.taskInfo));
        View cardBackLayout = this.cardLayout;
        Intrinsics.checkNotNullExpressionValue(cardBackLayout, "onViewCreated$lambda$15$lambda$14");
        // Half the duration is 500 ms, when the card is edge-on at 90 degrees, so the cover swap
        // happens out of sight.
        cardBackLayout.postDelayed(new CoverSwapRunnable(this.fragment), animation.getDuration() / 2);
    }

}
