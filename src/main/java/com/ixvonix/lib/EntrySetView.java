/*
 * Presents the entries of an OrderedMap as a mutable set that reads and changes the map itself,
 * with no copy. Size, emptiness, membership and iteration go to the map. Removal and clearing
 * change the map, while adding entries is refused.
 */
package com.ixvonix.lib;

import kotlin.collections.AbstractMutableSet;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class EntrySetView<K, V> extends AbstractMutableSet {
    @NotNull
    public final OrderedMap<K, V> backing;

    public EntrySetView(@NotNull OrderedMap<K, V> map) {
        Intrinsics.checkNotNullParameter(map, "backing");
        this.backing = map;
    }

    @Override
    public final int getSize() {
        return this.backing.size;
    }

    @Override
    public final boolean add(Object element) {
        Intrinsics.checkNotNullParameter((Map.Entry) element, "element");
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(@NotNull Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean containsAll(@NotNull Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // Checks the key and value pairs against the map's entries through the map's own entry
        // test.
        return this.backing.containsAllEntries(collection);
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    @NotNull
    public final Iterator<Map.Entry<K, V>> iterator() {
        OrderedMap<K, V> map = this.backing;
        map.getClass();
        return new OrderedMap.OrderedMapIterator<>(map);
    }

    @Override
    public final boolean removeAll(@NotNull Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // The mutability check runs before any removal, so a map that is not mutable fails here
        // instead of partway through the inherited set removal.
        this.backing.checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(@NotNull Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        this.backing.checkMutable();
        return super.retainAll(collection);
    }
}
