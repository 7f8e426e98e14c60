package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.util.List;

/**
 * A task's brief from the main task list, and the id of the next picture to paint after it (the
 * first one after it in the list that is not finished; null when there is none).
 */
public final class TaskBriefViewModel extends ViewModel {
    public final String taskId;
    public final LiveData<PaintingTaskBrief> taskBrief;
    public final LiveData<String> nextTaskId;

    public TaskBriefViewModel(@NonNull String taskId) {
        this.taskId = taskId;
        LiveData<Resource<PaintingTaskBriefList>> list = PaintingTaskRepository.Companion.getTaskList();
        taskBrief = Transformations.map(list, resource -> {
            for (PaintingTaskBrief brief : briefs(resource)) {
                if (brief.getId().equals(taskId)) {
                    return brief;
                }
            }
            return null;
        });
        nextTaskId = Transformations.map(list, resource -> {
            boolean after = false;
            for (PaintingTaskBrief brief : briefs(resource)) {
                if (after && brief.getExecuteStatus() != ExecuteStatus.Done) {
                    return brief.getId();
                }
                after |= brief.getId().equals(taskId);
            }
            return null;
        });
    }

    private static List<PaintingTaskBrief> briefs(Resource<PaintingTaskBriefList> resource) {
        return resource == null || resource.data == null ? java.util.Collections.emptyList() : resource.data.getFullList();
    }
}
