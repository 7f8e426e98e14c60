/*
 * Iterates characters from first to last in steps of one, as an Iterable whose iterator is a
 * CharRangeIterator built from the three public fields.
 */
package com.ixvonix.lib;

import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public class CharProgression implements Iterable<Character>, KMappedMarker {
    public final char first;
    public final char last;
    public final int step;

    public CharProgression(char first, char last) {
        this.first = first;
        // The end bound is passed through Kotlin's progression helper with step 1 before it is
        // stored, so iteration uses this value rather than the raw argument.
        this.last = (char) ProgressionUtilKt.getProgressionLastElement(first, last, 1);
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        return new CharRangeIterator(this.first, this.last, this.step);
    }
}
