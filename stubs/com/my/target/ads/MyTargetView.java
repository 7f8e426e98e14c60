// Stand-in for the myTarget SDK class com.my.target.ads.MyTargetView (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target.ads;

public class MyTargetView {
    public static void a(com.my.target.ads.MyTargetView p0, com.my.target.s5.a p1, com.my.target.y9 p2, com.my.target.m p3) { }
    public static void b(com.my.target.ads.MyTargetView p0, com.my.target.s5.a p1, com.my.target.y9 p2, com.my.target.m p3) { }
}
