// Stand-in for the Smaato SDK class com.smaato.sdk.video.vast.tracking.VastEventTracker (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.video.vast.tracking;

public class VastEventTracker {
    public static void b(com.smaato.sdk.video.vast.tracking.VastEventTracker p0, com.smaato.sdk.video.vast.model.Tracking p1, com.smaato.sdk.video.vast.tracking.macro.PlayerState p2) { }
}
