/* Stand-in for Play Games saved games (play-services-games, not served): plain, only the members the code calls; without sign-in no snapshot opens. */
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public interface SnapshotContents {
    byte[] readFully() throws IOException;

    boolean writeBytes(byte[] content);
}
