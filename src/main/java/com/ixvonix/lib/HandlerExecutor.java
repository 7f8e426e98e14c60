/*
 * Adapts an Android Handler to the Executor interface, so that every submitted runnable is posted
 * to the handler's thread. Every mode value takes the same posting branch.
 */
package com.ixvonix.lib;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor
implements Executor {
    public final int mode;
    public final Object handler;

    public HandlerExecutor(Handler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            default: {
                ((Handler)this.handler).post(runnable);
            }
        }
    }
}
