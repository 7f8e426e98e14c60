/*
 * One class serves two roles chosen by type. As a listener-set event, it calls one of two
 * analytics listener callbacks. As a map function, it returns each item unchanged after a type
 * cast.
 */
package com.ixvonix.lib;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.extractor.mp4.Track;

public final class EventAdapter implements ListenerSet.Event, MapFunction {
  public final int type;

  public EventAdapter(int type) {
    this.type = type;
  }

  public EventAdapter(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo,
                      MediaLoadData mediaLoadData, int type) {
    this.type = type;
  }

  /**
   * Type 0 calls one listener callback; every other type calls the other.
   */
  @Override
  public void invoke(Object listener) {
    switch (type) {
      case 0:
        ((AnalyticsListener)listener).r();
        return;
      default:
        ((AnalyticsListener)listener).Q();
        return;
    }
  }

  @Override
  public Object apply(Object item) {
    // The item comes back as the same object; the cast checks it is a Track for type 0 or a
    // MappedEntry otherwise, and throws ClassCastException if not.
    switch (type) {
      case 0: {
        Track track = (Track)item;
        return track;
      }
      default: {
        MappedEntry entry = (MappedEntry)item;
        return entry;
      }
    }
  }
}
