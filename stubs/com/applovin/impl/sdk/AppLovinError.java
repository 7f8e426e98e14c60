// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.AppLovinError (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.impl.sdk;

public class AppLovinError {
}
