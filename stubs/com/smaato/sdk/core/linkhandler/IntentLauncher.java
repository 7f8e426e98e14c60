// Stand-in for Smaato's com.smaato.sdk.core.linkhandler.IntentLauncher (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.smaato.sdk.core.linkhandler;

public class IntentLauncher {
    public static void a(com.smaato.sdk.core.linkhandler.IntentLauncher p0, android.content.Intent p1) { }
}
