// Stand-in for the myTarget SDK class com.my.target.instreamads.InstreamAd (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target.instreamads;

public class InstreamAd {
    public static void a(com.my.target.instreamads.InstreamAd p0, com.my.target.u2 p1, com.my.target.m p2) { }
}
