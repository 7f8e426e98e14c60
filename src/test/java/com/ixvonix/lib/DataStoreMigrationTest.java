/*
 * Calls migrateString straight from Java as a Kotlin suspend function, passing a Caller as its
 * continuation. SlowStore's write records the value and returns the suspended marker. It also
 * keeps the continuation, so the test decides when and how the write ends. Three cases run: a
 * write resumed with success, a write resumed with failure, and a key that was never stored.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A string preference moves into the store, and leaves the preferences only once the store's write is done. */
@RunWith(RobolectricTestRunner.class)
public class DataStoreMigrationTest {
    /** A store whose write suspends until the test resumes it. */
    static final class SlowStore implements StringStore {
        final List<String> written = new ArrayList<>();
        /**
         * Set only by write, so it stays null when no write is made.
         */
        Continuation pending;

        @Override
        public Object read(Continuation continuation) {
            // Returns the last written value, or null when nothing was written.
            return written.isEmpty() ? null : written.get(written.size() - 1);
        }

        @Override
        public Object write(String value, Continuation continuation) {
            written.add(value);
            pending = continuation;
            // Returning the suspended marker tells migrateString that the write's result will
            // arrive later through the saved continuation.
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
    }

    static final class Caller implements Continuation<Object> {
        Object result;
        boolean done;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object o) {
            // From Java the result arrives as a plain Object: Unit on success, or a Result.Failure
            // box on failure.
            done = true;
            result = o;
        }
    }

    @Test
    public void keyLeavesPrefsAfterSuspendedWrite() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("legacy", Context.MODE_PRIVATE);
        prefs.edit().putString("prefCardEventUnlockCoupon", "3").commit();
        SlowStore store = new SlowStore();
        Caller caller = new Caller();

        Object first = new DataStoreMigration("legacy").migrateString(context, "prefCardEventUnlockCoupon", store, caller);

        // The store's write suspended, so the first call returns the same marker. At this point
        // the key is still in the preferences.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), first);
        assertEquals(List.of("3"), store.written);
        assertTrue(prefs.contains("prefCardEventUnlockCoupon"));

        // Resuming the store's continuation with Unit lets migrateString go on. It removes the key
        // and resumes caller with Unit.
        store.pending.resumeWith(Unit.INSTANCE);

        assertTrue(caller.done);
        assertSame(Unit.INSTANCE, caller.result);
        assertFalse(prefs.contains("prefCardEventUnlockCoupon"));
    }

    @Test
    public void failedWriteKeepsKey() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("legacy", Context.MODE_PRIVATE);
        prefs.edit().putString("name", "v").commit();
        SlowStore store = new SlowStore();
        Caller caller = new Caller();

        new DataStoreMigration("legacy").migrateString(context, "name", store, caller);
        // A failure built by createFailure reaches the caller as a Result.Failure, and the key
        // keeps its value v.
        store.pending.resumeWith(kotlin.ResultKt.createFailure(new IllegalStateException("disk full")));

        assertTrue(caller.done);
        assertTrue(caller.result instanceof Result.Failure);
        assertEquals("v", prefs.getString("name", null));
    }

    @Test
    public void missingKeyWritesNothing() {
        Context context = RuntimeEnvironment.getApplication();
        SlowStore store = new SlowStore();

        Object done = new DataStoreMigration("legacy").migrateString(context, "absent", store, new Caller());

        // With no key the call returns Unit at once without suspending. write is never called, so
        // pending stays null.
        assertSame(Unit.INSTANCE, done);
        assertTrue(store.written.isEmpty());
        assertNull(store.pending);
    }
}
