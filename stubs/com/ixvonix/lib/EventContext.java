// Stand-in for an internal of Firebase datatransport, renamed EventContext here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class EventContext {
    public EventContext withPriority(com.google.android.datatransport.Priority priority) {
        return this;
    }

    public static class Builder {
    }
}
