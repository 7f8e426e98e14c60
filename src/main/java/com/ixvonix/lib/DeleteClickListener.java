package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.EventReportActivity;

/**
 * The event report's delete icon: clears the query, which shows every event again.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final EventReportActivity activity;
    public final int kind;

    public DeleteClickListener(EventReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.etInput != null) {
            activity.etInput.setText("");
        }
    }
}
