package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/**
 * Makes the empty LiveData a TaskListPagingViewModel's lazy task-flow holder starts with.
 */
public final class TaskFlowFactory implements Function0<MutableLiveData<Object>> {

    public static final TaskFlowFactory INSTANCE = new TaskFlowFactory();

    private TaskFlowFactory() {
    }

    @Override
    public MutableLiveData<Object> invoke() {
        return new MutableLiveData<>();
    }
}
