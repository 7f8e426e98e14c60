// Stand-in for the myTarget SDK class com.my.target.v (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target;

public class v {
    public java.lang.Object a(android.view.View p0) { return null; }
}
