/*
 * Checked exception whose constructor passes its message string to Exception.
 */
package com.ixvonix.lib;

import java.util.Locale;

public final class LowerCaseMessageException extends Exception {
    public LowerCaseMessageException(String str) {
        super(str);
        if (str != null) {
            str.toLowerCase(Locale.US);
        }
    }
}
