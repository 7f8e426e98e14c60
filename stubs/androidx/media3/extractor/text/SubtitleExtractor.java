// Stand-in for media3's androidx.media3.extractor.text.SubtitleExtractor (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package androidx.media3.extractor.text;

public class SubtitleExtractor {
    public static void e(androidx.media3.extractor.text.SubtitleExtractor p0, androidx.media3.extractor.text.CuesWithTiming p1) { }
}
