/*
 * Serialises float arrays element by element through the shared base class, using
 * FloatElementSerializer for each value. Reading wraps an array in a FloatBufferBuilder and
 * appends each decoded value. Writing encodes the first size entries in order, and createEmpty
 * gives a zero-length array.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FloatArraySerializer extends PrimitiveArraySerializerBase {
    @NotNull
    public static final FloatArraySerializer INSTANCE = new FloatArraySerializer();

    public FloatArraySerializer() {
        super(FloatElementSerializer.INSTANCE);
    }

    @Override
    public final int getSize(Object obj) {
        float[] array = (float[])obj;
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int index, Object obj, boolean update) {
        FloatBufferBuilder builder = (FloatBufferBuilder)obj;
        Intrinsics.checkNotNullParameter(builder, "builder");
        float value = decoder.decodeFloatElement(descriptor, index);
        PrimitiveBufferBuilder.ensureCapacity(builder);
        // The value lands at the builder's current position rather than at index, so elements must
        // arrive in order. With position 3 the value is stored at buffer[3] and position becomes
        // 4.
        builder.buffer[builder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        float[] array = (float[])obj;
        Intrinsics.checkNotNullParameter(array, "<this>");
        return new FloatBufferBuilder(array);
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object obj, int size) {
        float[] array = (float[])obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(array, "content");
        // The size argument must not exceed the array's length, or indexing throws.
        for (int index = 0; index < size; index++) {
            encoder.encodeFloatElement(descriptor, index, array[index]);
        }
    }

    @Override
    public final Object createEmpty() {
        return new float[0];
    }

}
