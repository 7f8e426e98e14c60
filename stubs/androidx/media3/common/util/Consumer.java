// Stand-in for media3's androidx.media3.common.util.Consumer (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package androidx.media3.common.util;

public interface Consumer {
    void accept(java.lang.Object p0);
}
