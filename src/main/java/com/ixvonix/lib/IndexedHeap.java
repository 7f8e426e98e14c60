/*
 * Array-backed binary min-heap whose nodes record their own array index and owning heap, so a node
 * can be removed from any position in logarithmic time. add appends and sifts up. removeAt swaps
 * the target with the last element, then sifts the moved element up or down. swap keeps every
 * node's index field in step with the array. The size lives in a volatile field changed through an
 * AtomicIntegerFieldUpdater, yet add and removeAt each take several steps without locking.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Binary min-heap whose nodes keep track of their own position in the array.
public class IndexedHeap<T extends HeapNode & Comparable<? super T>> {

    @NotNull
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(IndexedHeap.class, "_size");

    @Nullable
    public T[] items;
    private volatile int _size;

    /**
     * Only TimedLoop.Task nodes are accepted, and the heap must itself be a TimedLoop.TaskQueue,
     * because that cast happens on every call.
     */
    public final void add(@NotNull TimedLoop.Task task) {
        task.setHeap((TimedLoop.TaskQueue) this);
        Object[] array = this.items;
        if (array == null) {
            array = new HeapNode[4];
            this.items = (T[]) array;
        } else if (size() >= array.length) {
            Object[] copyOf = Arrays.copyOf(array, size() * 2);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            array = copyOf;
            this.items = (T[]) copyOf;
        }
        int size = size();
        sizeUpdater.set(this, size + 1);
        array[size] = task;
        // The index is set before siftUp so that swaps during the climb keep it correct.
        task.index = size;
        siftUp(size);
    }

    public final int size() {
        return sizeUpdater.get(this);
    }

    @NotNull
    public final T removeAt(int i) {
        T[] array = this.items;
        Intrinsics.checkNotNull(array);
        // Shrinking first makes size() the last occupied slot. Example: with size 5, removeAt(1)
        // swaps slots 1 and 4. Sift-down then only considers child 3, because slot 4 now holds the
        // node being removed.
        sizeUpdater.set(this, size() - 1);
        sift:
        if (i < size()) {
            swap(i, size());
            int parent = (i - 1) / 2;
            if (i > 0) {
                Comparable moved = (Comparable) array[i];
                Intrinsics.checkNotNull(moved);
                Comparable parentItem = (Comparable) array[parent];
                Intrinsics.checkNotNull(parentItem);
                // A moved element smaller than its parent can only go up, so sift-down is skipped.
                if (moved.compareTo(parentItem) < 0) {
                    swap(i, parent);
                    siftUp(parent);
                    break sift;
                }
            }
            while (true) {
                int child = (i * 2) + 1;
                if (child >= size()) {
                    break;
                }
                T[] current = this.items;
                Intrinsics.checkNotNull(current);
                int right = child + 1;
                if (right < size()) {
                    Comparable rightItem = (Comparable) current[right];
                    Intrinsics.checkNotNull(rightItem);
                    Comparable leftItem = (Comparable) current[child];
                    Intrinsics.checkNotNull(leftItem);
                    if (rightItem.compareTo(leftItem) < 0) {
                        child = right;
                    }
                }
                Comparable item = (Comparable) current[i];
                Intrinsics.checkNotNull(item);
                Comparable childItem = (Comparable) current[child];
                Intrinsics.checkNotNull(childItem);
                // Equal keys stop the descent, so ties are not reordered.
                if (item.compareTo(childItem) <= 0) {
                    break;
                }
                swap(i, child);
                i = child;
            }
        }
        T removed = array[size()];
        Intrinsics.checkNotNull(removed);
        removed.setHeap(null);
        removed.setIndex(-1);
        // Clearing the slot stops the array from holding on to the removed node.
        array[size()] = null;
        return removed;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            T[] array = this.items;
            Intrinsics.checkNotNull(array);
            int parent = (i - 1) / 2;
            Comparable parentItem = (Comparable) array[parent];
            Intrinsics.checkNotNull(parentItem);
            Comparable item = (Comparable) array[i];
            Intrinsics.checkNotNull(item);
            if (parentItem.compareTo(item) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    public final void swap(int i, int j) {
        T[] array = this.items;
        Intrinsics.checkNotNull(array);
        T first = array[j];
        Intrinsics.checkNotNull(first);
        T second = array[i];
        Intrinsics.checkNotNull(second);
        array[i] = first;
        array[j] = second;
        first.setIndex(i);
        second.setIndex(j);
    }
}
