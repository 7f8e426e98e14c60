// Stand-in for the Smaato SDK class com.smaato.sdk.core.network.ConnectionStatusWatcher (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.core.network;

public class ConnectionStatusWatcher {
    public static interface Callback {
        void onConnectionStateChanged();
    }
}
