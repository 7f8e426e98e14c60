/*
 * Waits a fixed five seconds for the owning preview fragment's rewarded ad. Then it either shows
 * the ad or toasts a load failure, and in every case it dismisses the fragment's loading dialog.
 * The fragment's rewardedAd and loadingDialog fields are read only when the timer finishes, so
 * they must be set before then.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.paint.by.number.pixel.art.coloring.pages.R;

public final class AdLoadCountdownTimer extends CountDownTimer {

    public final PaintingPreviewFragment owner;

    public AdLoadCountdownTimer(PaintingPreviewFragment paintingPreviewFragment) {
        // The timer runs 5000 ms with 1000 ms ticks, and onTick does nothing, so only the final
        // check matters. An ad that loads after 1 s still waits until the full 5 s have passed.
        super(5000L, 1000L);
        this.owner = paintingPreviewFragment;
    }

    @Override
    public final void onFinish() {
        if (this.owner.rewardedAd.isLoaded()) {
            FragmentActivity activity = this.owner.getActivity();
            if (activity != null) {
                PaintingPreviewFragment paintingPreviewFragment = this.owner;
                paintingPreviewFragment.rewardedAd.show(activity, new PreviewAdShowCallback(paintingPreviewFragment, activity));
            }
        } else {
            Context context = this.owner.getActivity();
            if (context != null) {
                Toast.makeText(context, context.getResources().getString(R.string.load_ad_fail), 0).show();
            }
        }
        // This runs whether the ad was shown, failed or had no activity. dismissAllowingStateLoss
        // does not throw if the timer fires after the host has saved its state.
        BaseDialogFragment baseDialogFragment = this.owner.loadingDialog;
        if (baseDialogFragment != null) {
            baseDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
