/*
 * Checks that the entry-set view writes removals through to its `OrderedMap`, and that once
 * `build` has been called, bulk changes throw and leave the entries as they were.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Removing through the entry set changes the map; a read-only map refuses and stays whole. */
public class EntrySetViewTest {
    @Test
    public void removalWritesThroughUnlessReadOnly() {
        OrderedMap<String, Integer> map = new OrderedMap<>();
        map.put("one", 1);
        map.put("two", 2);
        map.put("three", 3);
        EntrySetView<String, Integer> entries = new EntrySetView<>(map);
        // `containsAll` matches on key and value together, so the pair ("two", 3) is not found.
        assertTrue(entries.containsAll(List.of(Map.entry("two", 2))));
        assertFalse(entries.containsAll(List.of(Map.entry("two", 3))));

        // `removeAll` returns true because the map changed; the removed entry disappears from the
        // map while the other entries keep their order.
        assertTrue(entries.removeAll(List.of(Map.entry("two", 2))));
        assertEquals(2, map.size);
        assertEquals("{one=1, three=3}", map.toString());

        // From here the map is read-only.
        map.build();
        try {
            // Retaining the empty list would remove every entry; instead it throws, and both
            // entries remain.
            entries.retainAll(List.of());
            fail("a read-only map cannot change");
        } catch (UnsupportedOperationException expected) {
            assertEquals(2, entries.size());
        }
    }
}
