// Stand-in for the Smaato SDK class com.smaato.sdk.video.vast.parser.VerificationParser (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.video.vast.parser;

public class VerificationParser {
    public static void f(com.smaato.sdk.video.vast.model.Verification.Builder p0, java.util.List p1, com.smaato.sdk.video.vast.parser.ParseResult p2) { }
}
