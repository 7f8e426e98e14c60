package com.ixvonix.lib;

/**
 * An element of an IndexedHeap: the heap sets the heap that holds it and its index there, and
 * clears both (null, -1) when it is removed.
 */
public interface HeapNode {
    void setHeap(IndexedHeap<?> heap);

    void setIndex(int index);
}
