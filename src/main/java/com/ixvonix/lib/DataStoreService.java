package com.ixvonix.lib;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The data store behind a DataStoreRepository: suspending read and write of its string value;
 * each returns its result or COROUTINE_SUSPENDED.
 */
public interface DataStoreService {
    @Nullable
    Object read(@NotNull Continuation continuation);

    @Nullable
    Object write(@NotNull String value, @NotNull Continuation continuation);
}
