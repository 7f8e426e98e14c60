package com.norsalix.art.activity;

import com.ixvonix.lib.PrefsHelper;

/** The debug switch that fills the paint bucket by itself ("prefAutoFillBucket" in the app preferences). */
public final class PuzzleApiManager {
    public static final String KEY_AUTO_FILL_BUCKET = "prefAutoFillBucket";

    private PuzzleApiManager() {
    }

    public static void enableAutoFillBucket() {
        PrefsHelper.getPrefs().edit().putBoolean(KEY_AUTO_FILL_BUCKET, true).apply();
    }

    public static boolean isAutoFillBucketEnabled() {
        return PrefsHelper.getPrefs().getBoolean(KEY_AUTO_FILL_BUCKET, false);
    }
}
