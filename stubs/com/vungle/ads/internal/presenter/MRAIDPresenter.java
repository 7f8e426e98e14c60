// Stand-in for the Vungle (Liftoff Monetize) SDK class com.vungle.ads.internal.presenter.MRAIDPresenter (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.vungle.ads.internal.presenter;

public class MRAIDPresenter {
    public static void a(com.vungle.ads.internal.presenter.MRAIDPresenter p0) { }
    public static void h(com.vungle.ads.internal.presenter.MRAIDPresenter p0) { }
}
