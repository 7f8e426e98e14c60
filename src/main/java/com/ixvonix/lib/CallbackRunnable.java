/*
 * Runnable that runs a stored Kotlin callback: kind 0 hands the callback to a library static
 * helper, and any other kind calls invoke() directly on the running thread.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final int kind;

    public final Function0 callback;

    public CallbackRunnable(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.chartboost.sdk.impl.cc.c(callback);
                return;

            default:
                callback.invoke();
                return;
        }
    }
}
