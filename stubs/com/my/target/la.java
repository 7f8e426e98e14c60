// Stand-in for myTarget's com.my.target.la (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.my.target;

public class la {
    public void f(java.lang.String p0) { }
}
