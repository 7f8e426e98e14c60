package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.DailyBadgeDialog;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.activity.fragment.PrincessEventGuideDialog;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Clicks picked by kind: 10 is the princess event's get-more button (the guide tells how hearts
 * are earned), 17 a badge of the Halloween badge list (shows the daily badge), 18 today's task of
 * the daily list (opens it through the list's listener).
 */
public final class ClickHandler4 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ClickHandler4(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 10: {
                PrincessEventFragment fragment = (PrincessEventFragment) this.target;
                // A fragment no longer added has no manager to show the guide on.
                if (fragment.isAdded()) {
                    new PrincessEventGuideDialog().show(fragment.getChildFragmentManager(), "princess_event_guide");
                }
                Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("button", "GetMore"), "PrincessEvent_onClick");
                return;
            }
            case 17: {
                HalloweenBadgeAdapter adapter = (HalloweenBadgeAdapter) this.target;
                PaintingTaskBrief brief = (PaintingTaskBrief) this.arg;
                Context context = adapter.context2;
                if (context instanceof FragmentActivity) {
                    new DailyBadgeDialog().show(((FragmentActivity) context).getSupportFragmentManager(), "daily_badge");
                }
                Bundle bundle = HashUtils.bundleOf("taskId", brief.getId());
                Analytics.AnalyticsEvent.logEvent(bundle, "DailyBadge_Badge_onClick");
                return;
            }
            default: {
                DailyLegacyDetailAdapter.TodayHolder holder = (DailyLegacyDetailAdapter.TodayHolder) this.target;
                PaintingTaskBrief brief = (PaintingTaskBrief) this.arg;
                if (holder.listener != null) {
                    holder.listener.onSlotClicked(holder.getBindingAdapterPosition(), brief);
                }
                return;
            }
        }
    }
}
