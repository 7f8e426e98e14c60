package com.ixvonix.lib;

import android.os.Build;

import androidx.annotation.RestrictTo;

import java.util.Locale;

/**
 * Utility class for helping with manufacturer and model specific work.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ManufacturerUtils {

    /**
     * Returns {@code true} if the device manufacturer is LGE or Samsung.
     *
     */
    public static boolean isLgeOrSamsung() {
        // Locale.ENGLISH keeps the lowercasing stable under locales such as Turkish, where "I" has
        // a different lowercase.
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("lge")
                || Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("samsung");
    }
}
