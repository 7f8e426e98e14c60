/*
 * Checked exception carrying a message, and the Kotlin check rejects a null message after super
 * runs.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ValidationException extends Exception {
    public ValidationException(@NotNull String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
