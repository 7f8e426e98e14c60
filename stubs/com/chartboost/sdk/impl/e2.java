// Stand-in for the Chartboost SDK class com.chartboost.sdk.impl.e2 (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.chartboost.sdk.impl;

public class e2 {
}
