/*
 * Reacts to network type changes by updating a shared bandwidth tracker under its lock. It adopts
 * the new type, and for most types resets the bitrate estimate, reports the partial sample and
 * clears the counters and percentile window.
 */
package com.ixvonix.lib;

public final class NetworkTypeListener implements NetworkTypeMonitor.Listener {
  public final NetworkStateTracker owner;

  @Override
  public final void onNetworkTypeChanged(int networkType) {
    NetworkStateTracker tracker = this.owner;
    synchronized (tracker) {
      int previousType = tracker.networkType;
      // The first type is always taken when the stored type is 0; later changes apply only with
      // resetOnNetworkTypeChange set, and a repeat of the same type is ignored.
      if ((previousType == 0 || tracker.resetOnNetworkTypeChange) && previousType != networkType) {
        tracker.networkType = networkType;
        // Types 0, 1 and 8 are recorded but leave the estimate and the counters untouched.
        if (networkType != 1 && networkType != 0 && networkType != 8) {
          tracker.bitrateEstimate = tracker.initialBitrateEstimate(networkType);
          long nowMs = tracker.clock.elapsedRealtime();
          // Reports the time since the sample began only while streams are active, otherwise 0,
          // together with the bytes gathered so far.
          tracker.notifyBandwidthSample(tracker.streamCount > 0 ? (int) (nowMs - tracker.sampleStartTimeMs) : 0,
            tracker.sampleBytesTransferred, tracker.bitrateEstimate);
          tracker.sampleStartTimeMs = nowMs;
          tracker.sampleBytesTransferred = 0L;
          tracker.totalElapsedTimeMs = 0L;
          tracker.totalBytesTransferred = 0L;
          PercentileWindow percentile = tracker.slidingPercentile;
          percentile.samples.clear();
          // Resetting sort order, index and weight with the cleared samples lets the window start
          // fresh for the new network.
          percentile.sortOrder = -1;
          percentile.nextSampleIndex = 0;
          percentile.totalWeight = 0;
        }
      }
    }
  }

  public NetworkTypeListener(NetworkStateTracker owner) {
    this.owner = owner;
  }
}
