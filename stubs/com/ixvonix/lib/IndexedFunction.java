// Stand-in for an internal of Firebase datatransport, renamed IndexedFunction here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class IndexedFunction implements SqlEventStore.Function {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return null;
    }
}
