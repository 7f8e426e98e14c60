package com.ixvonix.lib;

import android.os.Bundle;

/**
 * Small builders the app shares: one-entry Bundles for event parameters, and the hash steps of
 * the data classes' hashCode (add the field's hash, then multiply).
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle createBundle(String key, String value) {
        return bundleOf(key, value);
    }

    /** (result + value's hash) * factor. */
    public static int hashInt(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    public static int mixHash(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    public static int mixHash(boolean value, int result, int factor) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    public static Bundle create(String key, String value) {
        return bundleOf(key, value);
    }

    public static int hashLong(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }
}
