package com.ixvonix.lib;

import com.google.android.ump.FormError;

/**
 * The ad-consent gathering of the app (Google's User Messaging Platform): its listener hears
 * when gathering ended, with the form's error or null.
 */
public final class ConsentManager {

    private ConsentManager() {
    }

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }
}
