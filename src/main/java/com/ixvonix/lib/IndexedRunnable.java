package com.ixvonix.lib;

import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.model.ItemExhibitionInfo;

import java.util.List;

/**
 * Work posted to a view's queue, picked by kind. Kind 7: the Discover tab's exhibition carousel
 * gets its new cards, and the tab's reward progress is counted again. Kind 12: once a task row is
 * laid out, its adapter learns how many columns the list has (from the list's grid layout
 * manager).
 */
public final class IndexedRunnable implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object arg;

    public IndexedRunnable(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                DiscoverFragment fragment = (DiscoverFragment) owner;
                List<ItemExhibitionInfo> cards = (List<ItemExhibitionInfo>) arg;
                fragment.getExhibitionAdapter().setList(cards);
                DiscoverFragment.updateRewardProgress(fragment);
                break;
            }
            case 12: {
                ExhibitionAdapter adapter = (ExhibitionAdapter) owner;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) arg;
                ViewParent parent = holder.itemView.getParent();
                if (!(parent instanceof RecyclerView)) {
                    return;
                }
                RecyclerView.LayoutManager manager = ((RecyclerView) parent).getLayoutManager();
                if (manager instanceof GridLayoutManager) {
                    adapter.setSpanCount(((GridLayoutManager) manager).getSpanCount());
                } else if (manager instanceof StaggeredGridLayoutManager) {
                    adapter.setSpanCount(((StaggeredGridLayoutManager) manager).getSpanCount());
                } else if (manager != null) {
                    adapter.setSpanCount(1);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
