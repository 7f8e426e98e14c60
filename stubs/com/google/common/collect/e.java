// Stand-in for com.google.common.collect.e, an obfuscated Guava class that no served Guava holds: only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.google.common.collect;

public class e implements com.ixvonix.lib.CandidateList, com.ixvonix.lib.TrackInfoCollection {
    public static com.google.common.collect.e.b c = null;
    public static class a<T0> {
        public com.google.common.collect.e g() { return null; }
        public com.google.common.collect.e.a<T0> c(java.lang.Object p0) { return this; }
    }
    public static class b {
    }
}
