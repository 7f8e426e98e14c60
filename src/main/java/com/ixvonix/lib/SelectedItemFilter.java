package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;

/**
 * Keeps the feedback reasons the player ticked in the adapter.
 */
public final class SelectedItemFilter implements Function1<Object, Boolean> {
    public final FeedbackAdapter adapter;

    public SelectedItemFilter(FeedbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Boolean invoke(Object item) {
        return adapter.selectedItems.contains(item);
    }
}
