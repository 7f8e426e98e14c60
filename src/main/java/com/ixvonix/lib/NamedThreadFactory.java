package com.ixvonix.lib;

import io.bidmachine.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Every thread created by this factory is given the same name.
        return Util.d(runnable, threadName);
    }
}
