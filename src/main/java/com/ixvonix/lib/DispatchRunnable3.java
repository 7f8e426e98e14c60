/*
 * Wraps a single deferred callback as a Runnable so it can run later on whichever thread executes
 * it. The kind field chooses the call. Kind 0 reports an audio decoder initialisation to the
 * dispatcher's listener, kind 1 reports a video decoder initialisation, and any other value
 * forwards download progress to a DownloadRecord. The target and payload must match the chosen
 * kind, while both long arguments pass through unchanged.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.tonyodev.fetch2.Download;

import java.io.Serializable;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Serializable payload;
    public final long firstArg;
    public final long secondArg;

    public DispatchRunnable3(Object target, Serializable payload, long firstArg, long secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher)target;
                    // For kinds 0 and 1 the payload must be a String, otherwise the cast throws
                    // ClassCastException.
                    String payload = (String)this.payload;
                    long firstArg = this.firstArg;
                    long secondArg = this.secondArg;
                    AudioRendererEventListener listener = dispatcher.listener;
                    int sdk = Util.SDK_INT;
                    listener.onAudioDecoderInitialized(payload, firstArg, secondArg);
                    return;
                }
            case 1:
                {
                    VideoDecoderEventListener.Dispatcher dispatcher = (VideoDecoderEventListener.Dispatcher)target;
                    String payload = (String)this.payload;
                    long firstArg = this.firstArg;
                    long secondArg = this.secondArg;
                    VideoDecoderEventListener listener = dispatcher.listener;
                    int version = MediaUtil.SDK_INT;
                    listener.onVideoDecoderInitialized(payload, firstArg, secondArg);
                    return;
                }
            default:
                {
                    // Any kind other than 0 or 1 takes this branch, so the target must be a
                    // DownloadRecord and the payload a Download.
                    DownloadRecord record = (DownloadRecord)target;
                    Download download = (Download)this.payload;
                    long firstArg = this.firstArg;
                    long secondArg = this.secondArg;
                    // A null download throws here, before notifyProgress runs.
                    Intrinsics.checkNotNullParameter(download, "$download");
                    record.notifyProgress(download, firstArg, secondArg);
                    return;
                }
        }
    }

}
