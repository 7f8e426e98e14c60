package com.ixvonix.lib;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class EmptyProgression implements ItemSequence, IndexedFlow {
    @NotNull
    public static final EmptyProgression INSTANCE = new EmptyProgression();

    /**
     * Any n, even negative, returns the same shared empty instance, since there is nothing to take
     * or drop.
     */
    @Override
    public final ItemSequence take(int n) {
        return INSTANCE;
    }

    @Override
    public final ItemSequence drop(int n) {
        return INSTANCE;
    }

    @Override
    @NotNull
    public final Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }
}
