// Stand-in for the BidMachine SDK class io.bidmachine.media3.exoplayer.source.LoadEventInfo (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine.media3.exoplayer.source;

public class LoadEventInfo {
}
