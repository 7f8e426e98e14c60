/*
 * Packs one of several deferred calls into a single object that can serve as a lazy value, a
 * runnable or a listener event. The kind code picks which call runs, and first and second hold its
 * two arguments. The caller must store the types that the chosen branch casts to, or the call
 * fails with ClassCastException.
 */
package com.ixvonix.lib;

import android.content.Context;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.analytics.utils.ThrowableRunnable;
import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.lazy.LazyValue;

public final class AdTaskRunner implements LazyValue, ThrowableRunnable, ListenerSet.Event {
    public final int kind;
    public final Object first;
    public final Object second;

    public AdTaskRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets kind 1 and stores the price in first and the ad in second, the order that get() casts
     * them in for that kind.
     */
    public AdTaskRunner(final InternalAd internalAd, final Waterfall.Result.EstimatedPrice estimatedPrice) {
        this.kind = 1;
        this.second = internalAd;
        this.first = estimatedPrice;
    }

    @Override
    public final Object get() {
        // Kinds 0 and 1 have their own branch, and every other kind reaches the default, which
        // casts first and second to its own types.
        switch (this.kind) {
            case 0:
                return GamDynamicAdapter.createAd((GamDynamicAdapter) this.first, (InternalAd) this.second);
            case 1:
                return InternalAd.d((InternalAd) this.second, (Waterfall.Result.EstimatedPrice) this.first);
            default:
                return io.bidmachine.ads.networks.gam_dynamic.a.f((io.bidmachine.ads.networks.gam_dynamic.a) this.first,
                        (String) this.second);
        }
    }

    @Override
    public final void invoke(Object o) {
        // Kinds 4 and 5 have their own branches and every other kind falls to the default; each
        // passes the stored pair plus the listener being notified.
        switch (this.kind) {
            case 4:
                DefaultAnalyticsCollector.q0((AnalyticsListener.EventTime) this.first, (DeviceInfo) this.second, (AnalyticsListener) o);
                break;
            case 5:
                DefaultAnalyticsCollector.o0((AnalyticsListener.EventTime) this.first, (CueGroup) this.second, (AnalyticsListener) o);
                break;
            default:
                DefaultAnalyticsCollector.G((AnalyticsListener.EventTime) this.first, (PlaybackException) this.second, (AnalyticsListener) o);
                break;
        }
    }

    @Override
    public final void run() {
        // Ignores kind and always uses first and second as the call arguments.
        io.bidmachine.analytics.service.a.a((io.bidmachine.analytics.service.a) this.first, (Context) this.second);
    }
}
