package com.ixvonix.lib;

import android.view.View;

/** A task row of a badge quest's detail list; featured rows (view type 3) use the wide card. */
public final class QuestTaskViewHolder extends ExhibitionAdapter.BriefViewHolder {
    public final boolean featured;

    public QuestTaskViewHolder(View view, ExhibitionAdapter.TaskActionCallback listener, boolean featured) {
        super(view, listener, featured ? 1 : 0);
        this.featured = featured;
    }
}
