// Stand-in for InMobi's com.inmobi.media.y8 (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.inmobi.media;

public class y8 {
    public static void a(com.inmobi.media.M7 p0, com.inmobi.media.P7 p1) { }
}
