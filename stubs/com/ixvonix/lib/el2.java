// Stand-in for an internal of Firebase messaging (its analytics), under the renamed name the app's switch classes use (no served version exposes it):
// only the members they name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public final class el2 {
    private el2() {
    }

    public static void b(android.content.Intent intent) {
    }
}
