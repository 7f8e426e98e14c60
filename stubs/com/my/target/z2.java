// Stand-in for the myTarget SDK class com.my.target.z2 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target;

public class z2 {
    public static void c(com.my.target.z2 p0, com.my.target.s5 p1, android.content.Context p2) { }
}
