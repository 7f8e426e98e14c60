// Stand-in for an internal of Firebase datatransport, renamed EventRuntime here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class EventRuntime {
    private static final EventRuntime INSTANCE = new EventRuntime();

    public final EventUploader uploader = new EventUploader();

    public static EventRuntime getInstance() {
        return INSTANCE;
    }
}
