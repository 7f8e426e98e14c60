package com.ixvonix.lib;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.activity.fragment.HighlightImageFragment;

/**
 * Runs a step of a fragment once its views are laid out. 21: places the highlight's long-press
 * hint at the pressed point and shows it.
 */
public final class FragmentRunnable implements Runnable {
    public final Object fragment;
    public final int kind;

    public FragmentRunnable(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 21) {
            throw new IllegalArgumentException("unknown kind " + kind);
        }
        HighlightImageFragment highlight = (HighlightImageFragment) fragment;
        ConstraintLayout hint = highlight.clLongPressHint;
        if (hint != null) {
            highlight.positionLongPressHint(highlight.location[0], highlight.location[1], hint);
            hint.setVisibility(View.VISIBLE);
        }
    }
}
