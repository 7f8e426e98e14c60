package com.ixvonix.lib;

import android.app.Activity;

import kotlin.NotImplementedError;

/**
 * The artwork detail screen (behind a feature flag) is not part of this app: opening it ends in an
 * error, as its caller treats the call as never returning.
 */
public final class ArtworkDetailLauncher {
    private ArtworkDetailLauncher() {
    }

    public static void launch(Activity activity, String artworkId, String from, String themeId,
            String themeName, String themeBrief, String themePreview, String moduleKey) {
        throw new NotImplementedError("artwork detail of " + artworkId + " is not in this app");
    }
}
