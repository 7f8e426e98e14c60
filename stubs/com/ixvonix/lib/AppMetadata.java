// Stand-in for Firebase messaging's app metadata (renamed AppMetadata here; the library is not on this build's class
// path): only the members the app's switch classes name.
package com.ixvonix.lib;

public class AppMetadata {
    public String metadata;

    public void loadMetadata() {
    }
}
