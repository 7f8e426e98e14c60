// Stand-in for an internal of Firebase Crashlytics, renamed CrashHandler here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class CrashHandler {
    public final java.util.concurrent.atomic.AtomicBoolean isHandlingException = new java.util.concurrent.atomic.AtomicBoolean(false);
}
