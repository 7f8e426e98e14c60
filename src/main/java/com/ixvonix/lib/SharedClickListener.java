package com.ixvonix.lib;

import android.view.View;
import android.widget.Toast;

import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The unlock dialog's "use diamonds" button (kind 16): the listener pays (an ad ticket or the
 * diamonds); paid, the closing animation runs and its end opens the task; otherwise a toast says
 * there are not enough diamonds and the dialog stays.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final RewardLoadingDialog dialog;
    public final int kind;

    public SharedClickListener(RewardLoadingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.logClick("diamond");
        pay(dialog);
    }

    /** Lets the dialog's listener pay; starts the closing animation when it did. */
    static void pay(RewardLoadingDialog dialog) {
        RewardLoadingDialog.UnlockDialogListener listener = dialog.getListener();
        if (listener == null) {
            return;
        }
        if (listener.isAdReady()) {
            dialog.getCountdownTimer().cancel();
            dialog.getProgressAnimator().start();
        } else if (dialog.getContext() != null) {
            Toast.makeText(dialog.getContext(), R.string.diamond_insufficient, Toast.LENGTH_SHORT).show();
        }
    }
}
