// Stand-in for media3's device constants (Util.SDK_INT, MANUFACTURER, MODEL; renamed DeviceInfo here, and media3 is
// not on this build's class path): the values of this device.
package com.ixvonix.lib;

import android.os.Build;

public final class DeviceInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;
    public static final String manufacturer = Build.MANUFACTURER;
    public static final String model = Build.MODEL;

    private DeviceInfo() {
    }
}
