// Stand-in for the Smaato SDK class com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.core.lifecycle;

public class ProcessLifecycleOwner {
    public static void a(com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner p0) { }
}
