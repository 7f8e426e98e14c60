/*
 * Sends a view intent for the terms page through the activity's startActivitySafely helper. A
 * missing browser becomes a toast instead of a crash.
 */
package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The Christmas promotion page's terms-of-service link: opens the terms page in a browser, or
 * says that there is no browser.
 */
public final class ServiceClickListener implements View.OnClickListener {
    public final ChristmasPromotionActivity activity;
    public final int kind;

    public ServiceClickListener(ChristmasPromotionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://doc.app-maker.example/coloring_kids_terms.html"));
            ChristmasPromotionActivity.startActivitySafely(activity, intent);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught: when no app can view the link, the
            // no-browser message is shown with ToastHelper's default duration.
            ToastHelper.makeText(activity, R.string.toast_message_no_browser, ToastHelper.DEFAULT_VALUE).show();
        }
    }
}
