package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.model.BadgeEventInfo;

import kotlin.coroutines.Continuation;

/**
 * The badge event's share button (kind 1): shares the event's poster in the page's background job
 * and logs the click with the event key.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final BadgeEventActivity activity;
    public final BadgeEventInfo info;

    public ShareClickListener(int kind, BadgeEventActivity activity, BadgeEventInfo info) {
        this.kind = kind;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        final String url = info.getBadgeTopImgBright();
        activity.lifecycleJob.launch((scope, continuation) ->
                BadgeEventActivity.BadgeEventHelper.shareBadge(activity, url, (Continuation) continuation));
        Bundle bundle = HashUtils.bundleOf("eventKey", info.getId());
        bundle.putString("button", "share");
        Analytics.AnalyticsEvent.logEvent(bundle, "BadgeEvent_Button_onClick");
    }
}
