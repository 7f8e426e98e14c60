// Stand-in for an internal of Firebase datatransport, renamed EventUploader here (no served version exposes it): only
// the members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class EventUploader {
    public EventStore eventStore;
    public MetricsStore metricsStore;

    public void upload(EventContext context, int attempt) {
    }

    public interface EventStore {
        Object loadEvents(EventContext context);

        void markUploaded(Iterable events);
    }

    public interface MetricsStore {
        void recordDropped(long count, DroppedLogEvent.Reason reason, String logSource);
    }
}
