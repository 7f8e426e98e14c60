package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.RemoveWatermarkDialog;

/**
 * Click listener of the small dialogs; the kind picks what a tap does. 2 and 7 close the dialog
 * (free diamonds and remove-mark dialogs; log-out); 14 confirms removing the watermark, then
 * closes.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 14: {
                RemoveWatermarkDialog dialog = (RemoveWatermarkDialog) this.target;
                RemoveWatermarkDialog.RemoveWatermarkListener listener = dialog.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            default:
                ((BaseDialogFragment) this.target).dismissAllowingStateLoss();
        }
    }
}
