package com.ixvonix.lib;

import android.widget.ProgressBar;

/**
 * Drives a group of progress bars together: animatedValues holds one progress value per bar (same
 * order), and applyValues shows each value on its bar.
 */
public final class ProgressAnimator {
    public final ProgressBar[] bars;
    public final int[] animatedValues;

    public ProgressAnimator(ProgressBar... bars) {
        this.bars = bars;
        this.animatedValues = new int[bars.length];
    }

    public void applyValues() {
        for (int i = 0; i < bars.length; i++) {
            bars[i].setProgress(animatedValues[i]);
        }
    }
}
