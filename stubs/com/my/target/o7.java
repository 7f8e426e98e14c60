// Stand-in for the myTarget SDK class com.my.target.o7 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target;

public class o7 {
    public java.lang.Object a(com.my.target.z6 p0, android.content.Context p1) { return null; }
}
