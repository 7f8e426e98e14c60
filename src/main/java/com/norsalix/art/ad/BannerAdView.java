/* A banner ad slot that follows its screen's lifecycle: it asks for a banner when the screen resumes and drops it when the screen ends. No ad network fills here, so the slot stays empty and hidden. */
package com.norsalix.art.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class BannerAdView extends FrameLayout implements DefaultLifecycleObserver {
    private boolean loaded;

    public BannerAdView(Context context) {
        this(context, null);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (!loaded) {
            // No banner source fills: the slot collapses instead of showing blank space.
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        removeAllViews();
        loaded = false;
        owner.getLifecycle().removeObserver(this);
    }
}
