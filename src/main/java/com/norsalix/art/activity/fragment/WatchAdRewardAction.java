package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.ixvonix.lib.Analytics;

/**
 * The reward of the Discover tab's watch-ad button, run when the rewarded ad closes: one more
 * lucky-flop flip for today.
 */
public final class WatchAdRewardAction extends Lambda<Unit> implements Function0<Unit> {
    public final DiscoverFragment fragment;

    public WatchAdRewardAction(DiscoverFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.getViewModel().refreshFlipCount(1);
        Analytics.Companion.logEvent(Analytics.Companion, "Discover_Flop_AdReward");
        return Unit.INSTANCE;
    }
}
