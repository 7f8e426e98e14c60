package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * The tasks the user unlocked, kept in the app database (unlock_task) and mirrored in unlockTasks
 * for the screens. Database work runs on the io scheduler; the live list is set on the main thread.
 */
public final class TaskUnlockRecorder {
    /** Progress of a task whose unlock is complete. */
    public static final int UNLOCKED = 100;

    @NotNull
    public static final MutableLiveData<List<UnlockTaskInfo>> unlockTasks = new MutableLiveData<>();
    private static volatile boolean loaded;

    private TaskUnlockRecorder() {
    }

    /** Loads the stored unlocks into unlockTasks once (on the same single thread as the writes, so a load never overwrites a newer list). */
    public static void ensureLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        Schedulers.single().scheduleDirect(() -> {
            List<UnlockTaskInfo> list = AppDatabase.Companion.getInstance().appDao().getUnlockTasks();
            PaintingTaskRepository.runOnMain(() -> unlockTasks.setValue(list));
        });
    }

    /**
     * Records that the task is unlocked (source: how, e.g. "diamond" or "ad").
     */
    public static void recordUnlock(@NotNull String taskId, @NotNull String source) {
        recordProgress(taskId, UNLOCKED);
    }

    /**
     * Stores how far the unlock of a task has got (0 to 100) and posts the new list.
     */
    public static void recordProgress(@NotNull String taskId, int progress) {
        loaded = true;
        Schedulers.single().scheduleDirect(() -> {
            AppDao dao = AppDatabase.Companion.getInstance().appDao();
            dao.saveUnlockTask(new UnlockTaskInfo(taskId, progress));
            List<UnlockTaskInfo> list = new ArrayList<>(dao.getUnlockTasks());
            PaintingTaskRepository.runOnMain(() -> unlockTasks.setValue(list));
        });
    }

    /** Whether the task is recorded as unlocked in the list loaded so far. */
    public static boolean isUnlocked(@NotNull String taskId) {
        List<UnlockTaskInfo> list = unlockTasks.getValue();
        if (list == null) {
            return false;
        }
        for (UnlockTaskInfo info : list) {
            if (info.taskId.equals(taskId) && info.progress >= UNLOCKED) {
                return true;
            }
        }
        return false;
    }
}
