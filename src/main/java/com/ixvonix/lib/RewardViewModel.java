package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

/**
 * The hint rewards a screen grants (a watched ad on the widget page, a theme's rewards): the held
 * hint count to show, and adding a reward to it.
 */
public final class RewardViewModel extends HintRewardViewModel {

    public RewardViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public LiveData<Integer> getData() {
        return hintCount;
    }

    public void addReward(int count) {
        addHints(count);
    }
}
