/* The grid of recommended wallpapers under a wallpaper task's detail. Wallpaper cells are tall, so a change of the list is laid out at once rather than animated (no predictive item animations), which keeps the tall cells from jumping while the list fills. */
package com.norsalix.art.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class WallpaperRecommendListGridLayoutManager extends GridLayoutManager {
    public WallpaperRecommendListGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
