package com.ixvonix.lib;

import android.view.View;

/**
 * Hands a view's click to a UGC list's upload listener (kind 28: the upload row); a missing
 * listener leaves the click without effect.
 */
public final class OnClickDelegate implements View.OnClickListener {
    private final UgcTaskBriefAdapter.UploadClickListener listener;
    private final int kind;

    public OnClickDelegate(UgcTaskBriefAdapter.UploadClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 28 && listener != null) {
            listener.onClick();
        }
    }
}
