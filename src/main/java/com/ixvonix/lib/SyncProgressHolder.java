package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds how far a running sync of all data has got, in percent.
 */
public final class SyncProgressHolder {

    public final MutableLiveData<Integer> progress = new MutableLiveData<>(0);
}
