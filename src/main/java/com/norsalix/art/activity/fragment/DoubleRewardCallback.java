package com.norsalix.art.activity.fragment;

import kotlin.jvm.functions.Function0;

// Claiming the double reward runs the task list's reward action.
public final class DoubleRewardCallback implements DoubleRewardDialogFragment.RewardCallback {
    public final Function0<?> onRewardMain;

    public DoubleRewardCallback(Function0<?> onRewardMain) {
        this.onRewardMain = onRewardMain;
    }

    @Override
    public final void onClaim() {
        onRewardMain.invoke();
    }
}
