// Stand-in for Chartboost's com.chartboost.sdk.impl.qa (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.chartboost.sdk.impl;

public class qa {
    public static void a(com.chartboost.sdk.callbacks.StartCallback p0, com.chartboost.sdk.events.StartError p1) { }
}
