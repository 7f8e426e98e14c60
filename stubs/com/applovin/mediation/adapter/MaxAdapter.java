// Stand-in for the AppLovin SDK class com.applovin.mediation.adapter.MaxAdapter (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.applovin.mediation.adapter;

public class MaxAdapter {
    public static class OnCompletionListener {
    }
}
