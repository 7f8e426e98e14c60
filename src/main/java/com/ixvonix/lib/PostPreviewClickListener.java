package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.PuzzleEventActivity;

/**
 * A tap on the puzzle event's poster picture (kind 16): like the color button, it opens the poster
 * once every piece is collected (or the user is subscribed).
 */
public final class PostPreviewClickListener implements View.OnClickListener {
    public final PuzzleEventActivity activity;
    public final int kind;

    public PostPreviewClickListener(PuzzleEventActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.onColorButtonClick();
    }
}
