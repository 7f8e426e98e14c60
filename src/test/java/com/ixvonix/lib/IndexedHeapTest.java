package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The heap hands tasks back earliest first, and every task knows where it sits. */
public class IndexedHeapTest {
    @Test
    public void removesInDueOrderAndKeepsIndexes() {
        TimedLoop.TaskQueue queue = new TimedLoop.TaskQueue();
        long[] due = {50, 10, 40, 20, 30, 60, 5};
        TimedLoop.Task[] tasks = new TimedLoop.Task[due.length];
        for (int i = 0; i < due.length; i++) {
            tasks[i] = new TimedLoop.Task(due[i]);
            queue.add(tasks[i]);
        }
        assertEquals(7, queue.size());
        Object[] slots = ((IndexedHeap<?>) queue).items;
        for (TimedLoop.Task task : tasks) {
            assertSame(queue, task.heap);
            assertSame(task, slots[task.index]);
        }

        // taking a task out of the middle leaves the order intact
        TimedLoop.Task middle = tasks[2];
        assertSame(middle, queue.removeAt(middle.index));
        assertNull(middle.heap);
        assertEquals(-1, middle.index);

        long[] expected = {5, 10, 20, 30, 50, 60};
        for (long time : expected) {
            assertEquals(time, queue.removeAt(0).dueNanos);
        }
        assertEquals(0, queue.size());
    }
}
