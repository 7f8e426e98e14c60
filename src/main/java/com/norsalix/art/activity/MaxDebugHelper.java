package com.norsalix.art.activity;

import android.util.Log;

import com.ixvonix.lib.ToastHelper;

/**
 * The ad networks' debug tools (AppLovin's mediation debugger, AdMob's ad inspector): no ad SDK is
 * started in this build, so each says there is nothing to inspect.
 */
public final class MaxDebugHelper {
    public static final String TAG = "MaxDebugHelper";

    private MaxDebugHelper() {
    }

    public static void showMediationDebugger() {
        report("Mediation debugger: no ad SDK is started");
    }

    public static void openAdInspector() {
        report("Ad inspector: no ad SDK is started");
    }

    private static void report(String text) {
        Log.i(TAG, text);
        ToastHelper.show(text);
    }
}
