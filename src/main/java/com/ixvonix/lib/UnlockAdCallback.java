/*
 * Watches a shown rewarded ad for the racing-event fragment. AdReward sets adShown and launches an
 * IO coroutine that records an ad unlock for the task. AdClosed then calls the fragment's
 * onTaskUnlocked if that flag is set, and in every case calls onAdFinished. A reward must
 * therefore arrive before the close for the task to be unlocked.
 */
package com.ixvonix.lib;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.norsalix.art.activity.fragment.FuriousRacingEventFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class UnlockAdCallback extends AdLoader.Listener
{
    // Set once the reward was granted, so closing the ad unlocks the task.
    public boolean adShown;
    public final FuriousRacingEventFragment fragment;
    public final PaintingTaskBrief brief;

    @Override
    public final void AdClosed() {
        if (adShown) {
            // The flag is cleared before notifying the fragment, so a later close without a new
            // reward does not unlock the task again.
            adShown = false;
            final FuriousRacingEventFragment fragment = this.fragment;
            final PaintingTaskBrief brief = this.brief;
            final String tag = FuriousRacingEventFragment.TAG;
            fragment.onTaskUnlocked(brief);
        }
        final FuriousRacingEventFragment fragment2 = fragment;
        final String tag2 = FuriousRacingEventFragment.TAG;
        fragment2.onAdFinished();
    }

    public UnlockAdCallback(final FuriousRacingEventFragment fragment, final PaintingTaskBrief brief) {
        super();
        this.fragment = fragment;
        this.brief = brief;
    }

    @Override
    public final void AdReward(final int n, @Nullable final String s) {
        adShown = true;
        // The coroutine runs on Dispatchers.IO in the fragment's lifecycle scope, so it is
        // cancelled if that lifecycle is destroyed first. It may still be running when AdClosed
        // arrives.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UnlockAdRewardCoroutine(fragment, this.brief, null));
    }
}
