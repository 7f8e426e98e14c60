/*
 * Receives the Single's result from ListSubscriber and writes it into the view model's
 * taskListState. Success stores SUCCESS with the list; failure logs the error and stores ERROR
 * with the throwable's message and no data.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagedList;

import org.jetbrains.annotations.NotNull;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class TaskListObserver implements SingleObserver {
    public final TaskListViewModel owner;

    public TaskListObserver(TaskListViewModel viewModel) {
        this.owner = viewModel;
    }

    @Override
    public final void onError(@NotNull Throwable th) {
        PagedList.Config config = TaskListViewModel.pageConfig;
        Logger2.error("fg0", "filterTaskList onError", th);
        // setValue is allowed here because ListSubscriber observes this Single on the main thread.
        this.owner.taskListState.setValue(new Resource<>(Status.ERROR, null, th.getMessage()));
    }

    @Override
    public final void onSuccess(Object t) {
        PagedList list = (PagedList) t;
        Intrinsics.checkNotNullParameter(list, "list");
        this.owner.taskListState.setValue(new Resource<>(Status.SUCCESS, list, null));
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
        // The disposable is only null-checked and not kept, so nothing here can cancel delivery.
        Intrinsics.checkNotNullParameter(disposable, "d");
    }
}
