package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The close buttons of event screens and sheets, picked by kind: the badge event (8) finishes its
 * activity, the diamond reward screen (12) leaves as Back does; the princess event dialog (18),
 * the daily calendar sheet (19) and the constellations dialog (25) dismiss themselves.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 8:
                ((Activity) this.target).finish();
                return;
            case 12:
                // Leaves the way Back does, which takes the base reward first.
                ((Activity) this.target).onBackPressed();
                return;
            default:
                // Dismissing with state loss allowed keeps a late click from throwing.
                ((DialogFragment) this.target).dismissAllowingStateLoss();
                return;
        }
    }
}
