package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.RewardLoadingDialog;

/**
 * Unlock dialog buttons. 0 (close): tells the listener the dialog was left and closes it;
 * 1 (use an ad ticket): pays as SharedClickListener does.
 */
public final class RewardDialogClickListener implements View.OnClickListener {
    public final RewardLoadingDialog dialog;
    public final int kind;

    public RewardDialogClickListener(RewardLoadingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            dialog.logClick("close");
            RewardLoadingDialog.UnlockDialogListener listener = dialog.getListener();
            if (listener != null) {
                listener.onDialogReset();
            }
            dialog.dismissAllowingStateLoss();
        } else {
            dialog.logClick("ad_ticket");
            SharedClickListener.pay(dialog);
        }
    }
}
