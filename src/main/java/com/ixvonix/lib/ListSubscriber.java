package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.paging.PagedList;

/**
 * Runs for each new PagedList. It passes the list to a Single that runs on the background
 * scheduler and delivers the result to TaskListObserver on the main scheduler.
 */
public final class ListSubscriber extends Lambda implements Function1 {
    public final TaskListViewModel owner;
    public final TaskListObserver observer;

    @Override
    public final Object invoke(Object p1) {
        PagedList list = (PagedList) p1;
        TaskListViewModel viewModel = this.owner;
        TaskListObserver taskListObserver = this.observer;
        // getClass() acts as a null check on the owner.
        viewModel.getClass();
        ValueCallable callable = new ValueCallable(list, 0);
        SubscribeOnSingle single = new CallableSingle<>(callable).subscribeOn(SchedulerProvider.background);
        TaskScheduler scheduler = MainSchedulers.main();
        new ObserveOnSingle<>(single, scheduler).subscribe(taskListObserver);
        return Unit.INSTANCE;
    }

    public ListSubscriber(TaskListViewModel viewModel, TaskListObserver observer) {
        super(1);
        this.owner = viewModel;
        this.observer = observer;
    }
}
