// Stand-in for Google UMP's com.google.android.ump.FormError (not on this build's class path): the error a consent
// form reports.
package com.google.android.ump;

public class FormError {
    public String getMessage() {
        return null;
    }
}
