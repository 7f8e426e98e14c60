package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/** Whether ads are shown at all (remote "ad_enable", on by default); read once per process. */
public final class AdSwitch {
    public static boolean enabled = FirebaseRemoteConfigManager.getInstance().getBoolean("ad_enable", true);

    private AdSwitch() {
    }
}
