package com.ixvonix.lib;

import android.view.View;

/**
 * Slides a banner view up or down: bannerInsetY is its vertical offset in pixels, and refresh moves
 * the banner there.
 */
public final class AnimationTarget {
    public final View banner;
    public int bannerInsetY;

    public AnimationTarget(View banner) {
        this.banner = banner;
    }

    public void refresh() {
        banner.setTranslationY(bannerInsetY);
    }
}
