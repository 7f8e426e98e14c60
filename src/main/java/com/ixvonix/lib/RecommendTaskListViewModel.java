package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RecTaskBriefList;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the recommended task list for one task id, plus the two remote config values.
 */
public final class RecommendTaskListViewModel {

    @NotNull
    public final String taskId;

    @NotNull
    public final MutableLiveData<Resource<RecTaskBriefList>> taskListLiveData;

    @Nullable
    public final RecommendConfig config;

    public final int configFirst;

    public final int configSecond;

    public RecommendTaskListViewModel(@NotNull String taskId) {
        this.taskId = taskId;
        MutableLiveData<Resource<RecTaskBriefList>> mutableLiveData = new MutableLiveData<>();
        this.taskListLiveData = mutableLiveData;
        // The first load starts before config, configFirst and configSecond are assigned.
        refreshTaskList(true);
        FirebaseRemoteConfigManager.RemoteConfigSnapshot companion = FirebaseRemoteConfigManager.companion;
        this.config = FirebaseRemoteConfigManager.Companion.getInstance(AppContextProvider.getContext()).load();
        // Both ints fall back to 0 when no config is loaded.
        this.configFirst = this.config != null ? this.config.getFirst() : 0;
        this.configSecond = this.config != null ? this.config.getSecond() : 0;
    }

    public final boolean containsTask(@NotNull String id) {
        Iterable<PaintingTaskBrief> fullList;
        Intrinsics.checkNotNullParameter(id, "id");
        // An empty id never matches, so no scan is done.
        if (id.length() == 0) {
            return false;
        }
        // Returns false while nothing has loaded yet or the loaded list is absent.
        Resource<RecTaskBriefList> value = this.taskListLiveData.getValue();
        if (value != null) {
            RecTaskBriefList recTaskBriefList = value.data;
            if (recTaskBriefList != null && (fullList = recTaskBriefList.getFullList()) != null) {
                for (PaintingTaskBrief paintingTaskBrief : fullList) {
                    if (Intrinsics.areEqual(paintingTaskBrief.getId(), id)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @UiThread
    public final void refreshTaskList(final boolean forceUpdate) {
        Logger2.debug("RecommendTaskListResource", "refreshTaskList, taskId: " + this.taskId + ", forceUpdate: " + forceUpdate);
        Resource<RecTaskBriefList> value = this.taskListLiveData.getValue();
        // A load already in flight wins. A second call returns here, even with forceUpdate true.
        if (value != null && value.isLoading()) {
            return;
        }
        MutableLiveData<Resource<RecTaskBriefList>> mutableLiveData = this.taskListLiveData;
        ResourceStatus resourceStatus = ResourceStatus.LOADING;
        // The loading state keeps the previous data, if any, so it stays shown during the reload.
        RecTaskBriefList recTaskBriefList = null;
        if (value != null) {
            recTaskBriefList = value.data;
        }
        mutableLiveData.m(new Resource<>(resourceStatus, recTaskBriefList, null));
        TaskCallable taskCallable = new TaskCallable(this, 3);
        // The work runs on the background scheduler, and results come back on the callback
        // scheduler.
        Single scope = new SingleFromCallable(taskCallable).subscribeOn(SchedulerProvider.background);
        Scheduler scheduler = RxSchedulers.callbackScheduler();
        new SingleObserveOn(scope, scheduler).subscribe(new SingleObserver() {
            @Override
            public final void onError(@NotNull Throwable e) {
                RecommendTaskListViewModel.this.taskListLiveData.m(((Resource.Factory) null).error(null, e.getMessage()));
            }

            @Override
            public final void onSubscribe(@NotNull Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, "d");
            }

            @Override
            public final void onSuccess(Object obj) {
                RecTaskBriefList list = (RecTaskBriefList) obj;
                Intrinsics.checkNotNullParameter(list, "t");
                RecommendTaskListViewModel.this.taskListLiveData.m(((Resource.Factory) null).success(list));
            }
        });
    }
}
