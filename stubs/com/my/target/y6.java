// Stand-in for the myTarget SDK class com.my.target.y6 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target;

public class y6 {
    public java.lang.Object c(android.view.View p0) { return null; }
    public void c(boolean p0) { }
}
