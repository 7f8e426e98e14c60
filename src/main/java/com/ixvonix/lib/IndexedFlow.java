package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * A sequence that can also be cut to its first n items, or skip them.
 */
public interface IndexedFlow<T> extends ItemSequence<T> {

    @NotNull
    ItemSequence<T> take(int n);

    @NotNull
    ItemSequence<T> drop(int n);

}
