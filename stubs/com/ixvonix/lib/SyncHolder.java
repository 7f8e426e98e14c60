// Stand-in for an internal of Firebase, renamed SyncHolder here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class SyncHolder {
    public final java.util.Map<String, Object> pendingRequests = new java.util.HashMap<>();
}
