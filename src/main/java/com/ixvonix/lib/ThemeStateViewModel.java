package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Whether a theme's rewards can be claimed on its page: they are earned through rewarded ads, so
 * they are available while rewarded ads are on (AdConfig2.rewardedEnabled).
 */
public final class ThemeStateViewModel extends ViewModel {
    @NotNull
    private final MutableLiveData<Boolean> state = new MutableLiveData<>(AdConfig2.rewardedEnabled);

    @NotNull
    public LiveData<Boolean> getState() {
        return state;
    }
}
