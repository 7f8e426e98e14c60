package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.DailyGuideDialog;

/**
 * Click listener whose kind picks what a tap does. 21: the daily guide's close and go taps tell its
 * guide listener, then close the guide.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ViewClickDispatcher(Object target, int kind) {
        this(kind, target, null);
    }

    public ViewClickDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 21: {
                DailyGuideDialog dialog = (DailyGuideDialog) this.target;
                GuideListener listener = dialog.guideListener;
                if (listener != null) {
                    listener.onClose();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            default:
                throw new IllegalArgumentException("unknown click kind " + this.kind);
        }
    }
}
