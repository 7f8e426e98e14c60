// Stand-in for the Smaato SDK class com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.core.mvvm.viewmodel;

public class SmaatoSdkViewModel {
    public static void b(com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel p0) { }
    public void onAdExpired() { }
}
