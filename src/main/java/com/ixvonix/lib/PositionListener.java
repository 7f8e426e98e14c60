package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A tap on the banner at a carousel position: the tap is logged with the banner's key, then the
 * adapter's listener gets it by banner type: an app banner (11) opens that app's page, today's
 * daily task banner (1000) selects the shown task, any other banner is passed on by key.
 */
public final class PositionListener implements View.OnClickListener {
    private final BannerAdapter adapter;
    private final int position;

    public PositionListener(BannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BannerItem item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        BannerAdapter.Companion.logBannerClick(item.info.key);
        BannerAdapter.BannerActionListener listener = adapter.getListener();
        if (listener == null) {
            return;
        }
        PaintingTaskBrief task = adapter.getSelectedTask();
        if (item.info.type == 11 && item.info.appInfo != null && item.info.appInfo.appId != null) {
            listener.onAppClick(item.info.appInfo.appId);
        } else if (item.info.type == 1000 && task != null) {
            listener.onTaskSelected(task);
        } else {
            listener.onBannerClick(item.info.key);
        }
    }
}
