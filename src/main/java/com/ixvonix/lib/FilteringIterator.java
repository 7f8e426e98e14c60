/*
 * Lazy iterator that yields only the source elements the predicate accepts. It pulls from the
 * source one element at a time, each time AbstractIterator asks for the next value.
 */
package com.ixvonix.lib;

import com.google.common.base.Predicate;
import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

public final class FilteringIterator extends AbstractIterator<Object> {
    public final Iterator source;
    public final Predicate filter;

    public FilteringIterator(Iterator iterator, Predicate predicate2) {
        this.source = iterator;
        this.filter = predicate2;
    }

    @Override // com.ixvonix.lib.AbstractIterator
    public final Object computeNext() {
        // Rejected elements are skipped in a loop. For example, a source of 1, 2, 3 with an
        // even-only filter yields 2 and then ends.
        while (this.source.hasNext()) {
            Object next = this.source.next();
            if (this.filter.apply(next)) {
                return next;
            }
        }
        // no more matching elements: mark the iteration as finished
        endOfData();
        // AbstractIterator ignores this return once endOfData has been called. Accepted null
        // elements are still returned by the branch above.
        return null;
    }
}
