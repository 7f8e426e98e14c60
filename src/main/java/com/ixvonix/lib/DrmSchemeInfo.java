/*
 * Holds a DRM scheme's UUID, data bytes and multi-session flag as given, plus one static flag
 * computed once from DeviceInfo.
 */
package com.ixvonix.lib;

import java.util.UUID;

public final class DrmSchemeInfo implements DrmScheme {
    public final boolean multiSession;
    public static final boolean isFireTv;
    public final byte[] data;

    public final UUID uuid;

    static {
        // isFireTv is true only when the manufacturer is exactly "Amazon" and the model is "AFTM"
        // or "AFTB". The comparison is case-sensitive.
        boolean z = false;
        if ("Amazon".equals(DeviceInfo.manufacturer)) {
            String model = DeviceInfo.model;
            if ("AFTM".equals(model) || "AFTB".equals(model)) {
                z = true;
            }
        }
        isFireTv = z;
    }

    public DrmSchemeInfo(UUID uuid, byte[] data, boolean multiSession) {
        this.uuid = uuid;
        this.data = data;
        this.multiSession = multiSession;
    }
}
