// Stand-in for the PubNative HyBid SDK class net.pubnative.lite.sdk.utils.HyBidAdvertisingId (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package net.pubnative.lite.sdk.utils;

public class HyBidAdvertisingId {
    public static interface Listener {
        void onHyBidAdvertisingIdFinish(java.lang.String p0, java.lang.Boolean p1);
    }
}
