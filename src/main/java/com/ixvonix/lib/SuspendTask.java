package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A task run with a continuation that receives a Unit result. The return value may be null.
 */
public interface SuspendTask {

    @Nullable
    Object run(@NotNull SuspendContinuation<? super Unit> continuation);
}
