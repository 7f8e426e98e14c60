package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.LuckyFlopDialogFragment;

/**
 * Follows a lucky-flop cover reveal: the result texts and the close button appear.
 */
public final class RevealFollowUpRunnable implements Runnable {
    public final LuckyFlopDialogFragment fragment;

    public RevealFollowUpRunnable(LuckyFlopDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LoginRewardDialogBinding binding = fragment.binding;
        binding.group.setVisibility(View.VISIBLE);
        binding.coinIcon.setVisibility(View.VISIBLE);
    }
}
