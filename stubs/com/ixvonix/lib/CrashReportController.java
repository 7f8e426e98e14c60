// Stand-in for an internal of Firebase Crashlytics, renamed CrashReportController here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class CrashReportController {
    public CrashHandler uncaughtExceptionHandler;
    public SessionReporter sessionReporter;
    public UserMetadataStore userMetadata;

    public String getCurrentSessionId() {
        return null;
    }

    public void closeSession(String sessionId, Boolean fromUncaught) {
    }
}
