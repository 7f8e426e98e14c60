package com.ixvonix.lib;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A map that keeps its entries in insertion order. Its entry set is an EntrySetView, which reads
 * the entry count from the size field. After build() the map is read-only: every change throws
 * UnsupportedOperationException.
 */
public final class OrderedMap<K, V> extends AbstractMap<K, V> {
    public int size;
    private final LinkedHashMap<K, V> entries = new LinkedHashMap<>();
    private boolean readOnly;

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new EntrySetView<>(this);
    }

    @Override
    public V put(K key, V value) {
        checkMutable();
        V old = entries.put(key, value);
        size = entries.size();
        return old;
    }

    @Override
    public void clear() {
        checkMutable();
        entries.clear();
        size = 0;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    /** Makes the map read-only and returns it. */
    public Map<K, V> build() {
        readOnly = true;
        return this;
    }

    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** Whether every element is an entry whose key maps to its value here. */
    public boolean containsAllEntries(Collection<?> elements) {
        for (Object element : elements) {
            if (!(element instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) element;
            if (!entries.containsKey(entry.getKey()) || !Objects.equals(entries.get(entry.getKey()), entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    /** Walks the entries in insertion order; remove() takes the last one out of the map. */
    public static final class OrderedMapIterator<K, V> implements Iterator<Map.Entry<K, V>> {
        private final OrderedMap<K, V> map;
        private final Iterator<Map.Entry<K, V>> iterator;

        public OrderedMapIterator(OrderedMap<K, V> map) {
            this.map = map;
            this.iterator = map.entries.entrySet().iterator();
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public Map.Entry<K, V> next() {
            return iterator.next();
        }

        @Override
        public void remove() {
            map.checkMutable();
            iterator.remove();
            map.size = map.entries.size();
        }
    }
}
