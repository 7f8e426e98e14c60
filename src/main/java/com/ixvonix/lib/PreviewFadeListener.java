/*
 * Starts the frame-by-frame replay on the task detail preview once its fade-out ends. The
 * TimerTask runs on the fragment's Timer thread. On each tick it reads and advances the fragment's
 * section index, renders that section through the fragment's renderer and posts a copy of the
 * frame to the UI thread. The previewing flag, renderer, timer, index and view all belong to the
 * fragment, so clearing the flag or the renderer cancels the task at its next tick.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.animation.Animation;

import com.norsalix.art.activity.fragment.TaskDetailFragment;
import com.norsalix.art.model.PaintingTask;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Ref;

/**
 * The task detail preview has faded out: the painting is replayed on the dialog's timer, one
 * painted section per frame delay (from the dialog's section index), each frame shown on the
 * preview; after the last section the dialog puts the finished picture back.
 */
public final class PreviewFadeListener implements Animation.AnimationListener {
    private final TaskDetailFragment fragment;
    private final Activity activity;
    /**
     * A holder shared with the caller, read once when the task is scheduled; a period below 1 is
     * raised to 1, because Timer rejects a period that is not positive.
     */
    private final Ref.IntRef frameDelay;
    /**
     * Section ids in replay order; the fragment's section index points into this list.
     */
    private final List<Integer> sections;
    private final PaintingTask task;

    public PreviewFadeListener(TaskDetailFragment fragment, Activity activity, Ref.IntRef frameDelay,
            List<Integer> sections, PaintingTask task) {
        this.fragment = fragment;
        this.activity = activity;
        this.frameDelay = frameDelay;
        this.sections = sections;
        this.task = task;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Timer timer = fragment.getPreviewTimer();
        // Without a timer the preview has already stopped, so nothing is scheduled.
        if (timer == null) {
            return;
        }
        try {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    PaintingProgressRenderer renderer = fragment.getPreviewRenderer();
                    int index = fragment.getSectionIndex();
                    // With the renderer gone or the preview stopped, the task cancels itself so
                    // the timer stops running it.
                    if (renderer == null || !fragment.getPreviewing()) {
                        cancel();
                        return;
                    }
                    // Past the last section the index is rewound to 0, and resetPreview runs on
                    // the UI thread. For example, with 3 sections the ticks render indices 0, 1
                    // and 2, and the fourth tick resets.
                    if (index >= sections.size()) {
                        cancel();
                        fragment.setSectionIndex(0);
                        activity.runOnUiThread(fragment::resetPreview);
                        return;
                    }
                    WeakReference<Bitmap> finishedRef = fragment.getFinishedBitmapRef();
                    // The finished bitmap is held weakly and may have been collected, in which
                    // case the renderer gets null.
                    Bitmap frame = renderer.renderSection(sections.get(index), finishedRef == null ? null : finishedRef.get());
                    // The index advances even when no frame comes back, so a section that renders
                    // nothing is skipped, not retried.
                    fragment.setSectionIndex(index + 1);
                    if (frame != null) {
                        // An immutable copy goes to the UI thread, so the image shown does not
                        // depend on what happens to the rendered bitmap afterwards.
                        Bitmap shown = frame.copy(frame.getConfig(), false);
                        activity.runOnUiThread(() -> {
                            // The fragment may have stopped previewing or lost its view between
                            // posting and running.
                            if (fragment.getPreviewing() && fragment.getView() != null) {
                                fragment.getIvPreviewAnimation().setImageBitmap(shown);
                            }
                        });
                    }
                }
            }, 0L, Math.max(1, frameDelay.element));
        } catch (IllegalStateException cancelled) {
            // the timer was cancelled while the fade ran
        }
    }
}
