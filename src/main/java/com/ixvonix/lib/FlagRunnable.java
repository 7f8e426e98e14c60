package com.ixvonix.lib;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.activity.fragment.HighlightImageFragment;

/**
 * Runs a step of a fragment, with a flag, once its views are laid out. 2: places the highlight's
 * bubble next to the pressed point; it shows at once unless the long-press hint (the flag) comes
 * first, whose button then shows it.
 */
public final class FlagRunnable implements Runnable {
    public final int kind;
    public final Object fragment;
    public final boolean flag;

    public FlagRunnable(int kind, Object fragment, boolean flag) {
        this.kind = kind;
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind != 2) {
            throw new IllegalArgumentException("unknown kind " + kind);
        }
        HighlightImageFragment highlight = (HighlightImageFragment) fragment;
        ConstraintLayout bubble = highlight.clContainer;
        if (bubble != null) {
            highlight.positionBubble(highlight.location[0], highlight.location[1], bubble);
            if (!flag) {
                bubble.setVisibility(View.VISIBLE);
            }
        }
    }
}
