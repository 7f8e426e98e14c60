// Stand-in for the Smaato SDK class com.smaato.sdk.video.vast.parser.InLineParser (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.video.vast.parser;

public class InLineParser {
    public static void e(com.smaato.sdk.video.vast.model.InLine.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) { }
}
