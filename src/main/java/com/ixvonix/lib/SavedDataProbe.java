/*
 * Fetch callback that records whether saved data existed and counts the latch down once on either
 * outcome, so a thread waiting on the latch wakes when the fetch answers. An error leaves the
 * holder's value untouched.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import com.norsalix.art.model.SaveGameBaseData;

import java.util.concurrent.CountDownLatch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * SavedDataProbe
 */

public final class SavedDataProbe implements SavedGamesHelper.FetchCallback {

    public final BooleanHolder holder;
    public final CountDownLatch latch;

    public SavedDataProbe(BooleanHolder holder, CountDownLatch latch) {
        super();
        this.holder = holder;
        this.latch = latch;
    }

    @Override
    public void onError(@NotNull Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        latch.countDown();
    }

    @Override
    public void onLoaded(@Nullable SaveGameBaseData data) {
        // A null result, meaning nothing saved, stores false.
        holder.value = data != null;
        latch.countDown();
    }

}
