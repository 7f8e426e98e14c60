package com.norsalix.art.activity;

import android.content.Context;

import com.ixvonix.lib.PrefsHelper;

import java.util.UUID;

/**
 * The install's advertising id as text: no Google Play services answer here, so it is an id made
 * once per install and kept in the app preferences ("prefAdvertisingId").
 */
public final class AdvertisingId {
    public static final String KEY_ID = "prefAdvertisingId";

    private final String id;

    public AdvertisingId(Context context) {
        synchronized (AdvertisingId.class) {
            String stored = PrefsHelper.getPrefs(context).getString(KEY_ID, null);
            if (stored == null) {
                stored = UUID.randomUUID().toString();
                PrefsHelper.getPrefs(context).edit().putString(KEY_ID, stored).apply();
            }
            id = stored;
        }
    }

    @Override
    public String toString() {
        return id;
    }
}
