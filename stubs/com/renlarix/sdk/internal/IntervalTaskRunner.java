// Stand-in for the renamed ad SDK SDK class com.renlarix.sdk.internal.IntervalTaskRunner (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.renlarix.sdk.internal;

public class IntervalTaskRunner {
    public static void a(com.renlarix.sdk.internal.IntervalTaskRunner p0) { }
}
