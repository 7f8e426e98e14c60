package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.TaskFinishedActivity;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Finds, in the event module that holds the finished task, the group the task belongs to and gives
 * it to the finished page (for the event's "next" screen).
 */
public final class ModuleEventObserver implements Observer<ModuleEvent> {
    public final TaskFinishedActivity activity;

    public ModuleEventObserver(TaskFinishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ModuleEvent event) {
        String taskId = activity.getIntent().getStringExtra("extra_id");
        if (event == null || taskId == null) {
            return;
        }
        for (Group group : event.getGroupList()) {
            if (group.getColoringList() == null) {
                continue;
            }
            for (PaintingTaskBrief brief : group.getColoringList()) {
                if (taskId.equals(brief.getId())) {
                    activity.setGroup(group);
                    return;
                }
            }
        }
    }
}
