/*
 * Handles a tap by logging an analytics event and then, when the host activity is the painting
 * task list screen, asking it to switch to its Discover tab. The constructor's values are kept in
 * public fields, and the click reads only the activity.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.LocalTaskContainerFragment;

/**
 * The My Works "new picture" button; kind 7: the main screen switches to its Discover tab to pick
 * a picture.
 */
public final class NewPictureClickListener implements View.OnClickListener {
    public final int kind;
    public final LocalTaskContainerFragment fragment;
    public final FragmentActivity activity;

    public NewPictureClickListener(int kind, LocalTaskContainerFragment fragment, FragmentActivity activity) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Analytics.AnalyticsEvent.logEvent(Analytics.TRACKER, "MyWorks_New_onClick");
        // Any other activity type gets only the logged event, and the tap changes no screen.
        if (activity instanceof PaintingTaskListActivity) {
            ((PaintingTaskListActivity) activity).switchTab(TaskTab.DISCOVER);
        }
    }
}
