package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.HintsStoreActivity;

/**
 * A store screen's close button; the kind names the screen. Kind 15, the hints store's, leaves
 * it as back does (the close is recorded, then the screen finishes).
 */
public final class ClickDispatcher0 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 15) {
            ((HintsStoreActivity) target).onBackPressed();
        }
    }
}
