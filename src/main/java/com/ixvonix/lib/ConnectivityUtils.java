/*
 * Answers whether the device has a connected network, treating a null context or a missing
 * connectivity service as no network.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Nullable;

/**
 * Whether the device has a connected network.
 */
public final class ConnectivityUtils {

    private ConnectivityUtils() {
    }

    public static boolean isConnected(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // An active network that is still connecting makes isConnected false, so it counts as
        // offline.
        return info != null && info.isConnected();
    }
}
