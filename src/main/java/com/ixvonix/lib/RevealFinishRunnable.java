package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.LuckyFlopDialogFragment;

/**
 * Ends a lucky-flop cover reveal: the loaded cover replaces the card's front, and the loading card
 * goes once the cover has loaded.
 */
public final class RevealFinishRunnable implements Runnable {
    public final LuckyFlopDialogFragment fragment;

    public RevealFinishRunnable(LuckyFlopDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LoginRewardDialogBinding binding = fragment.binding;
        binding.giftIcon.setVisibility(View.GONE);
        binding.checkIcon.setVisibility(View.VISIBLE);
        if (fragment.imageLoaded) {
            binding.cardView.setVisibility(View.GONE);
        }
    }
}
