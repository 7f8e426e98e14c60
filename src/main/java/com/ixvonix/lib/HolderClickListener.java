package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.view.SearchResultAdapter;

/** The delete button of the recent-searches title (kind 18): asks the screen to clear them. */
public final class HolderClickListener implements View.OnClickListener {
    private final SearchResultAdapter.RecentTitleHolder holder;
    private final int kind;

    public HolderClickListener(SearchResultAdapter.RecentTitleHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        SearchResultAdapter.TaskActionListener listener = holder.getListener();
        if (listener != null) {
            listener.onClearRecentRequested();
        }
    }
}
