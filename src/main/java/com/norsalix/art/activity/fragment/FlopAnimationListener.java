package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Ends the shadow fade of a tapped lucky-flop card on the Discover page: the shadow goes and the
 * flip dialog opens over the page with the card's task. A card that would cost diamonds or an ad
 * is flipped as a reward card (the dialog then keeps it as a won gift). The dialog counts the flip;
 * the page marks the card flipped when the new count arrives (its pendingFlipTask).
 */
public final class FlopAnimationListener implements Animation.AnimationListener {
    public final DiscoverFragment fragment;
    public final int position;
    public final PaintingTaskBrief brief;
    public final View shadow;

    public FlopAnimationListener(DiscoverFragment fragment, int position, PaintingTaskBrief brief, View shadow) {
        this.fragment = fragment;
        this.position = position;
        this.brief = brief;
        this.shadow = shadow;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        shadow.setVisibility(View.GONE);
        if (!fragment.isAdded() || fragment.isStateSaved()) {
            fragment.pendingFlipTask = null;
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putSerializable("taskInfo", brief);
        arguments.putBoolean("isRewardTask", brief.getDiamondPrice() > 0 || brief.showVideoLabel);
        LuckyFlopDialogFragment dialog = new LuckyFlopDialogFragment();
        dialog.setArguments(arguments);
        fragment.pendingScrollPosition = position;
        dialog.show(fragment.getChildFragmentManager(), "lucky_flop_dialog");
    }
}
