package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.norsalix.art.model.RecTaskBriefList;

import java.util.HashMap;
import java.util.Map;

/**
 * The recommended tasks shown after a task (its highlight and detail screens). Each task's list is
 * fetched once per process (RecommendTaskListViewModel) and shared by every screen that asks; the
 * model itself keeps the list key and type its screen gave.
 */
public class RecommendViewModel extends AndroidViewModel {
    private static final Map<String, RecommendTaskListViewModel> LISTS = new HashMap<>();

    public final String listKey;
    public final String listType;
    public final boolean refresh;

    public RecommendViewModel(@NonNull Application application, @NonNull String listKey, @NonNull String listType, boolean refresh) {
        super(application);
        this.listKey = listKey;
        this.listType = listType;
        this.refresh = refresh;
    }

    /** The recommended tasks after the task {@code taskId}, loading on first use (main thread). */
    @NonNull
    public static synchronized LiveData<Resource<RecTaskBriefList>> getRecommendList(@NonNull String taskId) {
        RecommendTaskListViewModel list = LISTS.get(taskId);
        if (list == null) {
            list = new RecommendTaskListViewModel(taskId);
            LISTS.put(taskId, list);
        }
        return list.taskListLiveData;
    }
}
