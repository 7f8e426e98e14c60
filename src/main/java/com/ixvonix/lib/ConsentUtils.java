package com.ixvonix.lib;


import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Helpers for consent information and consent flag strings.
 */
public final class ConsentUtils {

    /**
     * Callback receiving an optional consent form error.
     */
    public interface ConsentFormCallback {
        void onFormResult(@Nullable FormError formError);
    }

    @Nullable
    public static ConsentInformation consentInformation;

    /**
     * Checks whether the character at the given 1-based position of the flag string is '1'.
     *
     * @param flagPosition The 1-based position of the flag to check
     * @param consentFlags The consent flags string
     * @return true if the flag is set, false otherwise
     */
    public static boolean isFlagSet(int flagPosition, String consentFlags) {
        // Positions past the end read as unset instead of throwing. Position 0 or below still
        // throws, since it reads charAt(-1) or lower. For example, isFlagSet(3, "1101") is false.
        return consentFlags.length() >= flagPosition && consentFlags.charAt(flagPosition - 1) == '1';
    }

    /**
     * Checks that every required position is set either in the vendor flags (when
     * allowUnknownLegitimateInterest is true) or in the purpose flags (when gdpr is true).
     *
     * @param requiredPurposes Positions that must be set.
     * @return true if all required positions pass (or none are given), false otherwise
     */
    public static boolean matchesConsentFlags(String purposeFlags, String vendorFlags, boolean gdpr,
                                              List requiredPurposes, boolean allowUnknownLegitimateInterest) {
        // An empty list of required purposes always gives true.
        for (Object requiredPurpose : requiredPurposes) {
            // Each element must be a Number, or a ClassCastException is thrown.
            int purposeId = ((Number) requiredPurpose).intValue();
            // vendorFlags is read even when allowUnknownLegitimateInterest is false, so it must
            // not be null. If both booleans are false, every required position fails.
            if (!((isFlagSet(purposeId, vendorFlags) && allowUnknownLegitimateInterest) ||
                    (isFlagSet(purposeId, purposeFlags) && gdpr))) {
                return false;
            }
        }
        return true;
    }

}
