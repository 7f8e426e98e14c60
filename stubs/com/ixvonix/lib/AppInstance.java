// Stand-in for Firebase's app instance (FirebaseApp, renamed AppInstance here; the library is not on this build's
// class path): only the members the app's switch classes name.
package com.ixvonix.lib;

public class AppInstance {
    public String name = "[DEFAULT]";

    public void ensureValid() {
    }

    public boolean j() {
        return false;
    }

    public String storageKey() {
        return name;
    }
}
