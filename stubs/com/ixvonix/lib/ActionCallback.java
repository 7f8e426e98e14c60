// Stand-in for an internal of Chartboost, renamed ActionCallback here (no served version exposes it):
// only the members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public interface ActionCallback {
    void a();
}
