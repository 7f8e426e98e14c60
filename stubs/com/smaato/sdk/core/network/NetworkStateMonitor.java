// Stand-in for the Smaato SDK class com.smaato.sdk.core.network.NetworkStateMonitor (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.core.network;

public class NetworkStateMonitor {
    public static void c(com.smaato.sdk.core.network.NetworkStateMonitor p0) { }
}
