// Stand-in for the Unity Ads SDK class com.unity3d.services.core.webview.WebView (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.unity3d.services.core.webview;

public class WebView {
    public static void a(com.unity3d.services.core.webview.WebView p0, java.lang.String p1, android.webkit.ValueCallback p2) { }
}
