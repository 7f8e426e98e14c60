// Stand-in for an internal of Firebase datatransport, renamed EventRecord here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class EventRecord {
    public long getId() {
        return 0L;
    }

    public EventType getType() {
        return null;
    }

    public com.google.android.datatransport.runtime.EventInternal getBuilder() {
        return null;
    }
}
