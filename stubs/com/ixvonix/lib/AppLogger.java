// Stand-in for an internal of Firebase Crashlytics, renamed AppLogger here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class AppLogger {
    public static final AppLogger DEFAULT = new AppLogger();
    public static final AppLogger instance = DEFAULT;

    public void warn(String message, Throwable error) {
    }

    public void report(String message, Throwable error) {
    }
}
