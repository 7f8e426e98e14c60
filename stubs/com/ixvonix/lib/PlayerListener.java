// Stand-in for an internal of media3, renamed PlayerListener here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public interface PlayerListener {
    void onPlayError(PlayOperation operation, ErrorInfo error);

    public static class Dispatcher {
        public PlayerListener listener;
    }
}
