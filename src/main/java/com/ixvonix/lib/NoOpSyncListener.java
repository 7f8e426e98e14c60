/*
 * Ignores both sync outcomes, for callers that need a SyncResultListener but act on neither.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class NoOpSyncListener implements CloudSaveManager.SyncResultListener {

    @Override
    public void onError(@NotNull Throwable error) {

    }

    @Override
    public void onSuccess() {

    }
}
