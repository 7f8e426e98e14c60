/*
 * Accumulates chars in a growable buffer and returns a trimmed copy of the filled part on demand.
 * The array passed in is treated as already holding data.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class CharArrayBuilder extends ArrayBuilderBase<char[]> {

    @NotNull
    public char[] buffer;
    public int size;

    public CharArrayBuilder(@NotNull char[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        buffer = bufferWithData;
        // The whole supplied array counts as filled, so size starts at its length rather than at
        // zero.
        size = bufferWithData.length;

        // Guarantees room for at least 10 chars; an array that is already long enough is kept as
        // is.
        ensureCapacity(10);
    }

    @Override
    public final Object toArray() {
        // Copies only the first size chars, so unused capacity never appears in the result.
        final char[] copy = Arrays.copyOf(buffer, size);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
        return copy;
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        if (buffer.length < requiredCapacity) {
            // Grows to the larger of double the current length and the requested size: a 4-char
            // buffer asked for 10 becomes 10, and asked for 6 becomes 8.
            final char[] copy = Arrays.copyOf(buffer, Math.max(buffer.length * 2, requiredCapacity));
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            buffer = copy;
        }
    }

    @Override
    public final int length() {
        return size;
    }
}
