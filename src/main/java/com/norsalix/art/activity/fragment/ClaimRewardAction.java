package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.Function0;
import com.ixvonix.lib.Lambda;
import com.ixvonix.lib.UnitValue;

/**
 * Zero-argument callback that moves the owner's view model to state 1.
 */
public final class ClaimRewardAction extends Lambda implements Function0 {
    public final DiscoverFragment owner;

    @Override
    public final Object invoke() {
        owner.getViewModel().setState(1);
        return UnitValue.INSTANCE;
    }

    public ClaimRewardAction(DiscoverFragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        owner = fragment;
    }

}
