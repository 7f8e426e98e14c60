// Stand-in for an internal of media3, renamed MediaSourceRegistry here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class MediaSourceRegistry {
    public MediaEventListener eventListener;

    public static class ForwardingListener {
        public MediaSourceRegistry outer;
        public MediaSourceRegistry owner;
    }

    public static class EventForwarder {
    }
}
