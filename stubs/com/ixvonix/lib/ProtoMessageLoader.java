// Stand-in for an internal of Appodeal (explorestack), renamed ProtoMessageLoader here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public final class ProtoMessageLoader {
    private ProtoMessageLoader() {
    }

    public static Object load(String name, com.explorestack.protobuf.MessageOrBuilder message) {
        return null;
    }
}
