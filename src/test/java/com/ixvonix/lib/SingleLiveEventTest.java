/*
 * Checks that SingleLiveEvent hands each value to a single observer, and only once. The lifecycle
 * owner is held at RESUMED so observers are active as soon as they are added.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each value set reaches one observer once; a later observer does not get it again. */
@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void valueIsDeliveredOnce() {
        Owner owner = new Owner();
        // LiveData observers only receive values while their owner is at least STARTED, so the
        // registry is moved to RESUMED first.
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();

        event.observe(owner, first::add);
        event.setValue("open");
        // A plain LiveData would give a new active observer the current value; this one must not,
        // since "open" was already handled.
        event.observe(owner, second::add);
        assertEquals(List.of("open"), first);
        assertEquals(List.of(), second);

        event.setValue("close");
        // with two observers, the next value still reaches only one of them
        assertEquals(2, first.size() + second.size());
    }
}
