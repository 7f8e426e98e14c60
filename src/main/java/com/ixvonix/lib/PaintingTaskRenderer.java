package com.ixvonix.lib;

import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * One badge quest as its detail list shows it: its picture and texts, the tasks to finish, and
 * two rewards with their claimed flags (1 once claimed). The quest is completed when every task
 * is finished.
 */
public final class PaintingTaskRenderer {
    public String id;
    public String imageUrl;
    public String title;
    public String description;
    public final List<PaintingTaskBrief> tasks = new ArrayList<>();
    public int firstRewardAmount;
    public int firstRewardClaimed;
    public int secondRewardAmount;
    public int secondRewardClaimed;

    public int getTotalCount() {
        return tasks.size();
    }

    public int getFinishedCount() {
        int finished = 0;
        for (PaintingTaskBrief task : tasks) {
            if (task.getExecuteStatus() == ExecuteStatus.Done) {
                finished++;
            }
        }
        return finished;
    }

    public boolean isCompleted() {
        return !tasks.isEmpty() && getFinishedCount() == tasks.size();
    }

    /** True when the task with this id is one of the quest's tasks. */
    public boolean hasTask(String taskId) {
        for (PaintingTaskBrief task : tasks) {
            if (task.getId().equals(taskId)) {
                return true;
            }
        }
        return false;
    }
}
