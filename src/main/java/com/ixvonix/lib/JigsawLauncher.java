package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.model.PaintingTaskBrief;

import kotlin.NotImplementedError;

/**
 * Jigsaw tasks open in the separate jigsaw game, which this app does not contain: both calls end
 * in an error (their callers treat them as never returning), so jigsaw entries stay behind their
 * feature flags.
 */
public final class JigsawLauncher {
    private JigsawLauncher() {
    }

    public static void launch(Activity activity, String jigsawId, String from) {
        throw new NotImplementedError("jigsaw task " + jigsawId + " needs the jigsaw game");
    }

    public static void showUnavailable(PaintingTaskBrief task) {
        throw new NotImplementedError("the purchase of task " + task.getId() + " needs the jigsaw game");
    }
}
