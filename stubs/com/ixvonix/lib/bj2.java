// Stand-in for an internal of media3 (the codec lookup), under the renamed name the app's switch classes use (no served version exposes it):
// only the members they name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class bj2 {
    public static String b(qh1 format) {
        return null;
    }

    public interface f {
        int getScore(Object codecInfo);
    }
}
