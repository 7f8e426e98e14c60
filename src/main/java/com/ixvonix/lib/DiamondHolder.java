package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the app-wide diamond count ("prefDiamondCount"), which a cloud restore sets when it
 * writes a new count.
 */
public final class DiamondHolder {

    public final MutableLiveData<Integer> diamondCount = new MutableLiveData<>(PrefsHelper.getPreferences().getInt("prefDiamondCount", 0));
}
