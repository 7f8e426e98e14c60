// Stand-in for a media3 player listener (renamed PlaybackListener here; media3 is not on this build's class path):
// the switch classes only name the type.
package com.ixvonix.lib;

public interface PlaybackListener {
}
