// Stand-in for the Smaato SDK class com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.core.mvvm.repository;

public class SmaatoSdkRepository {
    public static void m(com.smaato.sdk.core.util.fi.Consumer p0, java.lang.Throwable p1) { }
    public static void l(com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository p0, java.util.List p1) { }
    public static void d(com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository p0, java.lang.String p1, com.smaato.sdk.core.util.fi.Consumer p2) { }
    public static void o(com.smaato.sdk.core.util.fi.Consumer p0) { }
    public static void n(com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository p0, com.smaato.sdk.core.util.fi.Consumer p1) { }
    public static void h(com.smaato.sdk.core.util.fi.Consumer p0, java.lang.Exception p1) { }
}
