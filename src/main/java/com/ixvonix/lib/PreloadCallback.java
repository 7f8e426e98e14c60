package com.ixvonix.lib;

import java.util.concurrent.CountDownLatch;

/**
 * Told how the preload of one image of a batch ended: a failure clears the batch's shared
 * success flag, and either way the batch's latch counts down once.
 */
public final class PreloadCallback {

    public final BooleanHolder success;
    public final CountDownLatch latch;

    public PreloadCallback(BooleanHolder success, CountDownLatch latch) {
        this.success = success;
        this.latch = latch;
    }

    public void invoke(boolean loaded) {
        if (!loaded) {
            success.value = false;
        }
        latch.countDown();
    }
}
