// Stand-in for the renamed ad SDK SDK class com.renlarix.sdk.vast.VastAdRenderer (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.renlarix.sdk.vast;

public class VastAdRenderer {
    public static void b(com.renlarix.sdk.vast.VastAdRenderer p0) { }
}
