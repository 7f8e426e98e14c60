package com.norsalix.art.activity;

/** Build-wide switches set at run time: whether the install is treated as organic (channel 9999). */
public final class CommonBuildConfig {
    public static boolean EX_FORCE_ORGANIC_CHANNEL = false;

    private CommonBuildConfig() {
    }
}
