/*
 * Runs a blocking Retrofit call on the calling thread, picked by kind, and reads the request input
 * from the target. It fails with IOException on a non-2xx reply or a body without data. Otherwise
 * it marks each returned brief with the execute status and last update time stored in the app
 * database, and returns the list. Any other kind throws IllegalStateException before a request is
 * made.
 */
package com.ixvonix.lib;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import retrofit2.Response;

/**
 * Background loads picked by kind: kind 1 fetches the brief list of a PaintingTaskBriefRepository's
 * task type, kind 3 the tasks recommended after a RecTaskListHolder's or a
 * RecommendTaskListViewModel's task. Each brief is marked with its stored execute status.
 */
public final class TaskCallable implements Callable<Object> {
    public final Object target;
    public final int kind;

    public TaskCallable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        Response<? extends ResultData<? extends PaintingTaskBriefList>> response;
        if (kind == 1) {
            // The target must be a PaintingTaskBriefRepository here; any other object throws
            // ClassCastException.
            response = RequestManager.instance.getCommonApi().getTaskBriefs(((PaintingTaskBriefRepository) target).taskType).execute();
        } else if (kind == 3) {
            // Any target that is not a RecTaskListHolder is cast to RecommendTaskListViewModel, so
            // a third type throws ClassCastException.
            String taskId = target instanceof RecTaskListHolder ? ((RecTaskListHolder) target).taskId : ((RecommendTaskListViewModel) target).taskId;
            response = RequestManager.instance.getCommonApi().getRecommendTasks(taskId).execute();
        } else {
            throw new IllegalStateException("unknown kind " + kind);
        }
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        ResultData<? extends PaintingTaskBriefList> body = response.body();
        if (body == null || body.data == null) {
            throw new IOException("Null request response");
        }
        // Builds an id-to-state map once, so each brief's lookup costs one hash lookup instead of
        // a scan of all stored states.
        Map<String, ExecuteState> states = new HashMap<>();
        for (ExecuteState state : DatabaseHolder.getExecuteStates()) {
            // putIfAbsent keeps the first state read for an id, so a later duplicate does not
            // overwrite it.
            states.putIfAbsent(state.id, state);
        }
        for (PaintingTaskBrief brief : body.data.getFullList()) {
            ExecuteState state = states.get(brief.getId());
            // A status name that matches no ExecuteStatus constant makes valueOf throw
            // IllegalArgumentException, and the whole call fails.
            brief.setExecuteStatus(state == null ? ExecuteStatus.None : ExecuteStatus.valueOf(state.status));
            // A brief with no stored state gets status None and time 0.
            brief.setLastUpdateTime(state == null ? 0L : state.lastUpdateTime);
        }
        // The briefs are changed in place, so the returned list carries the stored states.
        return body.data;
    }
}
