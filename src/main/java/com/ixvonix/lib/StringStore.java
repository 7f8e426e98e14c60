package com.ixvonix.lib;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A stored string read and written by suspending calls; each returns its result or
 * COROUTINE_SUSPENDED.
 */
public interface StringStore {
    @Nullable
    Object read(@NotNull Continuation continuation);

    @Nullable
    Object write(@NotNull String value, @NotNull Continuation continuation);
}
