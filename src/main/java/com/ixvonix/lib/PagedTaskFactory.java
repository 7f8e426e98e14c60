package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/**
 * Makes the empty LiveData a TaskListPagingViewModel's lazy paged-task holder starts with.
 */
public final class PagedTaskFactory implements Function0<MutableLiveData<Object>> {

    public static final PagedTaskFactory INSTANCE = new PagedTaskFactory();

    private PagedTaskFactory() {
    }

    @Override
    public MutableLiveData<Object> invoke() {
        return new MutableLiveData<>();
    }
}
