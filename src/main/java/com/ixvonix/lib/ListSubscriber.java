/*
 * Kotlin one-argument function that takes each new PagedList and hands it on to a TaskListObserver
 * through an RxJava Single. The Single subscribes on the IO scheduler and is observed on the
 * Android main thread, so the observer's callbacks always run on the main thread. The function
 * itself always returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.paging.PagedList;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

public final class ListSubscriber extends Lambda implements Function1 {
    public final TaskListViewModel owner;
    public final TaskListObserver observer;

    @Override
    public final Object invoke(Object p1) {
        PagedList list = (PagedList) p1;
        TaskListViewModel viewModel = this.owner;
        TaskListObserver taskListObserver = this.observer;
        // getClass() throws NullPointerException when no view model was supplied, before any Rx
        // work is set up.
        viewModel.getClass();
        Callable callable = Functions.justCallable(list);
        Single single = new SingleFromCallable<>(callable).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        new SingleObserveOn<>(single, scheduler).subscribe(taskListObserver);
        return Unit.INSTANCE;
    }

    public ListSubscriber(TaskListViewModel viewModel, TaskListObserver observer) {
        super(1);
        this.owner = viewModel;
        this.observer = observer;
    }
}
