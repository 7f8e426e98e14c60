// Stand-in for an internal of Firebase Crashlytics (the deferred native component), under the renamed name the app's switch classes use (no served version exposes it):
// only the members they name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class nd0 {
    public final java.util.concurrent.atomic.AtomicReference<ld0> b = new java.util.concurrent.atomic.AtomicReference<>();
}
