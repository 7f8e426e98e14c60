package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * Follow-ups run on an activity's main thread, picked by kind: 1 tells that the picture was saved
 * (constellations banner download), 4 is the ad screen's close-indicator step (no ad is ever shown
 * here, so there is nothing to register), 18 hides the theme screen's collect animation once it
 * has played.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ToastHelper.makeText(this.activity, R.string.toast_message_download_complete, 0).show();
                return;
            case 18:
                View collectView = this.activity.findViewById(R.id.collect_view);
                if (collectView != null) {
                    collectView.setVisibility(View.GONE);
                }
                return;
            default:
                return;
        }
    }
}
