package com.ixvonix.lib;

import android.view.View;

/**
 * Set on a label inside a list row so that taps on the label are taken there and do not reach
 * the row's own click (which would open the task). The kind only tells the labels apart.
 */
public final class SwallowClickListener implements View.OnClickListener {
    public final int kind;

    public SwallowClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Taken: the row's click stays untouched.
    }
}
