// Stand-in for an internal of Firebase datatransport, renamed StoreGuard here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class StoreGuard {
    public interface Work {
        Object execute();
    }
}
