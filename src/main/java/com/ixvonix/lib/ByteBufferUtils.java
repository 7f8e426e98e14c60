/*
 * Byte buffer helpers: a shared zero-length big-endian buffer and a copy between absolute offsets
 * that leaves both buffers' position and limit untouched.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.jetbrains.annotations.NotNull;

public final class ByteBufferUtils {
    @NotNull
    public static final ByteBuffer EMPTY_BUFFER;

    public static final void copyBytes(ByteBuffer source, @NotNull ByteBuffer destination, int sourceOffset, int length, int destinationOffset) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        // The direct array copy needs both buffers array-backed and writable; otherwise duplicates
        // do the copy, so the caller's position and limit stay unchanged.
        if (!source.hasArray() || !destination.hasArray() || source.isReadOnly() || destination.isReadOnly()) {
            ByteBuffer sourceCopy = source.duplicate();
            ((Buffer) sourceCopy).position(sourceOffset);
            ((Buffer) sourceCopy).limit(sourceOffset + length);
            ByteBuffer destinationCopy = destination.duplicate();
            ((Buffer) destinationCopy).position(destinationOffset);
            destinationCopy.put(sourceCopy);
            return;
        }
        // arrayOffset is added because the backing array may start before the buffer, as with a
        // slice; for example, sourceOffset 4 and length 8 copy source bytes 4 to 11.
        System.arraycopy(source.array(), source.arrayOffset() + sourceOffset, destination.array(), destination.arrayOffset() + destinationOffset, length);
    }

    static {
        ByteBuffer order = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN);
        Intrinsics.checkNotNullExpressionValue(order, "allocate(0).order(ByteOrder.BIG_ENDIAN)");
        EMPTY_BUFFER = order;
    }
}
