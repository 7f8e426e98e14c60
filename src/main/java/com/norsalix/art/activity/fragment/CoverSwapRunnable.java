/*
 * Swaps the card's front at the midpoint of the flip, after CardFlipRunnable posts it half a flip
 * after the rotation starts. It hides giftIcon and shows checkIcon, into which onViewCreated loads
 * the cover. It also shows closeIcon, which CardFlipEndListener later pulses for rare cards.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class CoverSwapRunnable implements Runnable {

    public final LuckyFlopDialogFragment fragment;

    public CoverSwapRunnable(LuckyFlopDialogFragment luckyFlopDialogFragment) {
        this.fragment = luckyFlopDialogFragment;
    }

    @Override
    public final void run() {
        View ivCover = this.fragment.binding.giftIcon; // 获取封面
        Intrinsics.checkNotNullExpressionValue(ivCover, "binding.ivCover");
        ivCover.setVisibility(View.GONE); // 不可见
        View ivCoverLoadFinish = this.fragment.binding.checkIcon;
        Intrinsics.checkNotNullExpressionValue(ivCoverLoadFinish, "binding.ivCoverLoadFinish");
        ivCoverLoadFinish.setVisibility(View.VISIBLE); // 可见
        View ivShadowBorder = this.fragment.binding.closeIcon;
        Intrinsics.checkNotNullExpressionValue(ivShadowBorder, "binding.ivShadowBorder");
        ivShadowBorder.setVisibility(View.VISIBLE); // 可见
    }
}
