// Stand-in for an internal of BidMachine, renamed LazyLoaders here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class LazyLoaders {
    public static class Loader {
        public static Object load(Loader loader) {
            return null;
        }
    }
}
