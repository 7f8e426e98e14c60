// Stand-in for the Smaato SDK class com.smaato.sdk.core.util.Threads (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.core.util;

public class Threads {
    public static void b(java.lang.Runnable p0, java.util.concurrent.atomic.AtomicBoolean p1) { }
}
