package com.ixvonix.lib;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture by URL into an image view once it is laid out: at most 512 px wide, 16:9 tall
 * for wallpaper tasks (task type 1), square otherwise. Skipped once the view's screen is gone.
 */
public final class LoadPreviewRunnable implements Runnable {
    private final ImageView view;
    private final int taskType;
    private final String url;

    public LoadPreviewRunnable(ImageView view, int taskType, String url) {
        this.view = view;
        this.taskType = taskType;
        this.url = url;
    }

    /** The requested size: the view's width capped at 512 (512 before layout), 16:9 for type 1. */
    static int[] size(ImageView view, int taskType) {
        int side = view.getWidth() > 0 ? Math.min(view.getWidth(), 512) : 512;
        int height = taskType == 1 ? (int) (side * 16f / 9f) : side;
        return new int[]{side, height};
    }

    @Override
    public final void run() {
        if (url == null || !ViewUtils.isContextValid(view.getContext())) {
            return;
        }
        int[] size = size(view, taskType);
        Glide.with(view).load(url).override(size[0], size[1]).into(view);
    }
}
