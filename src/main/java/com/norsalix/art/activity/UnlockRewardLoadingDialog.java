package com.norsalix.art.activity;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.RewardLoadingDialog;

/**
 * Shows the reward dialog of a kind (RewardLoadingDialog's task_preview: unlocking a picture,
 * a hint while painting) for a task, with the listener that hears its ad and close events.
 */
public final class UnlockRewardLoadingDialog {
    public static final String TAG = "RewardLoadingDialog";

    private UnlockRewardLoadingDialog() {
    }

    public static RewardLoadingDialog show(FragmentActivity activity, String kind, int taskIndex, boolean cancelable,
            RewardLoadingDialog.UnlockDialogListener listener) {
        RewardLoadingDialog dialog = RewardLoadingDialog.UnlockDialogHelper.newInstance(kind);
        dialog.setCancelable(cancelable);
        dialog.setListener(listener);
        dialog.show(activity.getSupportFragmentManager(), TAG + taskIndex);
        return dialog;
    }
}
