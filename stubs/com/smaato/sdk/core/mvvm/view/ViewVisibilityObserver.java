// Stand-in for the Smaato SDK class com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.core.mvvm.view;

public class ViewVisibilityObserver {
    public static void c(com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver p0) { }
}
