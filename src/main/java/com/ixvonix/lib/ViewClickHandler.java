package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.BaseDialogFragment;

/**
 * Click listener whose kind picks what a tap does. 12: a tap outside the highlight's bubble closes
 * the highlight.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 12) {
            throw new IllegalArgumentException("unknown click kind " + kind);
        }
        ((BaseDialogFragment) target).dismissAllowingStateLoss();
    }
}
