/* Stand-in for the ad SDK under com.renlarix.sdk (a renamed outside ad SDK; no registry serves it): plain, only the members the code calls; the SDK is never initialized, so no placement exists and no ad fills. */
package com.renlarix.sdk;

import android.util.Log;

import com.renlarix.sdk.internal.BasePlacement;

import java.util.ArrayList;
import java.util.List;

public final class RenlaRix {
    private static final List<AdController> queuedRequests = new ArrayList<>();

    private RenlaRix() {
    }

    /** The SDK is never initialized here, so no placement is known. */
    public static BasePlacement getPlacement(String placementId) {
        return null;
    }

    public static void logWarning(String message) {
        Log.w("RenlaRix", message);
    }

    /** Kept until an initialization that never comes. */
    public static synchronized void queueAdLoadRequest(AdController controller) {
        queuedRequests.add(controller);
    }
}
