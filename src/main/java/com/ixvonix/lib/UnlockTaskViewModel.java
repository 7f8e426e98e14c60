package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.CardEventInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Gives a screen the tasks the user unlocked (or is unlocking), as TaskUnlockRecorder keeps them.
 */
public final class UnlockTaskViewModel extends ViewModel {
    /** The unlock progress of the running card event's cards, for its page (its drawn cards). */
    public static final class UnlockTaskState {
        @NotNull
        public final List<UnlockTaskInfo> taskList;

        public UnlockTaskState(@NotNull List<UnlockTaskInfo> taskList) {
            this.taskList = taskList;
        }

        @NotNull
        public List<UnlockTaskInfo> getTaskList() {
            return taskList;
        }
    }

    public UnlockTaskViewModel() {
        TaskUnlockRecorder.ensureLoaded();
    }

    @NotNull
    public LiveData<List<UnlockTaskInfo>> getUnlockTasks() {
        return TaskUnlockRecorder.unlockTasks;
    }

    /** The unlocked tasks, as event screens read them. */
    @NotNull
    public LiveData<List<UnlockTaskInfo>> getData() {
        return getUnlockTasks();
    }

    /** The unlocks of the running card event's cards only: a task unlocked elsewhere is no drawn card. */
    @NotNull
    public LiveData<UnlockTaskState> getUnlockTaskState() {
        return Transformations.map(TaskUnlockRecorder.unlockTasks, list -> {
            CardEventInfo event = CardEventInfo.Companion.getActivateEvent();
            List<UnlockTaskInfo> cards = new ArrayList<>();
            if (list != null && event != null) {
                for (UnlockTaskInfo info : list) {
                    if (event.getTaskIndex(info.taskId) >= 0) {
                        cards.add(info);
                    }
                }
            }
            return new UnlockTaskState(cards);
        });
    }
}
