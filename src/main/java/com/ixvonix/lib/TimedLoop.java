package com.ixvonix.lib;

/**
 * The delayed tasks of a timed loop: each Task is due at a time in nanoseconds, and the TaskQueue
 * keeps them in an IndexedHeap, the earliest first.
 */
public final class TimedLoop {

    private TimedLoop() {
    }

    /** A task due at dueNanos; tasks compare by due time. */
    public static class Task implements HeapNode, Comparable<Task> {
        public final long dueNanos;
        public IndexedHeap<?> heap;
        public int index = -1;

        public Task(long dueNanos) {
            this.dueNanos = dueNanos;
        }

        @Override
        public void setHeap(IndexedHeap<?> heap) {
            this.heap = heap;
        }

        @Override
        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public int compareTo(Task other) {
            return Long.compare(dueNanos, other.dueNanos);
        }
    }

    /** The heap of waiting tasks; removeAt(0) takes the earliest. */
    public static class TaskQueue extends IndexedHeap<Task> {
    }
}
