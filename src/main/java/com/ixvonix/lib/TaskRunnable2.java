/*
 * A Runnable whose taskId, fixed at construction, picks one of three static calls when run. Id 0
 * calls the inmobi method, id 1 calls the Smaato request method, and every other id performs the
 * shared DeferredAction.
 */
package com.ixvonix.lib;

import com.smaato.sdk.nativead.model.NativeSomaAdRequest;

public final class TaskRunnable2 implements Runnable {
    public final int taskId;

    public TaskRunnable2(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                com.inmobi.media.n2.a();
                return;
            case 1:
                NativeSomaAdRequest.b();
                return;
            // Negative ids and all ids above 1 end up here.
            default:
                DeferredAction.INSTANCE.perform();
                return;
        }
    }
}
