/*
 * Event object that holds a target, an int and a boolean and replays them to a listener through
 * several listener-set interfaces. invoke() switches on kind: 0 treats first as an event time for
 * the media3 AnalyticsListener, 2 only casts the listener, and any other kind goes through the
 * collector's static helper. a() serves the remaining interface and ignores kind.
 */
package com.ixvonix.lib;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class DispatchEvent implements ListenerSet.Event, com.applovin.impl.gc.a, ListenerQueue.Event, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final int kind;
    public final Object first;
    public final int second;
    public final boolean third;

    /**
     * Both constructors set the same four fields and differ only in the order of the int and
     * boolean arguments.
     */
    public DispatchEvent(Object target, int value, boolean flag, int kind) {
        this.kind = kind;
        this.first = target;
        this.second = value;
        this.third = flag;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) listener).H((AnalyticsListener.EventTime) this.first, this.second, this.third);
                return;
            case 2:
                ((AnalyticsCallback) listener).getClass();
                return;
            default:
                DefaultAnalyticsCollector.J((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, this.second, this.third, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
                return;
        }
    }

    public DispatchEvent(Object target, boolean flag, int value, int kind) {
        this.kind = kind;
        this.first = target;
        this.third = flag;
        this.second = value;
    }

    @Override // com.applovin.impl.gc.a
    public final void a(Object listener) {
        com.applovin.impl.r0.y((com.applovin.impl.s0.a) this.first, this.third, this.second, (com.applovin.impl.s0) listener);
    }
}
