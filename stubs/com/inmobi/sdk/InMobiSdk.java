// Stand-in for InMobi's com.inmobi.sdk.InMobiSdk (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void c(com.inmobi.sdk.SdkInitializationListener p0, java.lang.String p1) { }
}
