package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.RewardLoadingDialog;

/**
 * Purchase buttons of the unlock dialog (0: unlock all, 1: the remove-ads price): both open the
 * store through the dialog's listener; the dialog stays until a purchase comes back.
 */
public final class RewardDialogPurchaseListener implements View.OnClickListener {
    public final RewardLoadingDialog dialog;
    public final int kind;

    public RewardDialogPurchaseListener(RewardLoadingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.logClick(kind == 0 ? "unlock_all" : "remove_ads_price");
        RewardLoadingDialog.UnlockDialogListener listener = dialog.getListener();
        if (listener != null) {
            listener.onRewardEarned();
        }
    }
}
