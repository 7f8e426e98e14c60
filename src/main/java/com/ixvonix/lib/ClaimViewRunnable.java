package com.ixvonix.lib;

import android.view.View;

/**
 * Run a moment after the exhibition reward dialog opens: the claim button stops offering the
 * reward once today's reward has been claimed.
 */
public final class ClaimViewRunnable implements Runnable {
    public final View view;

    public ClaimViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (DateUtils.formatDate(0L, 3).equals(PrefsHelper.getString("prefGetExhibitionRewardDate"))) {
            view.setSelected(false);
        }
    }
}
