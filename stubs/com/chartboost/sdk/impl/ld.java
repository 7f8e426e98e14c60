// Stand-in for the Chartboost SDK class com.chartboost.sdk.impl.ld (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.chartboost.sdk.impl;

public class ld {
    public static interface b {
        void a();
    }
}
