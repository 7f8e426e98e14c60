// Stand-in for the PubMatic OpenWrap SDK class com.pubmatic.sdk.crashanalytics.POBCrashAnalytics (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.pubmatic.sdk.crashanalytics;

public class POBCrashAnalytics {
    public static class POBCrashReporterListenerImpl {
        public static void c(com.pubmatic.sdk.crashanalytics.POBCrashAnalytics.POBCrashReporterListenerImpl p0) { }
    }
}
