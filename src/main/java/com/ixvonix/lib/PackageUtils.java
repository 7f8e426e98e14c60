package com.ixvonix.lib;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package checks: whether an app is installed on this device.
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    /** Whether the app {@code packageName} is installed; false for a null or empty name. */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
