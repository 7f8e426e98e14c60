// Stand-in for the InMobi SDK class com.inmobi.media.Jb (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.inmobi.media;

public class Jb {
    public static void b(com.inmobi.unifiedId.InMobiUnifiedIdInterface p0, org.json.JSONObject p1, java.lang.Error p2) { }
}
