// Stand-in for an internal of Firebase datatransport, renamed MetadataCollector here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class MetadataCollector {
    public MetadataCollector(java.util.Map metadata, int kind) {
    }
}
