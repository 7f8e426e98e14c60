package com.ixvonix.lib;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The add-widget page's two offers (an ad reward and a hint reward for adding the widget): whether
 * each is still open, as the page seeds them from its preferences and clears them once granted.
 * Kept here so the state outlives a rotation of the page.
 */
public final class AddWidgetViewModel extends ViewModel {

    @Nullable
    public MutableLiveData<Boolean> adReward;

    @Nullable
    public MutableLiveData<Boolean> hintReward;
}
