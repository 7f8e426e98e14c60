/*
 * Runs a `FilteringIterator` with a non-null predicate over a list with nulls at the start, the
 * middle and the end.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Only the elements the filter accepts come through, in source order. */
public class FilteringIteratorTest {
    @Test
    public void skipsRejectedElements() {
        // The raw types match the untyped iterator; the input mixes leading, repeated and trailing
        // nulls.
        FilteringIterator iterator = new FilteringIterator(
                Arrays.asList(null, "a", null, null, "b", "c", null).iterator(), new NonNullPredicate());
        List<Object> kept = new ArrayList<>();
        iterator.forEachRemaining(kept::add);
        assertEquals(List.of("a", "b", "c"), kept);
    }
}
