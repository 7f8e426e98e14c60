/*
 * Suspending loader contract: load turns a LoadRequest into a LoadResult, delivered through the
 * given continuation.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DataLoader {
    @Nullable
    Object load(@NotNull LoadRequest request, @NotNull Continuation<? super LoadResult> continuation);
}
