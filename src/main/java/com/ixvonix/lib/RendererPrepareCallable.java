package com.ixvonix.lib;

import android.content.Context;

import java.util.concurrent.Callable;

/** Loads the replay renderer's pictures (off the main thread) and hands the renderer on. */
public final class RendererPrepareCallable implements Callable<PaintingProgressRenderer> {
    public final Context context;
    public final PaintingProgressRenderer renderer;

    public RendererPrepareCallable(Context context, PaintingProgressRenderer renderer) {
        this.context = context;
        this.renderer = renderer;
    }

    @Override
    public PaintingProgressRenderer call() {
        renderer.prepare(context);
        return renderer;
    }
}
