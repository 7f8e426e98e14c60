/*
 * Carries a target, a long and a data object into one of two callback forms. As a Task
 * Continuation it passes time, the finished task and the data map to the target's b, and that
 * method's return value becomes the continuation's result. As a ListenerSet event it passes event
 * time, data and time, with each listener, to DefaultAnalyticsCollector.m. Which form works
 * depends on the constructor used; calling the other method casts target to the wrong type and
 * throws.
 */
package com.ixvonix.lib;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.HashMap;
import java.util.Map;

public final class ForwardCallback implements Continuation, ListenerSet.Event {
    public final Object target;
    public final long time;
    public final Object data;

    public ForwardCallback(com.google.firebase.remoteconfig.internal.c target, long time, HashMap data) {
        this.target = target;
        this.time = time;
        this.data = data;
    }

    /**
     * The argument order differs from the other constructor: data comes before time here.
     */
    public ForwardCallback(AnalyticsListener.EventTime target, Object data, long time) {
        this.target = target;
        this.data = data;
        this.time = time;
    }

    @Override
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.m((AnalyticsListener.EventTime) this.target, this.data, this.time, (AnalyticsListener) obj);
    }

    @Override
    public final Object then(Task task) {
        return ((com.google.firebase.remoteconfig.internal.c) this.target).b(this.time, task, (Map) this.data);
    }
}
