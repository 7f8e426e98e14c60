/*
 * Handles the rewarded-ad load started to unlock a task. When the ad loads, it shows the
 * fragment's rewardAd in the activity, with an UnlockAdCallback bound to the same fragment and
 * task. When the load fails, it shows the unlock-failed toast and calls the fragment's
 * onAdFinished. Both paths thus end in onAdFinished, the success path later through
 * UnlockAdCallback.AdClosed.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.fragment.FuriousRacingEventFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class UnlockTaskCallback extends AdLoader.Listener
{
    public final FragmentActivity activity;
    public final FuriousRacingEventFragment fragment;
    public final PaintingTaskBrief brief;

    @Override
    public final void AdFailed(@Nullable final String s) {
        final int toastState = ToastHelper.state;
        ToastHelper.instance.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
        final FuriousRacingEventFragment fragment = this.fragment;
        final String tag = FuriousRacingEventFragment.TAG;
        fragment.onAdFinished();
    }

    public UnlockTaskCallback(final FuriousRacingEventFragment fragment, final FragmentActivity activity, final PaintingTaskBrief brief) {
        super();
        this.fragment = fragment;
        this.activity = activity;
        this.brief = brief;
    }

    @Override
    public final void AdLoaded(@Nullable final Object o) {
        final FuriousRacingEventFragment fragment = this.fragment;
        // A new UnlockAdCallback is created for each load, so each shown ad starts with its own
        // adShown flag cleared.
        fragment.rewardAd.show(activity, new UnlockAdCallback(fragment, this.brief));
    }
}
