// Stand-in for an internal of Firebase Crashlytics (its logger), under the renamed name the app's switch classes use (no served version exposes it):
// only the members they name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class m7 {
    public static final m7 g = new m7();

    public void o(String message, Throwable error) {
    }
}
