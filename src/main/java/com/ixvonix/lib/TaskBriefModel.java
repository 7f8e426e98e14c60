package com.ixvonix.lib;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The brief side of a task's detail page: records, for the analytics record, which recommended
 * task was opened from the page of this task, and from where the page was opened.
 */
public final class TaskBriefModel extends AndroidViewModel {
    @NonNull
    public final String taskId;

    public TaskBriefModel(@NonNull Application application, @NonNull String taskId) {
        super(application);
        this.taskId = taskId;
    }

    /** A recommended task was opened from this page. */
    public void recordClick(@NonNull String clickedId, @NonNull String from) {
        Bundle bundle = new Bundle();
        bundle.putString("id", clickedId);
        bundle.putString("detail_id", taskId);
        bundle.putString("from", from);
        Analytics.logEvent("RecommendList_onClick", bundle);
    }
}
