package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

import com.norsalix.art.activity.fragment.RewardLoadingDialog;

import kotlin.jvm.internal.Ref;

/**
 * Drives the unlock dialog's closing animation after diamonds or a ticket were spent: the unlock
 * container sinks by its own height, shrinks and fades out. The keyframes (start and end of each
 * property) are worked out on the first frame and kept in the shared holders; the dismiss flag is
 * set only when the animation reaches its end, so a cancelled animation reports nothing.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Ref.ObjectRef<float[]> translateX;
    public final Ref.ObjectRef<float[]> translateY;
    public final RewardLoadingDialog dialog;
    public final Ref.ObjectRef<float[]> alpha;
    public final Ref.ObjectRef<float[]> scale;
    public final BooleanHolder translationReset;
    public final BooleanHolder dismissTag;

    public ProgressUpdateListener(Ref.ObjectRef<float[]> translateX, Ref.ObjectRef<float[]> translateY, RewardLoadingDialog dialog,
            Ref.ObjectRef<float[]> alpha, Ref.ObjectRef<float[]> scale, BooleanHolder translationReset, BooleanHolder dismissTag) {
        this.translateX = translateX;
        this.translateY = translateY;
        this.dialog = dialog;
        this.alpha = alpha;
        this.scale = scale;
        this.translationReset = translationReset;
        this.dismissTag = dismissTag;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        View view = dialog.clUnlockContainer;
        if (translateX.element == null) {
            float height = view != null ? view.getHeight() : 0f;
            translateX.element = new float[]{0f, 0f};
            translateY.element = new float[]{0f, height};
            alpha.element = new float[]{1f, 0f};
            scale.element = new float[]{1f, 0.8f};
        }
        if (view != null) {
            if (!translationReset.value) {
                view.setTranslationX(0f);
                view.setTranslationY(0f);
                translationReset.value = true;
            }
            view.setTranslationX(at(translateX.element, fraction));
            view.setTranslationY(at(translateY.element, fraction));
            view.setAlpha(at(alpha.element, fraction));
            view.setScaleX(at(scale.element, fraction));
            view.setScaleY(at(scale.element, fraction));
        }
        if (fraction >= 1f) {
            dismissTag.value = true;
        }
    }

    private static float at(float[] keyframes, float fraction) {
        return keyframes[0] + (keyframes[1] - keyframes[0]) * fraction;
    }
}
