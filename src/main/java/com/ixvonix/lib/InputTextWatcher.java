/*
 * Passes the whole text after each edit to EventReportActivity.filterReports. The before and
 * during callbacks are empty, so filtering runs once per change.
 */
package com.ixvonix.lib;

import android.text.Editable;
import android.text.TextWatcher;

import com.norsalix.art.activity.EventReportActivity;

/**
 * Refilters the event report each time its query text changes.
 */
public final class InputTextWatcher implements TextWatcher {
    public final EventReportActivity activity;

    public InputTextWatcher(EventReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null Editable is treated as the empty query.
        activity.filterReports(editable == null ? "" : editable.toString());
    }
}
