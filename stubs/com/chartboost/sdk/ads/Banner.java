// Stand-in for Chartboost's com.chartboost.sdk.ads.Banner (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.chartboost.sdk.ads;

public class Banner {
}
