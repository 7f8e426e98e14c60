package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.PuzzleEventActivity;

/** The puzzle event page's close button (kind 16): logs the click with the event key and closes the page. */
public final class CloseButtonClickListener implements View.OnClickListener {
    public final PuzzleEventActivity activity;
    public final int kind;

    public CloseButtonClickListener(PuzzleEventActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (activity.puzzleEventInfo != null) {
            Bundle bundle = HashUtils.bundleOf("eventKey", activity.puzzleEventInfo.getId());
            bundle.putString("button", "close");
            Analytics.AnalyticsEvent.logEvent(bundle, "PuzzleEvent_Button_onClick");
        }
        activity.finish();
    }
}
