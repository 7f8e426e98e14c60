// Stand-in for an internal of media3 (its log), under the renamed name the app's switch classes use (no served version exposes it):
// only the members they name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public final class kc2 {
    private kc2() {
    }

    public static void f(String tag, String message) {
    }
}
