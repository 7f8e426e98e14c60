/* Stand-in for Google Drive (play-services-drive, not served): plain, only the members the code calls. */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Scope;

public final class Drive {
    public static final Scope SCOPE_APPFOLDER = new Scope("https://www.googleapis.com/auth/drive.appdata");

    private Drive() {
    }
}
