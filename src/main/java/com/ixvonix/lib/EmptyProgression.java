/*
 * A stateless singleton sequence with no elements: iteration yields Kotlin's empty iterator, and
 * take or drop with any count return the same INSTANCE, so every chain built on it stays empty.
 */
package com.ixvonix.lib;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class EmptyProgression implements Sequence, IndexedFlow {
    @NotNull
    public static final EmptyProgression INSTANCE = new EmptyProgression();

    @Override
    public final Sequence take(int n) {
        return INSTANCE;
    }

    @Override
    public final Sequence drop(int n) {
        return INSTANCE;
    }

    @Override
    @NotNull
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
