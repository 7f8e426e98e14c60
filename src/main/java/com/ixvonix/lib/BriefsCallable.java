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
 * Background loads picked by kind. Kind 1 fetches the brief list of the repository's task type
 * from the server and marks each brief with its stored execute status.
 */
public final class BriefsCallable implements Callable<Object> {
    public final Object target;
    public final int kind;

    public BriefsCallable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        if (kind != 1) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        PaintingTaskBriefRepository repository = (PaintingTaskBriefRepository) target;
        Response<ResultData<PaintingTaskBriefList>> response =
                RequestManager.instance.getCommonApi().getTaskBriefs(repository.taskType).execute();
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        ResultData<PaintingTaskBriefList> body = response.body();
        if (body == null || body.data == null) {
            throw new IOException("Null request response");
        }
        Map<String, ExecuteState> states = new HashMap<>();
        for (ExecuteState state : DatabaseHolder.getExecuteStates()) {
            states.putIfAbsent(state.id, state);
        }
        for (PaintingTaskBrief brief : body.data.getFullList()) {
            ExecuteState state = states.get(brief.getId());
            brief.setExecuteStatus(state == null ? ExecuteStatus.None : ExecuteStatus.valueOf(state.status));
            brief.setLastUpdateTime(state == null ? 0L : state.lastUpdateTime);
        }
        return body.data;
    }
}
