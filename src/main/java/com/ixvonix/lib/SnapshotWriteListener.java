/*
 * Finishes a snapshot write once the open task returns. On an opened snapshot it fills the
 * contents with the data's toString text in UTF-8, tags the snapshot with the type as description
 * and the cover image, and commits. Every path lowers the type's pending-write count and calls
 * onFinish once. The shared SavedGamesHelper.snapshotsClient is read only at completion, so a
 * sign-out that nulls it first sends the write down the failure path.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsalix.art.model.SaveGameBaseData;

import java.nio.charset.StandardCharsets;

/**
 * Writes local data into its opened snapshot as JSON text and commits it; the finish listener
 * hears when the write is over, whether or not the snapshot opened. The local data is never
 * changed here.
 */
public final class SnapshotWriteListener implements OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>> {

    public final SaveGameBaseData data;
    public final Bitmap cover;
    public final String type;
    public final String snapshotName;
    public final SavedGamesHelper.FinishListener finishListener;

    public SnapshotWriteListener(SaveGameBaseData data, Bitmap cover, String type, String snapshotName,
                                 SavedGamesHelper.FinishListener finishListener) {
        this.data = data;
        this.cover = cover;
        this.type = type;
        this.snapshotName = snapshotName;
        this.finishListener = finishListener;
    }

    @Override
    public void onComplete(@NonNull Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
        SnapshotsClient client = SavedGamesHelper.snapshotsClient;
        // A failed open, or a DataOrConflict holding a conflict rather than data, leaves snapshot
        // null.
        Snapshot snapshot = task.isSuccessful() ? task.getResult().getData() : null;
        if (snapshot == null || client == null) {
            SnapshotFailureListener.countDown(type);
            finishListener.onFinish();
            return;
        }
        // The bytes replace the snapshot's contents.
        snapshot.getSnapshotContents().writeBytes(data.toString().getBytes(StandardCharsets.UTF_8));
        SnapshotMetadataChange change = new SnapshotMetadataChange.Builder()
                .setDescription(type).setCoverImage(cover).build();
        // The count and the listener wait for the commit's outcome; a failed commit is only
        // logged, never retried.
        client.commitAndClose(snapshot, change).addOnCompleteListener(done -> {
            Logger2.info(SavedGamesHelper.TAG, "writeSnapshot, " + snapshotName + " committed: " + done.isSuccessful());
            SnapshotFailureListener.countDown(type);
            finishListener.onFinish();
        });
    }
}
