package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.content.res.Resources;

/**
 * Looks a resource up by its name, type and package; 0 when there is none by that name.
 */
public final class ResourcesKt {
    private ResourcesKt() {
    }

    @SuppressLint("DiscouragedApi")
    public static int getResourceIdentifier(Resources resources, String name, String type, String packageName) {
        return resources.getIdentifier(name, type, packageName);
    }

    @SuppressLint("DiscouragedApi")
    public static int getIdentifier(Resources resources, String name, String type, String packageName) {
        return resources.getIdentifier(name, type, packageName);
    }
}
