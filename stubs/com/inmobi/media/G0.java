// Stand-in for InMobi's com.inmobi.media.G0 (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.inmobi.media;

public class G0 {
    public static void a(com.inmobi.media.G0 p0, android.app.ApplicationExitInfo p1) { }
}
