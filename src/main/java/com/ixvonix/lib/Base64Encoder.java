/*
 * Encodes a BinaryData's bytes as Base64 text with Android's Base64 and passes flags unchanged,
 * e.g. Base64.NO_WRAP.
 */
package com.ixvonix.lib;

import android.util.Base64;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred
public final class Base64Encoder implements Encoder {

    @NotNull
    @Override
    public final String encode(@NotNull BinaryData input, int flags) {
        return Base64.encodeToString(input.toByteArray(), flags);
    }
}
