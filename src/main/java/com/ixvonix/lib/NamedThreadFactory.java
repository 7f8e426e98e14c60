/*
 * Creates a thread for each runnable and gives every thread the same fixed name supplied at
 * construction.
 */
package com.ixvonix.lib;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, threadName);
    }
}
