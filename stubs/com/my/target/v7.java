// Stand-in for the myTarget SDK class com.my.target.v7 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target;

public class v7 {
    public void a(com.my.target.s7 p0, android.view.View p1) { }
}
