/*
 * Joins sending and receiving channel roles in one interface and exposes a shared default buffer
 * size read once from a system property.
 */
package com.ixvonix.lib;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.internal.SystemPropsKt;

import org.jetbrains.annotations.NotNull;

public interface Channel<E> extends SendChannel<E>, ReceiveChannel<E> {

    public static final class Companion {
        /**
         * Falls back to 64 when the property is unset, within the bounds 1 to Integer.MAX_VALUE -
         * 1.
         */
        public static final int DEFAULT_BUFFER = (int) SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, Integer.MAX_VALUE - 1);
        public static final Companion INSTANCE = new Companion();

    }
    // Companion object for Channel interface
    @NotNull
    Companion COMPANION = Companion.INSTANCE;
}
