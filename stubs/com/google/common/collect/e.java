// Stand-in for com.google.common.collect.e, an obfuscated Guava class that no served Guava holds: only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.google.common.collect;

public class e {
    public static com.google.common.collect.e.b c = null;
    public static class a<T0> {
        public java.lang.Object g() { return null; }
    }
    public static class b {
    }
}
