package com.ixvonix.lib;

import io.reactivex.CompletableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The two callbacks an upload of one data type (CloudSaveManager.uploadData) is given from an
 * Rx upload: Empty, the finish listener of a caller that waits for nothing more, and Forward,
 * which completes the caller's emitter once the write was handed over.
 */
public final class UploadCallbacks {

    private UploadCallbacks() {
    }

    public static final class Empty implements SavedGamesHelper.FinishListener {
        @Override
        public void onFinish() {
            Logger2.info(CloudSaveManager.TAG, "upload finished");
        }
    }

    public static final class Forward implements Function0<Unit> {
        public final CompletableEmitter emitter;

        public Forward(CompletableEmitter emitter) {
            this.emitter = emitter;
        }

        @Override
        public Unit invoke() {
            emitter.onComplete();
            return Unit.INSTANCE;
        }
    }
}
