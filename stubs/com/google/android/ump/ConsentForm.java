// Stand-in for Google UMP's com.google.android.ump.ConsentForm (not on this build's class path): only the listener the
// app names.
package com.google.android.ump;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
