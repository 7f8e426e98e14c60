/*
 * A subtitle with a single event at time zero. The given cues apply from time 0 onward, and
 * nothing applies before it.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.text.Cue;
import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

/**
 * A {@link Subtitle} that exposes a fixed set of {@link Cue Cues}.
 */
public final class CueSubtitle implements Subtitle {

  private final List<Cue> cues;

  /**
   * @param cues The cues.
   */
  public CueSubtitle(List<Cue> cues) {
    this.cues = cues;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    // Negative times fall before the only event and yield an empty list.
    return timeUs >= 0 ? cues : Collections.emptyList();
  }

  @Override
  public long getEventTime(int index) {
    // Only index 0 is valid, because there is exactly one event time.
    Assertions.checkArgument(index == 0);
    return 0L;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Before time 0 the next event is index 0; from 0 onward there is none, which is signalled by
    // -1.
    return timeUs < 0 ? 0 : -1;
  }
}
