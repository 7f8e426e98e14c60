/* Stand-in for Play Games saved games (play-services-games, not served): plain, only the members the code calls; without sign-in no snapshot opens. */
package com.google.android.gms.games.snapshot;

public interface Snapshot {
    SnapshotContents getSnapshotContents();
}
