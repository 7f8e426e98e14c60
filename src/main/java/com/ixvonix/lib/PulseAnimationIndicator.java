/*
 * Builds a loading indicator of three pulses. For each pulse, createAnimators starts an endlessly
 * repeating one-second linear scale animation from 0 to 1 and an alpha animation from 0 to 255.
 * Each update listener is given this indicator and the pulse index. drawPulses sets the paint to a
 * 3 px stroke before the base class draws.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public final class PulseAnimationIndicator extends IndicatorBase {

    @Override
    public final ArrayList createAnimators() {
        ArrayList animators = new ArrayList();
        float[] scaleFloats = new float[]{0f, 1f};
        // The start delays stagger the three pulses 200 ms apart, so they run in sequence instead
        // of in unison.
        long[] delays = {0, 200, 400};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(scaleFloats);
            scaleAnim.setInterpolator(new LinearInterpolator());
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.addUpdateListener(new RingAnimatorUpdateListener(this, index));
            scaleAnim.setStartDelay(delays[index]);
            scaleAnim.start();

            ValueAnimator alphaAnim = ValueAnimator.ofInt(0, 255);
            alphaAnim.setInterpolator(new LinearInterpolator());
            alphaAnim.setDuration(1000);
            alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnim.addUpdateListener(new AlphaAnimatorUpdateListener(this, index));
            alphaAnim.setStartDelay(delays[index]);
            alphaAnim.start();
            // Both animators are started before being stored, and the returned list holds six
            // entries, the scale and then the alpha animator for each pulse.
            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }

        return animators;
    }

    @Override
    public final void drawPulses(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        super.drawPulses(canvas, paint);
    }
}
