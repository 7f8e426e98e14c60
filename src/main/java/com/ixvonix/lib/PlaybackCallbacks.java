/*
 * Reports either a prepared playback source with its period index and callback, or an error.
 */
package com.ixvonix.lib;

public interface PlaybackCallbacks {
  public void onPrepared(PlaybackSource mediaSource, PeriodIndex globalPeriodIndex, PlaybackState.Callback callback);
  public void onError(PlaybackError e);
}
