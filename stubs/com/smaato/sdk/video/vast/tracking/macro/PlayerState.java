// Stand-in for the Smaato SDK class com.smaato.sdk.video.vast.tracking.macro.PlayerState (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.smaato.sdk.video.vast.tracking.macro;

public class PlayerState {
}
