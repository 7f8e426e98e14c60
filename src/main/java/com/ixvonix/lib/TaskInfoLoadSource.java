package com.ixvonix.lib;

import com.norsalix.art.activity.TaskFinishedActivity;
import com.norsalix.art.model.ExecuteStatus;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/** Counts, in the app database, the pictures the user has finished so far. */
public final class TaskInfoLoadSource implements SingleOnSubscribe<Integer> {
    public final TaskFinishedActivity activity;

    public TaskInfoLoadSource(TaskFinishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(SingleEmitter<Integer> emitter) {
        emitter.onSuccess(DatabaseHolder.queryByStatus(ExecuteStatus.Done).size());
    }
}
