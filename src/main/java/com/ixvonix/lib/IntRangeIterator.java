/*
 * Yields an arithmetic progression of ints that ends at last. Whether the range is empty is
 * decided once in the constructor, and the final element is detected by equality with last.
 */
package com.ixvonix.lib;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = true;
        // A positive step with first past last, or a non-positive step with first before last,
        // leaves the range empty: first 5, last 1 and step 1 yield nothing.
        if (step > 0 ? first > last : first < last) {
            hasElements = false;
        }
        hasNext = hasElements;
        // For an empty range, next is parked at last, so the first nextInt call takes the end
        // branch and throws.
        next = hasElements ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        final int value = next;
        // Reaching last ends the iteration: 1 to 3 with step 1 returns 1, 2 and 3, and then
        // throws.
        if (value == last) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }

            hasNext = false;
        } else {
            next += step;
        }

        return value;
    }
}
