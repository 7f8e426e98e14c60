package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Painting tasks for a screen, made in one of two ways: for a task id, the task as last stored
 * (its status and painted sections, read from the app database off the main thread) as a
 * Resource in taskResource; for a brief type, the brief list of that type, loaded from the server
 * by a PaintingTaskBriefRepository, as a Resource from getBriefs().
 */
public final class PaintingTaskViewModel extends AndroidViewModel {

    @NonNull
    public final MutableLiveData<Resource<PaintingTask>> taskResource = new MutableLiveData<>();

    private ExecutorService executor;
    private PaintingTaskBriefRepository briefs;

    /** For one task: its stored state starts loading at once. Make it on the main thread. */
    public PaintingTaskViewModel(@NonNull Application application, @NonNull String taskId) {
        super(application);
        taskResource.setValue(Resource.Factory.loading(null));
        executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                taskResource.postValue(Resource.Factory.success(PaintingTask.load(taskId)));
            } catch (RuntimeException e) {
                taskResource.postValue(Resource.Factory.error(null, e.getMessage()));
            }
        });
    }

    /** For a brief type: its list starts loading at once. Make it on the main thread. */
    public PaintingTaskViewModel(@NonNull Application application, int briefType) {
        super(application);
        briefs = new PaintingTaskBriefRepository(briefType);
    }

    /** The brief list of the type this model was made for; empty for a task's model. */
    @NonNull
    public LiveData<Resource<PaintingTaskBriefList>> getBriefs() {
        return briefs != null ? briefs.briefsLiveData : new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        if (executor != null) {
            executor.shutdown();
        }
        if (briefs != null && briefs.disposable != null) {
            briefs.disposable.dispose();
        }
    }
}
