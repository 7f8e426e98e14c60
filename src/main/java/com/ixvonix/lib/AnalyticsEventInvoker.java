/*
 * Delivers an analytics event carrying a stored event time to each listener in a listener set; the
 * event type picks the callback.
 */
package com.ixvonix.lib;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventInvoker(int i, AnalyticsListener.EventTime eventTime) {
        this.eventType = i;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        // Type 0 only casts the listener and calls no callback; any other type calls S with the
        // stored event time.
        switch (eventType) {
            case 0:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                AnalyticsListener.EventTime eventTime = this.eventTime;
                ((AnalyticsListener) obj).S(eventTime);
                return;
        }
    }
}
