package com.ixvonix.lib;

import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * One badge quest as its detail list shows it: its picture and texts, the tasks to finish, and
 * two rewards with their claimed flags (1 once claimed). The quest is completed when every task
 * is finished. The claims are stored on the device (EventData) under the quest's id.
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

    /** Stores which of the two rewards were claimed, under the quest's id. */
    public void saveClaims() {
        EventData.write("quest_event_save_" + id, new int[]{firstRewardClaimed, secondRewardClaimed});
    }

    /** Takes the claims stored for this quest, if any, over the fetched ones. */
    public void readClaims() {
        int[] claimed = EventData.read("quest_event_save_" + id, int[].class);
        if (claimed != null && claimed.length == 2) {
            firstRewardClaimed = claimed[0];
            secondRewardClaimed = claimed[1];
        }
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
