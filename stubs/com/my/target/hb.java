// Stand-in for the myTarget SDK class com.my.target.hb (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.target;

public class hb {
    public java.lang.Object d(java.lang.String p0) { return null; }
}
