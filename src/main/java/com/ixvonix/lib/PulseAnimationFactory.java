/*
 * Builds five endlessly repeating float animators, one per indicator position. Each goes 1.0 to
 * 0.4 and back over 1000 ms and is started as soon as it is created.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class PulseAnimationFactory extends BaseIndicatorAnimator {

    @Override
    public final ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> arrayList = new ArrayList<>();
        // Delays mirror around the middle: index 2 starts at 0 ms, 1 and 3 at 200 ms, 0 and 4 at
        // 400 ms, so the pulse spreads outward; the array must have at least 5 entries for the
        // loop.
        long[] delayList = new long[]{400, 200, 0, 200, 400};
        for (int i = 0; i < 5; i = i + 1) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.4f, 1.0f});
            valueAnimator.setDuration(1000);
            // -1 is ValueAnimator.INFINITE, so each animator runs until it is cancelled.
            valueAnimator.setRepeatCount(-1);
            valueAnimator.setStartDelay(delayList[i]);
            valueAnimator.addUpdateListener(new IndicatorScaleListener(this, i));
            valueAnimator.start();
            arrayList.add(valueAnimator);
        }
        return arrayList;
    }
}
