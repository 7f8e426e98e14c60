package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.PuzzleEventActivity;

/** The puzzle event poster's color button (kind 18): the page decides whether the poster opens. */
public final class ColorButtonClickListener implements View.OnClickListener {
    public final PuzzleEventActivity activity;
    public final int kind;

    public ColorButtonClickListener(PuzzleEventActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.onColorButtonClick();
    }
}
