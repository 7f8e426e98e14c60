// Stand-in for myTarget's image loader (renamed ImageLoadHelper here; the SDK is not on this build's class path):
// only the listener the app's switch classes implement.
package com.ixvonix.lib;

public final class ImageLoadHelper {
    public interface LoadListener {
        void a(boolean success);
    }
}
