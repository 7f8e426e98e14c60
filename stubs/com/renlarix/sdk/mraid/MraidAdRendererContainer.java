// Stand-in for the renamed ad SDK SDK class com.renlarix.sdk.mraid.MraidAdRendererContainer (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.renlarix.sdk.mraid;

public class MraidAdRendererContainer {
    public static void d(com.renlarix.sdk.mraid.MraidAdRendererContainer p0) { }
}
