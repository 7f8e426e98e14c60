// Stand-in for Adjust's attribution SDK (com.adjust.sdk.Adjust): only the member the app calls. The SDK is
// never started here, so there is no Adjust device id (null), as the real SDK answers before it starts.
package com.adjust.sdk;

public final class Adjust {
    private Adjust() {
    }

    public static String getAdid() {
        return null;
    }
}
