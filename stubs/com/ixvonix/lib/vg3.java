// Stand-in for an internal of Firebase components (a provider), under the renamed name the app's switch classes use (no served version exposes it):
// only the members they name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public interface vg3 {
    Object get();
}
