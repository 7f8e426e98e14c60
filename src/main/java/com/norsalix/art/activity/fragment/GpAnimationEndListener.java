/*
 * Reveals a dialog's main content when the box animation ends: the box and flower views are hidden
 * and the content container is shown. It keeps the three views from construction and touches them
 * only in onAnimationEnd.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import org.jetbrains.annotations.NotNull;

public final class GpAnimationEndListener extends AnimatorListenerAdapter {

    public final LottieAnimationView lavBox;

    public final View lavFlower;

    public final View clContent;

    public GpAnimationEndListener(LottieAnimationView lottieAnimationView, View view, View view2) {
        this.lavBox = lottieAnimationView;
        this.lavFlower = view;
        this.clContent = view2;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        // Each view is null-checked on its own, so a layout missing one of them still toggles the
        // others. GONE also frees the space the hidden views took up.
        View view = this.lavBox;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        View view2 = this.lavFlower;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
        View view3 = this.clContent;
        if (view3 != null) {
            view3.setVisibility(View.VISIBLE);
        }
    }
}
