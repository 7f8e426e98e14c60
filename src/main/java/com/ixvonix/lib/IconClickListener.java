package com.ixvonix.lib;

import android.content.Context;
import android.view.View;

/**
 * The "explore more" row at the end of a task list (its icon, kind 23, and its text, kind 17):
 * asks the list's callback for more tasks and logs which part was tapped.
 */
public final class IconClickListener implements View.OnClickListener {
    private final int kind;
    private final ExhibitionAdapter.TaskActionCallback callback;
    private final Context context;

    public IconClickListener(int kind, ExhibitionAdapter.TaskActionCallback callback, Context context) {
        this.kind = kind;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent(HashUtils.create("part", kind == 17 ? "text" : "icon"), "ExploreMore_onClick");
        if (callback != null) {
            callback.onLoadMore();
        }
    }
}
