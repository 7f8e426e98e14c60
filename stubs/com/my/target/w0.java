// Stand-in for the myTarget SDK class com.my.target.w0 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target;

public class w0 {
    public java.lang.Object b(android.view.View p0) { return null; }
}
