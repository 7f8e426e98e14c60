// Stand-in for an internal of media3 (the video frame release helper), under the renamed name the app's switch classes use (no served version exposes it):
// only the members they name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class d05 {
    public long k;
    public long l;

    public static class b {
        public interface a {
            void i(android.view.Display display);
        }
    }
}
