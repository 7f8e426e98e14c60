/*
 * Kotlin-style suspend task: run takes a continuation and returns either a result or the coroutine
 * suspension marker.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendTask {

    @Nullable
    Object run(@NotNull Continuation<? super Unit> continuation);
}
