/*
 * Serialization exception that carries the names of the fields found missing, with an optional
 * message and a chained cause.
 */
package com.ixvonix.lib;

import kotlinx.serialization.SerializationException;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MissingFieldsException extends SerializationException {
    @NotNull
    public final List<String> missingFields;

    public MissingFieldsException(@NotNull List missingFields, @Nullable String message, @Nullable MissingFieldsException cause) {
        super(message, cause);
        // The null check runs after the superclass constructor, so a null list throws before the
        // field is set.
        Intrinsics.checkNotNullParameter(missingFields, "missingFields");
        this.missingFields = missingFields;
    }
}
