// Stand-in for an internal of Firebase Crashlytics, renamed SessionReporter here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class SessionReporter {
    public void persistEvent(Throwable throwable, Thread thread, String sessionId, String type, long timestampSeconds, boolean fatal) {
    }
}
