package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface Channel<E> extends ChannelProducerSide<E>, ChannelConsumerSide<E> {

    public static final class Companion {
        /**
         * The buffer size comes from the named system property. 64 is passed with the bounds 1 and
         * Integer.MAX_VALUE - 1.
         */
        public static final int DEFAULT_BUFFER = (int) SystemPropertyHelper.systemProp(64, 1, Integer.MAX_VALUE - 1, "kotlinx.coroutines.channels.defaultBuffer");
        public static final Companion INSTANCE = new Companion();

    }
    // Companion object for Channel interface
    @NotNull
    Companion COMPANION = Companion.INSTANCE;
}
