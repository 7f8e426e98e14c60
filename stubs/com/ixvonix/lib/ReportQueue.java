// Stand-in for an internal of Firebase Crashlytics, renamed ReportQueue here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class ReportQueue {
    public com.google.android.datatransport.Transport<com.google.firebase.crashlytics.internal.model.CrashlyticsReport> transport;
}
