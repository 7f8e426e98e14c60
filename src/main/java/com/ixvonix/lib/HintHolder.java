package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the app-wide count of reward hints ("prefRewardHintCount"), which a cloud restore posts
 * when it writes a new count.
 */
public final class HintHolder {

    public final MutableLiveData<Integer> hintCount = new MutableLiveData<>(PrefsHelper.getPreferences().getInt("prefRewardHintCount", 0));
}
