// Stand-in for the Chartboost SDK class com.chartboost.sdk.callbacks.AdCallback (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.chartboost.sdk.callbacks;

public class AdCallback {
}
