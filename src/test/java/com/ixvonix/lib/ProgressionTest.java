/*
 * Walks CharProgression, IntRangeIterator and CharRangeIterator by hand and checks which values
 * come out. The cases include steps that land exactly on the last value and ranges that run
 * against their step. It also checks that EmptyProgression yields nothing after take, and that
 * next on an exhausted iterator throws NoSuchElementException.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

/** Progressions run from first to last inclusive by step; a range against its step is empty. */
public class ProgressionTest {
    @Test
    public void iteratesFromFirstToLastInclusive() {
        StringBuilder chars = new StringBuilder();
        for (Object c : new CharProgression('a', 'e')) {
            chars.append(c);
        }
        assertEquals("abcde", chars.toString());

        List<Integer> ints = new ArrayList<>();
        // Step 3 from 1 gives 1, 4, 7 and 10, so last is included when the step lands on it
        // exactly.
        IntRangeIterator up = new IntRangeIterator(1, 10, 3);
        while (up.hasNext()) {
            ints.add(up.nextInt());
        }
        assertEquals(List.of(1, 4, 7, 10), ints);

        ints.clear();
        IntRangeIterator down = new IntRangeIterator(3, -3, -2);
        while (down.hasNext()) {
            ints.add(down.nextInt());
        }
        assertEquals(List.of(3, 1, -1, -3), ints);

        // First 'e' lies above last 'a' with a positive step, so the range is empty from the
        // start.
        Iterator<Character> empty = new CharRangeIterator('e', 'a', 1);
        assertFalse(empty.hasNext());
        assertFalse(new IntRangeIterator(5, 1, 1).hasNext());
        assertFalse(EmptyProgression.INSTANCE.take(3).iterator().hasNext());
        try {
            empty.next();
            throw new AssertionError("an empty range has no next");
        } catch (NoSuchElementException expected) {
            // the walk ends at last
        }
    }
}
