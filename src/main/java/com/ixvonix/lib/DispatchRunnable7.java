/*
 * Runnable that runs one of several deferred calls chosen by the type code, unpacking the target,
 * extra object and integer argument it captured at construction. Types 0 to 3 and the default
 * branch cast the captured objects and hand them to listener or static methods. Types 4 and 5 load
 * a preview image into a task view's preview once its context is still valid, sizing the request
 * from the view's width. Both constructors fill the same four fields and differ only in parameter
 * order.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.util.Pair;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;

import com.bumptech.glide.RequestBuilder;
import com.inmobi.media.R9;
import com.norsalix.art.view.FuriousRacingTaskView;
import com.norsalix.art.view.PuzzleEventTaskView;

import io.bidmachine.media3.exoplayer.MediaSourceList;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchRunnable7 implements Runnable {
    public final int type;
    public final Object target;
    public final Object extra;
    public final int arg;

    /**
     * Argument order here is target, int argument, extra, type code.
     */
    public DispatchRunnable7(Object obj, int i, Object obj2, int i2) {
        this.type = i2;
        this.target = obj;
        this.arg = i;
        this.extra = obj2;
    }

    /**
     * Same fields as the other constructor, with extra before the int argument.
     */
    public DispatchRunnable7(Object obj, Object obj2, int i, int type) {
        this.type = type;
        this.target = obj;
        this.extra = obj2;
        this.arg = i;
    }

    @Override
    public final void run() {
        int requireSide;
        int requireHeight;
        float f;
        // Any code other than 0 to 5 falls to the default branch; a code that does not match the
        // captured objects fails with ClassCastException at the casts.
        switch (type) {
            case 0:
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) target;
                DrmSessionEventListener drmSessionEventListener = (DrmSessionEventListener) extra;
                int i = arg;
                int unused = eventDispatcher.a;
                // getClass() throws NullPointerException here when the listener is null, before
                // any call is made.
                drmSessionEventListener.getClass();
                drmSessionEventListener.y(eventDispatcher.a, eventDispatcher.b, i);
                return;
            case 1:
                DeviceProfileWriter deviceProfileWriter = (DeviceProfileWriter) target;
                int i2 = arg;
                Object obj = extra;
                deviceProfileWriter.c.a(i2, obj);
                return;
            case 2:
                com.applovin.impl.gc.b((CopyOnWriteArraySet) target, arg, (com.applovin.impl.gc.a) extra);
                return;
            case 3:
                com.inmobi.media.q1.a((com.inmobi.media.q1) target, (R9) extra, arg);
                return;
            case 4:
                FuriousRacingTaskView furiousRacingTaskView = (FuriousRacingTaskView) target;
                String str = (String) extra;
                Intrinsics.checkNotNullParameter(furiousRacingTaskView, "this$0");
                Intrinsics.checkNotNullParameter(str, "$uri");
                // Nothing is loaded when the preview's context is no longer valid according to
                // ViewUtils.isContextValid.
                if (ViewUtils.isContextValid(furiousRacingTaskView.previewView.getContext())) {
                    // preview side length, capped at 512 px
                    requireSide = furiousRacingTaskView.previewView.getWidth() > 0 ? Math.min(furiousRacingTaskView.previewView.getWidth(), 512) : 512;
                    // arg 1 selects a 16:9 height ratio and any other value a square; for example,
                    // width 300 gives side 300 and height 533, since 300 × 16/9 = 533.3.
                    f = (arg == 1) ? 16f / 9 : 1f;
                    // The int cast truncates; with width 0, before layout, the side falls back to
                    // 512 and a 16:9 height becomes 910.
                    requireHeight = (int) (requireSide * f);
                    ((RequestBuilder) BufferPool.load(furiousRacingTaskView.previewView, str)
                            .addListener(new FuriousPreviewListener(furiousRacingTaskView))
                            .override(requireSide, requireHeight))
                            .into(furiousRacingTaskView.previewView);
                }
                return;
            case 5:
                PuzzleEventTaskView puzzleEventTaskView = (PuzzleEventTaskView) target;
                String str2 = (String) extra;
                Intrinsics.checkNotNullParameter(puzzleEventTaskView, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$uri");
                // Same steps as type 4, but for the puzzle view with its own preview listener.
                if (ViewUtils.isContextValid(puzzleEventTaskView.previewView.getContext())) {
                    // A width of 1080 is capped to 512, while width 0 also yields 512 because the
                    // view has not been measured yet.
                    requireSide = puzzleEventTaskView.previewView.getWidth() > 0 ? Math.min(puzzleEventTaskView.previewView.getWidth(), 512) : 512;
                    f = (arg == 1) ? 16f / 9 : 1f;
                    requireHeight = (int) (requireSide * f);
                    ((RequestBuilder) BufferPool.load(puzzleEventTaskView.previewView, str2)
                            .addListener(new PuzzlePreviewListener(puzzleEventTaskView))
                            .override(requireSide, requireHeight))
                            .into(puzzleEventTaskView.previewView);
                }
                return;
            default:
                MediaSourceList.a.g((MediaSourceList.a) target, (Pair) extra, arg);
                return;
        }
    }
}
