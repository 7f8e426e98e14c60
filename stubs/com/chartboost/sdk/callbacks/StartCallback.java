// Stand-in for Chartboost's com.chartboost.sdk.callbacks.StartCallback (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.chartboost.sdk.callbacks;

public interface StartCallback {
}
