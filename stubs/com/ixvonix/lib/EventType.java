// Stand-in for an internal of Firebase datatransport, renamed EventType here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class EventType {
    public com.google.android.datatransport.Priority getCategory() {
        return com.google.android.datatransport.Priority.DEFAULT;
    }

    public EventType withPriority(com.google.android.datatransport.Priority priority) {
        return this;
    }
}
