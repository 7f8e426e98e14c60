// Stand-in for the myTracker SDK class com.my.tracker.obfuscated.t (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.tracker.obfuscated;

public class t {
    public static void g(com.my.tracker.obfuscated.t p0, com.android.billingclient.api.BillingResult p1, java.util.List p2) { }
}
