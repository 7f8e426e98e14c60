package com.ixvonix.lib;

import android.view.View;
import android.view.ViewGroup;

import com.norsalix.art.activity.fragment.RewardLoadingDialog;

/**
 * Runs a step of the unlock dialog after its views are laid out, when an ad ticket is chosen for
 * the user: 19 makes the watch-ad button 10dp lower, 25 marks the ad-ticket option as the chosen
 * one (the user still taps it to spend a ticket).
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
        String name = kind == 19 ? "cl_watch_ad" : "cl_use_ad_ticket";
        int id = dialog.getResources().getIdentifier(name, "id", dialog.requireContext().getPackageName());
        View target = id != 0 ? root.findViewById(id) : null;
        if (target == null) {
            return;
        }
        if (kind == 19) {
            ViewGroup.LayoutParams params = target.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height -= ViewUtils.roundPx(DensityUtils.dpToPx(10f));
                target.setLayoutParams(params);
            }
        } else {
            target.setSelected(true);
        }
    }
}
