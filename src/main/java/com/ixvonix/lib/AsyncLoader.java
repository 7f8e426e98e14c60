package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a value off the main thread for a screen; the screen gets the result, or the error,
 * through a LoadCallback on the main thread.
 */
public final class AsyncLoader {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new NamedThreadFactory("AsyncLoader"));
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncLoader() {
    }

    public static void load(Callable<?> task, LoadCallback callback) {
        EXECUTOR.execute(() -> {
            try {
                Object result = task.call();
                MAIN.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                MAIN.post(() -> callback.onError(e));
            }
        });
    }

    /** Told once how a load ended: with its result, or with the error that stopped it. */
    public interface LoadCallback {
        void onSuccess(Object result);

        void onError(Throwable e);
    }
}
