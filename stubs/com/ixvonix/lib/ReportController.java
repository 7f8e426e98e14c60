// Stand-in for an internal of Firebase Crashlytics, renamed ReportController here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class ReportController {
    public android.content.Context context;
    public final Metadata metadata = new Metadata();

    public static class Metadata {
        public final java.util.Map<String, String> customKeys = new java.util.HashMap<>();
    }
}
