package com.ixvonix.lib;

import com.norsalix.art.activity.FeedbackActivity;

/**
 * Told by the feedback list when its selection changes: submit is enabled while at least one
 * reason is selected.
 */
public final class FeedbackItemListener {
    public final FeedbackActivity activity;

    public FeedbackItemListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    public final void onSelectionChanged(int selectedCount) {
        if (activity.tvSubmit != null) {
            activity.tvSubmit.setEnabled(selectedCount > 0);
        }
    }
}
