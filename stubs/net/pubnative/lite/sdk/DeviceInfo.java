// Stand-in for the PubNative HyBid SDK class net.pubnative.lite.sdk.DeviceInfo (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package net.pubnative.lite.sdk;

public class DeviceInfo {
    public static void a(net.pubnative.lite.sdk.DeviceInfo p0, java.lang.String p1, java.lang.Boolean p2) { }
}
