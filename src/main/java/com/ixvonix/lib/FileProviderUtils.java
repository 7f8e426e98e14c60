package com.ixvonix.lib;

import android.content.Context;

/**
 * The app's file provider, through which shared files are handed to other apps as content URIs.
 */
public final class FileProviderUtils {
    private FileProviderUtils() {
    }

    /** The provider's authority, as the manifest declares it (see ViewUtils). */
    public static String getFileProviderAuthority(Context context) {
        return ViewUtils.getFileProviderAuthority(context);
    }
}
