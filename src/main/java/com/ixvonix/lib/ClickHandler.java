/*
 * One click-listener class serves two kinds of row, chosen by kind. Kind 0 opens an event from a
 * recommendation row and logs two analytics events. Every other kind posts a follow-up task on a
 * badge row's item view. The payload fields are untyped and cast per kind, so a caller that passes
 * the wrong types gets a ClassCastException only when the row is clicked.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.Serializable;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick. 0 is the event row, and any other value is the badge row.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Typed Serializable so that one field can hold either the event type String or the
     * PaintingTaskBrief.
     */
    public final Serializable third;

    public ClickHandler(Object obj, Object obj2, Serializable serializable, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = serializable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                com.norsalix.art.activity.fragment.EventListFragment fragment = (com.norsalix.art.activity.fragment.EventListFragment) this.first;
                EventItem data = (EventItem) this.second;
                String eventType = (String) this.third;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(eventType, "$eventType");
                // When the static source is null, "event" is passed to openEvent as the source
                // instead.
                String source = com.norsalix.art.activity.fragment.EventListFragment.eventSource;
                fragment.openEvent(data, source == null ? "event" : source);
                Analytics.AnalyticsEvent tracker = Analytics.tracker;
                // Two separate bundles are logged. The recommend click carries only the event key,
                // while the event click also carries the type and a fixed "recommend" origin.
                Bundle bundle = new Bundle();
                bundle.putString("eventKey", data.getId());
                Analytics.AnalyticsEvent.logEvent(bundle, "EventPage_Recommend_onClick");
                Bundle bundle1 = new Bundle();
                bundle1.putString("eventKey", data.getId());
                bundle1.putString("type", eventType);
                bundle1.putString("from", "recommend");
                Analytics.AnalyticsEvent.logEvent(bundle1, "EventPage_Event_onClick");
                return;
            }
            default: {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.first;
                HalloweenBadgeAdapter adapter = (HalloweenBadgeAdapter) this.second;
                PaintingTaskBrief task = (PaintingTaskBrief) this.third;
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(task, "$task");
                // The work is posted to the item view's message queue rather than run inline, so
                // it runs after the current click has been handled. DispatchRunnable8 gets
                // selector 22 plus the holder, adapter and task.
                viewHolder.itemView.post(new DispatchRunnable8(22, viewHolder, adapter, task));
                return;
            }
        }
    }
}
