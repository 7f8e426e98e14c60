// Stand-in for an internal of Firebase Crashlytics (the deferred analytics proxy), under the renamed name the app's switch classes use (no served version exposes it):
// only the members they name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class e7 {
    public et b = new lu0();
    public final java.util.List<dt> c = new java.util.ArrayList<>();
}
