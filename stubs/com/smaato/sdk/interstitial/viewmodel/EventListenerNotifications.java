// Stand-in for the Smaato SDK class com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.interstitial.viewmodel;

public class EventListenerNotifications {
    public static void e(com.smaato.sdk.interstitial.EventListener p0, com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications p1, java.lang.Throwable p2) { }
}
