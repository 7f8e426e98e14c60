package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.RewardLoadingDialog;

/**
 * Runs a step of the unlock dialog after its views are laid out, when an ad ticket is chosen for
 * the user: 25 marks the ad-ticket option as the chosen one (the user still taps it to spend a
 * ticket).
 */
public final class DeferredRunnable implements Runnable {
    public final RewardLoadingDialog dialog;
    public final int kind;

    public DeferredRunnable(RewardLoadingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        View root = dialog.getView();
        if (root == null || dialog.getContext() == null) {
            return;
        }
        int id = dialog.getResources().getIdentifier("cl_use_ad_ticket", "id", dialog.requireContext().getPackageName());
        View target = id != 0 ? root.findViewById(id) : null;
        if (target != null) {
            target.setSelected(true);
        }
    }
}
