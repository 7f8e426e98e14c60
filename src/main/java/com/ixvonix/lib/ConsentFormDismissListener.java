package com.ixvonix.lib;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Tells the consent gathering's listener that the consent form was dismissed (or not needed),
 * with the form's error or null.
 */
public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentManager.OnConsentGatheringCompleteListener listener;

    public ConsentFormDismissListener(ConsentManager.OnConsentGatheringCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        listener.consentGatheringComplete(error);
    }
}
