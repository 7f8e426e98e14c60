// Stand-in for an internal of media3 (the player interface), under the renamed name the app's switch classes use (no served version exposes it):
// only the members they name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class pb3 {
    public static class a {
    }

    public interface c {
        default void onAvailableCommandsChanged(a commands) {
        }

        default void onDeviceInfoChanged(as0 deviceInfo) {
        }
    }
}
