// Stand-in for the renamed ad SDK SDK class com.renlarix.sdk.mraid.MraidAdRenderer (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.renlarix.sdk.mraid;

public class MraidAdRenderer {
    public static void k(com.renlarix.sdk.mraid.MraidAdRenderer p0) { }
}
