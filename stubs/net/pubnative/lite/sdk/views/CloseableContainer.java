// Stand-in for the PubNative HyBid SDK class net.pubnative.lite.sdk.views.CloseableContainer (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package net.pubnative.lite.sdk.views;

public class CloseableContainer {
    public static void a(net.pubnative.lite.sdk.views.CloseableContainer p0, android.view.View p1) { }
}
