// Stand-in for media3's androidx.media3.exoplayer.source.MediaLoadData (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package androidx.media3.exoplayer.source;

public class MediaLoadData {
}
