package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * A gift task (a reward the user won, kept in "prefRewardTaskIds"); unlocking it adds it to
 * that set.
 */
public final class UnlockableGift {
    @NotNull
    public final String taskId;
    private boolean unlocked;

    public UnlockableGift(@NotNull String taskId, boolean unlocked) {
        this.taskId = taskId;
        this.unlocked = unlocked;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        boolean changed = unlocked && !this.unlocked;
        this.unlocked = unlocked;
        if (changed) {
            java.util.HashSet<String> ids = PrefsHelper.getStringSet(PaintingTaskRepository.KEY_GIFTS);
            if (ids.add(taskId)) {
                PrefsHelper.putStringSet(PaintingTaskRepository.KEY_GIFTS, ids);
            }
        }
    }
}
