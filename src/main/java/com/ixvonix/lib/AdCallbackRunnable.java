/*
 * Runs one deferred callback chosen by kind, casting target and modules to the types that case
 * needs. Kinds 0 to 2 forward ad load failures and paid events to this package's ad callbacks.
 * Kinds 3 to 8 and every other value hand the pair to static helpers of media-player and ad SDK
 * classes.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.net.Uri;
import android.util.Pair;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;

import io.bidmachine.media3.common.AdPlaybackState;
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import io.bidmachine.media3.exoplayer.offline.DownloadService;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;
import net.pubnative.lite.sdk.viewability.ViewabilityManager;

@SuppressWarnings("all")
public final class AdCallbackRunnable
  implements Runnable {
  /**
   * Values 0 to 8 pick a case; any other value falls to the viewability branch.
   */
  public final int kind;
  public final Object target;

  /**
   * Holds the payload for the chosen case: a LoadAdError, AdValue, Pair, Uri, service, playback
   * state, tracker or Application.
   */
  public final Object modules;

  public AdCallbackRunnable(int kind, Object target, Object modules) {
    this.kind = kind;
    this.target = target;
    this.modules = modules;
  }

  @Override
  public final void run() {
    // The casts happen only when run is called, so a kind paired with the wrong payload fails here
    // with ClassCastException, not at construction.
    switch (kind) {
      case 0:
        PrimaryAdLoader.LoadCallback.notifyLoadFailed((PrimaryAdLoader.LoadCallback)target, (LoadAdError)modules);
        return;
      case 1:
        AdRevenueReporter.PaidListener.notifyPaid((AdRevenueReporter.PaidListener)target, (AdValue)modules);
        return;
      case 2:
        SecondaryAdLoader.LoadCallback.notifyLoadFailed((SecondaryAdLoader.LoadCallback)target, (LoadAdError)modules);
        return;



      case 3:
        io.bidmachine.media3.exoplayer.a.t((io.bidmachine.media3.exoplayer.a)target, (ExoPlayerImplInternal.PlaybackInfoUpdate)modules);
        return;

      case 4:
        MediaSourceList.a.f((MediaSourceList.a)target, (Pair)modules);
        return;

      case 5:
        DefaultHlsPlaylistTracker.c.a((DefaultHlsPlaylistTracker.c)target, (Uri)modules);
        return;


      case 6:
        DownloadService.b.a((DownloadService.b)target, (DownloadService)modules);
        return;



      case 7:
        AdsMediaSource.c.a((AdsMediaSource.c)target, (AdPlaybackState)modules);
        return;

      case 8:
        ReportingController.a(
          (ReportingController)target, (ReportingTracker)modules);
        return;

      default:
        ViewabilityManager.a((ViewabilityManager)target, (Application)modules);
        return;
    }
  }
}
