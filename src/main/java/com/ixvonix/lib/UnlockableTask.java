/*
 * Holds a task's unlocked flag and calls TaskUnlockRecorder.recordUnlock with "restore" when the
 * flag goes from locked to unlocked.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * A task that can be unlocked; unlocking it records the unlock (TaskUnlockRecorder).
 */
public final class UnlockableTask {
    @NotNull
    public final String taskId;
    private boolean unlocked;

    public UnlockableTask(@NotNull String taskId, boolean unlocked) {
        this.taskId = taskId;
        this.unlocked = unlocked;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        // Only a false-to-true change records; setting true again, or setting false, just stores
        // the flag.
        boolean changed = unlocked && !this.unlocked;
        this.unlocked = unlocked;
        if (changed) {
            TaskUnlockRecorder.recordUnlock(taskId, "restore");
        }
    }
}
