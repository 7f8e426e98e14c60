package com.ixvonix.lib;

import androidx.lifecycle.Observer;

/**
 * Watches a task list's paged source for its adapter (kind 14): when a page has loaded, the
 * adapter rebinds its rows, so the bonus banner and the header see the new items.
 */
public final class ListObserver implements Observer<Object> {
    private final ExhibitionAdapter adapter;
    private final int kind;

    public ListObserver(ExhibitionAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object status) {
        if (kind == 14 && status instanceof Integer && (Integer) status == PagedTaskDataSource.LOADED) {
            adapter.notifyDataSetChanged();
        }
    }
}
