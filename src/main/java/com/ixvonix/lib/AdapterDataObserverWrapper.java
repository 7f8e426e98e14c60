package com.ixvonix.lib;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes a list adapter's change events on with positions moved down by one, for adapters whose
 * first row is a header in front of the paged items.
 */
public final class AdapterDataObserverWrapper extends RecyclerView.AdapterDataObserver {
    private final RecyclerView.AdapterDataObserver observer;

    public AdapterDataObserverWrapper(RecyclerView.AdapterDataObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onChanged() {
        observer.onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        observer.onItemRangeChanged(positionStart + 1, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        observer.onItemRangeChanged(positionStart + 1, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        observer.onItemRangeInserted(positionStart + 1, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        observer.onItemRangeRemoved(positionStart + 1, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        observer.onItemRangeMoved(fromPosition + 1, toPosition + 1, itemCount);
    }
}
