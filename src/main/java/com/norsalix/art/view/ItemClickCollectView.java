/* The "collected" burst played where an item's collect button was clicked: a Lottie view placed by its caller, rewound (h) and played (g) each time. */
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
    public void g() {
        playAnimation();
    }

    /** Rewinds the burst to its first frame, stopping a run still going. */
    public void h() {
        cancelAnimation();
        setProgress(0f);
    }
}
