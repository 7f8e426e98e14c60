// Stand-in for an internal of Firebase datatransport, under the renamed name the app's switch classes use (no served version exposes it):
// only the members they name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class hh4 {
    public interface a {
        Object execute();
    }
}
