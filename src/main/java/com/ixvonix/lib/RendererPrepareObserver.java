package com.ixvonix.lib;

import com.norsalix.art.activity.TaskFinishedActivity;
import com.norsalix.art.model.PaintingTask;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Gives the finished page its prepared replay renderer and starts the replay; a page that is
 * already closing releases it instead. A failed preparation is reported and leaves no replay.
 */
public final class RendererPrepareObserver implements SingleObserver<PaintingProgressRenderer> {
    public final TaskFinishedActivity activity;
    public final PaintingProgressRenderer renderer;
    public final PaintingTask task;

    public RendererPrepareObserver(TaskFinishedActivity activity, PaintingProgressRenderer renderer, PaintingTask task) {
        this.activity = activity;
        this.renderer = renderer;
        this.task = task;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.setCurrentDisposable(d);
    }

    @Override
    public void onSuccess(PaintingProgressRenderer prepared) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            prepared.release();
            return;
        }
        activity.setBitmapRenderer(prepared);
        activity.startPreviewAnimation(task);
    }

    @Override
    public void onError(Throwable e) {
        CrashReporter.logException(e);
        renderer.release();
    }
}
