/*
 * Maps the tapped position to a popular word, logs an analytics event, then passes its query to
 * the search listener.
 */
package com.norsalix.art.view;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.HashUtils;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.model.HotWord;

import java.util.List;

/** A tap on one of the popular words: searches for it and logs which word it was. */
public final class RecommendQueryClickListener implements MultipleTextViewGroup.OnMultipleTVItemClickListener {
    private final SearchResultAdapter.TaskActionListener listener;
    private final List<HotWord> words;
    private final SearchResultAdapter.RecommendQueryHolder holder;

    public RecommendQueryClickListener(SearchResultAdapter.TaskActionListener listener, List<HotWord> words,
                                       SearchResultAdapter.RecommendQueryHolder holder) {
        this.listener = listener;
        this.words = words;
        this.holder = holder;
    }

    @Override
    public void onMultipleTVItemClick(View view, int position) {
        // Positions outside the list are dropped before any logging, so no event is recorded for
        // them.
        if (position < 0 || position >= words.size()) {
            return;
        }
        HotWord word = words.get(position);
        // The event gets the word's query and its position, and it is logged even when listener is
        // null.
        Bundle params = HashUtils.create("word", word.query);
        params.putInt("position", position);
        Analytics.logEvent(params, "Search_HotWord_onClick");
        if (listener != null) {
            listener.onQuerySelected(word.query);
        }
    }
}
