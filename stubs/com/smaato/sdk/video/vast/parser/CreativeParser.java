// Stand-in for the Smaato SDK class com.smaato.sdk.video.vast.parser.CreativeParser (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.video.vast.parser;

public class CreativeParser {
    public static void b(com.smaato.sdk.video.vast.model.Creative.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) { }
}
