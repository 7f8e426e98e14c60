/*
 * Runs `FutureCallbackRunnable` on done futures and checks that the callback is called exactly
 * once. A value is passed as it is; a failure is passed as the original exception, whether it is
 * read directly or through `get()`. `getUninterruptibly` refuses a future that is not done.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A done future's outcome reaches the callback once: the value, or the failure's own cause. */
public class FutureUtilsTest {
    /**
     * Records a success as a string and a failure as the throwable itself, so the test can compare
     * failures by identity.
     */
    private static final class Recorder implements FutureCallback<Object> {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onSuccess(Object result) {
            calls.add("success " + result);
        }

        @Override
        public void onFailure(Throwable t) {
            calls.add(t);
        }
    }

    @Test
    public void passesValueOrUnwrappedFailure() {
        IOException failure = new IOException("disk");
        SettableFuture<Object> failed = SettableFuture.create();
        failed.setException(failure);
        SettableFuture<Object> done = SettableFuture.create();
        done.set(7);

        // the failed future directly (its failure read on the fast path) and behind a wrapper
        // (read through get(), which wraps it in an ExecutionException)
        ListenableFuture<Object> wrapped = new ForwardingListenableFuture.SimpleForwardingListenableFuture<Object>(failed) {
        };
        // The same checks run for the failed future and for its forwarding wrapper.
        for (ListenableFuture<Object> future : List.of(failed, wrapped)) {
            Recorder recorder = new Recorder();
            new FutureUtils.FutureCallbackRunnable<>(future, recorder).run();
            assertEquals(1, recorder.calls.size());
            // Identity with the original `IOException` shows that any `ExecutionException` wrapper
            // was taken off.
            assertSame(failure, recorder.calls.get(0));
        }

        Recorder recorder = new Recorder();
        new FutureUtils.FutureCallbackRunnable<>(done, recorder).run();
        assertEquals(List.of("success 7"), recorder.calls);
    }

    @Test(expected = IllegalStateException.class)
    public void pendingFutureIsRefused() throws Exception {
        // On a pending future it throws `IllegalStateException` instead of blocking.
        FutureUtils.getUninterruptibly(SettableFuture.create());
    }
}
