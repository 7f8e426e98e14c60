/*
 * Holds a map of named parameters, keeping the given map itself rather than a copy of it.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Map;

public final class ParamsHolder {
    public Map<String, Object> params;

    @KeepForSdk
    public ParamsHolder(@NonNull Map map) {
        this.params = map;
    }
}
