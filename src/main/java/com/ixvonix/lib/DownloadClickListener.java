package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.SharePosterTask;
import com.norsalix.art.model.BadgeEventInfo;
import com.paint.by.number.pixel.art.coloring.pages.R;

import kotlin.Unit;

/**
 * The badge event's download button (kind 5): draws the event's poster and saves it to the
 * pictures collection, telling the user how it went, and logs the click with the event key.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final int kind;
    public final BadgeEventActivity activity;
    public final BadgeEventInfo info;

    public DownloadClickListener(int kind, BadgeEventActivity activity, BadgeEventInfo info) {
        this.kind = kind;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        BadgeEventActivity.BadgeEventHelper.loadPoster(activity, info.getBadgeTopImgBright(), bitmap -> {
            boolean saved = SharePosterTask.saveToGallery(activity.getContentResolver(), (Bitmap) bitmap,
                    "badge_poster_" + System.currentTimeMillis()) != null;
            ToastHelper.makeText(activity, saved ? R.string.toast_message_download_complete : R.string.toast_message_download_fail, 0).show();
            return Unit.INSTANCE;
        }, () -> {
            ToastHelper.makeText(activity, R.string.toast_message_download_fail, 0).show();
            return Unit.INSTANCE;
        });
        Bundle bundle = HashUtils.bundleOf("eventKey", info.getId());
        bundle.putString("button", "download");
        Analytics.AnalyticsEvent.logEvent(bundle, "BadgeEvent_Button_onClick");
    }
}
