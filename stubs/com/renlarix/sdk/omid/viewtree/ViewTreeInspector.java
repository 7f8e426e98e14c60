// Stand-in for the renamed ad SDK SDK class com.renlarix.sdk.omid.viewtree.ViewTreeInspector (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.renlarix.sdk.omid.viewtree;

public class ViewTreeInspector {
    public static void a(com.renlarix.sdk.omid.viewtree.ViewTreeInspector p0) { }
}
