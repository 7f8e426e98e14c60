// Stand-in for the Smaato SDK class com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayer {
    public java.lang.Object onCloseClicked() { return null; }
}
