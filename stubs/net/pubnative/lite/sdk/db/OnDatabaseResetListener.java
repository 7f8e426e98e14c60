// Stand-in for the PubNative HyBid SDK class net.pubnative.lite.sdk.db.OnDatabaseResetListener (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package net.pubnative.lite.sdk.db;

public interface OnDatabaseResetListener {
    void onDatabaseReset();
}
