package com.ixvonix.lib;

/**
 * Loads a value off the main thread for a screen; the screen gets the result, or the error,
 * through a LoadCallback.
 */
public final class AsyncLoader {
    private AsyncLoader() {
    }

    /** Told once how a load ended: with its result, or with the error that stopped it. */
    public interface LoadCallback {
        void onSuccess(Object result);

        void onError(Throwable e);
    }
}
