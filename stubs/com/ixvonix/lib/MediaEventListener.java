// Stand-in for an internal of media3, renamed MediaEventListener here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public interface MediaEventListener {
    void onFormatChanged(int windowIndex, MediaSourceSpec.PeriodId periodId, MediaLoadInfo loadData);

    default void onDrmError(int windowIndex, MediaSourceSpec.PeriodId periodId, Exception error) {
    }

    default void onPeriodEvent(int windowIndex, MediaSourceInfo.PeriodId periodId) {
    }

    public static class Dispatcher {
        public int windowIndex;
        public MediaSourceSpec.PeriodId periodId;
    }
}
