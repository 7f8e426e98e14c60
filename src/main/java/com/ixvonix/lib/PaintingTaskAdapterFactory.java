package com.ixvonix.lib;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * Makes the task grid of a theme page: two columns, the theme's list key, bordered previews with
 * their badges, the collect button when collecting is on, and touch feedback unless it is off.
 */
public final class PaintingTaskAdapterFactory {
    private PaintingTaskAdapterFactory() {
    }

    public static ExhibitionAdapter create(Context context, int layoutType, String listKey, LifecycleOwner owner, boolean showCollect) {
        return new ExhibitionAdapter(context, false, true, true, true, showCollect, 2, false, layoutType, owner,
                false, false, false, listKey, !AppFeatureFlags.isTouchFeedbackDisabled());
    }
}
