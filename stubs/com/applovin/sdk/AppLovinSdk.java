// Stand-in for AppLovin's com.applovin.sdk.AppLovinSdk (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.applovin.sdk;

public class AppLovinSdk {
    public interface SdkInitializationListener { void onSdkInitialized(Object configuration); }
}
