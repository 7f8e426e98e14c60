// Stand-in for myTarget's com.my.target.k1 (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.my.target;

public class k1 {
    public void a(java.util.Map p0) { }
}
