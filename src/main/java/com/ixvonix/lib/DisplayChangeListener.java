/*
 * Recomputes a frame release helper's timing fields whenever the default display changes. With a
 * display, it derives a vsync duration from the refresh rate and stores both that duration and 80%
 * of it. Without a display, it logs the problem and stores unset markers in both fields.
 */
package com.ixvonix.lib;

import android.view.Display;

import androidx.media3.common.C;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;

public final class DisplayChangeListener implements VideoFrameReleaseHelper.DisplayHelper.Listener {
  public final VideoFrameReleaseHelper releaseHelper;

  @Override
  public final void onDefaultDisplayChanged(Display defaultDisplay) {
    VideoFrameReleaseHelper releaseHelper = this.releaseHelper;
    if (defaultDisplay != null) {
      // One second in nanoseconds divided by the refresh rate: at 60 Hz this gives 16,666,666 ns,
      // and the second field gets 80% of it, which is 13,333,332 ns.
      long sampledVsyncTimeNs = (long) (1E09 / defaultDisplay.getRefreshRate());
      releaseHelper.k = sampledVsyncTimeNs;
      // The vsync offset is 80% of the vsync duration.
      releaseHelper.l = (sampledVsyncTimeNs * 80L) / 100L;
    } else {
      Log.h("VideoFrameReleaseHelper", "Unable to query display refresh rate");
      // Both fields are set to C.TIME_UNSET, so values from an earlier display are not kept.
      releaseHelper.k = C.TIME_UNSET;
      releaseHelper.l = C.TIME_UNSET;
    }
  }

  public DisplayChangeListener(VideoFrameReleaseHelper releaseHelper) {
    this.releaseHelper = releaseHelper;
  }
}
