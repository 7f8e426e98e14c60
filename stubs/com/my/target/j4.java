// Stand-in for the myTarget SDK class com.my.target.j4 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target;

public class j4 {
    public void b(com.my.target.y3 p0, android.view.View p1) { }
}
