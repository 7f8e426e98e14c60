// Stand-in for an internal of Firebase Crashlytics, renamed ResultProvider here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class ResultProvider {
    public Object provide() throws Exception {
        return null;
    }
}
