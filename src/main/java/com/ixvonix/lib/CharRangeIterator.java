/*
 * Steps through a char range by a fixed signed step, yielding first, then first plus step, and so
 * on until last, which is returned too.
 */
package com.ixvonix.lib;

import kotlin.collections.CharIterator;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

public final class CharRangeIterator extends CharIterator {
    public final int last;
    public int next;
    public boolean hasNext;
    public final int step;

    /**
     * Example: first 'd', last 'a', step 1 gives hasNext false and next set to 'a'.
     */
    public CharRangeIterator(char first, char last, int step) {
        this.step = step;
        this.last = last;
        // the range is empty when first lies beyond last in the direction of step
        boolean hasNext = !(step > 0 ? Intrinsics.compare(first, last) > 0 : Intrinsics.compare(first, last) < 0);
        this.hasNext = hasNext;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public char nextChar() {
        int value = next;
        // Reaching last clears hasNext, so the next call throws. For 'a' to 'c' with step 1 this
        // yields 'a', 'b', 'c' and then throws.
        if (value == this.last) {
            if (!hasNext) throw new NoSuchElementException();
            this.hasNext = false;
        }
        else {
            this.next = step + value;
        }
        return (char)value;
    }
}
