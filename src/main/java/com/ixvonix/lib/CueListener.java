/*
 * Receives cue batches; the deprecated legacy-cue callback does nothing unless overridden.
 */
package com.ixvonix.lib;

public interface CueListener {
    void onCues(CueBatch cueGroup);

    @Deprecated
    default void onLegacyCues(com.google.common.collect.e cues) {
    }
}
