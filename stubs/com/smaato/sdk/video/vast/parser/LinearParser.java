// Stand-in for the Smaato SDK class com.smaato.sdk.video.vast.parser.LinearParser (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.video.vast.parser;

public class LinearParser {
    public static void a(com.smaato.sdk.video.vast.model.Linear.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) { }
    public static void b(com.smaato.sdk.video.vast.model.Linear.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) { }
    public static void c(com.smaato.sdk.video.vast.model.Linear.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) { }
}
