/*
 * Maps the tapped word's position to a recent query and passes it to the search listener.
 */
package com.norsalix.art.view;

import android.view.View;

import java.util.List;

/** A tap on one of the recent searches: searches for it again. */
public final class RecentQueryClickListener implements MultipleTextViewGroup.OnMultipleTVItemClickListener {
    private final SearchResultAdapter.RecentQueryHolder holder;
    private final List<String> queries;

    public RecentQueryClickListener(SearchResultAdapter.RecentQueryHolder holder, List<String> queries) {
        this.holder = holder;
        this.queries = queries;
    }

    @Override
    public void onMultipleTVItemClick(View view, int position) {
        // The listener is read from the holder at tap time, not at construction; a null listener
        // or a position outside queries does nothing.
        SearchResultAdapter.TaskActionListener listener = holder.getListener();
        if (listener != null && position >= 0 && position < queries.size()) {
            listener.onQuerySelected(queries.get(position));
        }
    }
}
