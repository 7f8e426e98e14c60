// Stand-in for the Google User Messaging Platform (UMP consent) SDK class com.google.android.ump.UserMessagingPlatform (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.google.android.ump;

public class UserMessagingPlatform {
    /** No consent form is needed here: the listener hears at once, without an error. */
    public static void loadAndShowConsentFormIfRequired(android.app.Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
