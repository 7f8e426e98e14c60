// Stand-in for media3's androidx.media3.common.util.ListenerSet (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package androidx.media3.common.util;

public class ListenerSet {
    public static interface Event {
        void invoke(java.lang.Object p0);
    }
}
