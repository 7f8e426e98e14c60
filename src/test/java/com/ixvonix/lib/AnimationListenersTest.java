/*
 * Drives several animator update listeners by jumping each ValueAnimator to a fixed fraction with
 * setCurrentFraction, then reads what the owners hold. setCurrentFraction fires the update
 * listeners at once, without starting the animation. The cases cover indexed slots in a float
 * array and an int array, the second of two progress bars, and the two alpha modes of a fade
 * controller. They also cover a translation set through an animation target and a lambda that
 * stores a captured task name.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Animator listeners write each frame's value where their owner keeps it. */
@RunWith(RobolectricTestRunner.class)
public class AnimationListenersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eachListenerWritesOnlyItsOwnSlot() {
        AnimatedRingView rings = new AnimatedRingView(activity);
        ValueAnimator sweep = ValueAnimator.ofFloat(0f, 270f);
        sweep.addUpdateListener(new AnimatedRingListener(rings, 1));
        // Fraction 1 gives the end value 270, which must land only at index 1 of the three angles.
        sweep.setCurrentFraction(1f);
        assertArrayEquals(new float[]{0f, 270f, 0f}, rings.angles, 0f);

        LoadingView2 dots = new LoadingView2(activity);
        ValueAnimator fade = ValueAnimator.ofInt(255, 0);
        fade.addUpdateListener(new IndexedValueUpdateListener(dots, 2));
        fade.setCurrentFraction(1f);
        // Slots 0 and 1 stay at 255 and only slot 2 takes the end value 0. This shows each slot
        // starts at 255.
        assertArrayEquals(new int[]{255, 255, 0}, dots.values);

        ProgressBar first = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        ProgressBar second = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        ProgressAnimator bars = new ProgressAnimator(first, second);
        ValueAnimator fill = ValueAnimator.ofInt(0, 60);
        fill.addUpdateListener(new ArrayIndexUpdateListener(bars, 1));
        // Only the bar at index 1 of the two takes the value 60; the first stays at 0.
        fill.setCurrentFraction(1f);
        assertEquals(0, first.getProgress());
        assertEquals(60, second.getProgress());
    }

    @Test
    public void modeZeroCrossFadesAndOtherModesFadeAllViews() {
        View background = new View(activity);
        View foreground = new View(activity);
        FadeViewController controller = new FadeViewController(background, foreground, null);

        ValueAnimator crossFade = ValueAnimator.ofFloat(0f, 1f);
        // A linear interpolator makes the value equal the fraction. Mode 0 then gives the
        // background 1 - 0.25 = 0.75 and the foreground 0.25.
        crossFade.setInterpolator(new LinearInterpolator());
        crossFade.addUpdateListener(new AlphaAnimatorListener(controller, 0));
        crossFade.setCurrentFraction(0.25f);
        assertEquals(0.75f, background.getAlpha(), 1e-6f);
        assertEquals(0.25f, foreground.getAlpha(), 1e-6f);

        ValueAnimator fadeAll = ValueAnimator.ofFloat(0f, 1f);
        fadeAll.addUpdateListener(new AlphaAnimatorListener(controller, 1));
        // No interpolator is set here, and the default accelerate-decelerate curve maps 0.5 to
        // 0.5. Mode 1 therefore gives both views alpha 0.5.
        fadeAll.setCurrentFraction(0.5f);
        assertEquals(0.5f, background.getAlpha(), 1e-6f);
        assertEquals(0.5f, foreground.getAlpha(), 1e-6f);
    }

    @Test
    public void bannerFollowsTheAnimatedInset() {
        View banner = new View(activity);
        ValueAnimator slide = ValueAnimator.ofInt(0, -120);
        slide.addUpdateListener(new AnimationUpdateListener(new AnimationTarget(banner)));
        // Halfway from 0 to -120 gives -60, which the banner takes as its translationY.
        slide.setCurrentFraction(0.5f);
        assertEquals(-60f, banner.getTranslationY(), 0f);
    }

    @Test
    public void taskNameLambdaSavesTheCapturedNameAndRejectsNull() {
        TaskNameLambda lambda = new TaskNameLambda(new TaskSaver(), "Sunflowers");
        // The stored name is the captured one, not the argument. Yet a null argument is still
        // rejected with a NullPointerException.
        lambda.invoke("ignored");
        assertEquals("Sunflowers", PrefsHelper.getPrefs(activity).getString(TaskSaver.KEY_LAST_SAVED, null));
        assertThrows(NullPointerException.class, () -> lambda.invoke(null));
    }
}
