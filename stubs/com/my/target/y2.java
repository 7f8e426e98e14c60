// Stand-in for the myTarget SDK class com.my.target.y2 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target;

public class y2 {
    public java.lang.Object b(com.my.target.g5 p0, com.my.target.c3 p1, com.my.target.m p2) { return null; }
}
