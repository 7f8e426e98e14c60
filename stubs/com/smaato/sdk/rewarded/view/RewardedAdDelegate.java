// Stand-in for the Smaato SDK class com.smaato.sdk.rewarded.view.RewardedAdDelegate (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.rewarded.view;

public class RewardedAdDelegate {
    public static void l(com.smaato.sdk.rewarded.view.RewardedAdDelegate p0) { }
}
