// Stand-in for an internal of media3, renamed TrackFormat here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class TrackFormat {
    public int width = -1;
    public int height = -1;
}
