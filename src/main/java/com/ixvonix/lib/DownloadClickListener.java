package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.model.BadgeEventInfo;


/**
 * The badge event's download button (kind 5): saves the event's poster through
 * BadgeEventActivity.downloadBadgeEvent and logs the click with the event key.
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
        activity.downloadBadgeEvent(info);
        Bundle bundle = HashUtils.bundleOf("eventKey", info.getId());
        bundle.putString("button", "download");
        Analytics.AnalyticsEvent.logEvent(bundle, "BadgeEvent_Button_onClick");
    }
}
