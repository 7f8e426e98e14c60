/*
 * A sequence that can also take or skip a given count of leading elements.
 */
package com.ixvonix.lib;

import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public interface IndexedFlow<T> extends Sequence<T> {

    @NotNull
    Sequence<T> take(int n);

    @NotNull
    Sequence<T> drop(int n);

}
