// Stand-in for the myTracker SDK class com.my.tracker.recsys.OfferRequest (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.tracker.recsys;

public class OfferRequest {
    public static void c(com.my.tracker.recsys.OfferRequest p0) { }
}
