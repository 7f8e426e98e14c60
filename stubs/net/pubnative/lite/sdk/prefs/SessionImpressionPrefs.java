// Stand-in for the PubNative HyBid SDK class net.pubnative.lite.sdk.prefs.SessionImpressionPrefs (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package net.pubnative.lite.sdk.prefs;

public class SessionImpressionPrefs {
    public java.lang.Object nukePrefs() { return null; }
}
