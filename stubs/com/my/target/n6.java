// Stand-in for the myTarget SDK class com.my.target.n6 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target;

public class n6 {
    public java.lang.Object b(com.my.target.k p0) { return null; }
}
