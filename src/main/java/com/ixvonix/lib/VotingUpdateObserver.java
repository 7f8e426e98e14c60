package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.VotingFragment;

/** Reads the vote counts again on the voting page when the votes changed. */
public final class VotingUpdateObserver implements Observer<Object> {
    public final VotingFragment fragment;

    public VotingUpdateObserver(VotingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object update) {
        if (fragment.isAdded()) {
            fragment.refreshVoteState();
        }
    }
}
