package com.ixvonix.lib;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * Loads a saved picture file into an image view once it is laid out, sized like
 * LoadPreviewRunnable. A picture still being painted (processing) changes between loads, so it
 * skips both caches.
 */
public final class LoadPreviewPathRunnable implements Runnable {
    private final ImageView view;
    private final int taskType;
    private final String path;
    private final boolean processing;
    private final int kind;

    public LoadPreviewPathRunnable(ImageView view, int taskType, String path, boolean processing, int kind) {
        this.view = view;
        this.taskType = taskType;
        this.path = path;
        this.processing = processing;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (path == null || !ViewUtils.isContextValid(view.getContext())) {
            return;
        }
        int[] size = LoadPreviewRunnable.size(view, taskType);
        Glide.with(view).load(new File(path)).override(size[0], size[1])
                .skipMemoryCache(processing)
                .diskCacheStrategy(processing ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)
                .into(view);
    }
}
