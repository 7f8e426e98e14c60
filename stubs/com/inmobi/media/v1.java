// Stand-in for InMobi's com.inmobi.media.v1 (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.inmobi.media;

public class v1 {
    public static void y(com.inmobi.media.v1 p0, com.inmobi.ads.AdMetaInfo p1) { }
}
