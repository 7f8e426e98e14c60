/* The "collected" burst played where an item's collect button was clicked: a Lottie view placed by its caller, rewound and played each time. */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class ItemClickCollectView extends LottieAnimationView {
    public ItemClickCollectView(Context context) {
        this(context, null);
    }

    public ItemClickCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays the burst from its start. */
    public void playBurst() {
        playAnimation();
    }

    /** Rewinds the burst to its first frame, stopping a run still going. */
    public void rewind() {
        cancelAnimation();
        setProgress(0f);
    }
}
