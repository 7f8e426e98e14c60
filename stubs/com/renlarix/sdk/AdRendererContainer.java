// Stand-in for the renamed ad SDK SDK class com.renlarix.sdk.AdRendererContainer (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.renlarix.sdk;

public class AdRendererContainer {
    public static void a(com.renlarix.sdk.AdRendererContainer p0) { }
}
