/*
 * When run, casts its target to DiamondRewardFragment and hides that fragment's
 * tvAddingDiamondView, if it is set.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.DiamondRewardFragment;

/**
 * A delayed step of a fragment. 13: hides the diamond reward's "+n" text again.
 */
public final class FragmentTask implements Runnable {
    public final Object fragment;
    public final int kind;

    public FragmentTask(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 13 throws when run, not when the task is built.
        if (kind != 13) {
            throw new IllegalArgumentException("unknown kind " + kind);
        }
        View text = ((DiamondRewardFragment) fragment).tvAddingDiamondView;
        // A null view is skipped, so running again does nothing.
        if (text != null) {
            text.setVisibility(View.GONE);
        }
    }
}
