package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import kotlin.jvm.functions.Function0;

/**
 * Decides, once per adapter, whether its task list is laid out as a staggered grid: remote config
 * key "staggered_layout", off by default (a plain grid).
 */
public final class StaggeredLayoutInitializer implements Function0<Boolean> {
    public static final String KEY = "staggered_layout";

    private final ExhibitionAdapter adapter;

    public StaggeredLayoutInitializer(ExhibitionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Boolean invoke() {
        return FirebaseRemoteConfigManager.getInstance(adapter.getContext()).getBoolean(KEY, false);
    }
}
