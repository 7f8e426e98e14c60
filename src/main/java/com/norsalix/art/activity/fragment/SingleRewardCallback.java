package com.norsalix.art.activity.fragment;

import kotlin.jvm.functions.Function0;

// Claiming the single reward runs the task list's reward action.
public final class SingleRewardCallback implements SingleRewardDialogFragment.RewardCallback {
    public final Function0<?> onRewardMain;

    public SingleRewardCallback(Function0<?> onRewardMain) {
        this.onRewardMain = onRewardMain;
    }

    @Override
    public final void onClaim() {
        onRewardMain.invoke();
    }
}
