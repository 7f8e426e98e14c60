// Stand-in for the Smaato SDK class com.smaato.sdk.core.violationreporter.AdQualityViolationReporter (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.core.violationreporter;

public class AdQualityViolationReporter {
    public static void a(com.smaato.sdk.core.violationreporter.AdQualityViolationReporter p0, java.lang.String p1) { }
}
