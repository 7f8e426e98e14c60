/*
 * Drives SavedGamesHelper's fetch path and TaskContinuation with a callback that records every
 * loaded value and error in call order. Without sign-in, each fetch answers onLoaded with null and
 * leaves the hint and diamond counts in preferences unchanged. A completed task carrying a
 * snapshot built from the local hint data is read back as SaveGameHintData with the same count.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.tasks.Tasks;
import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.model.SaveGameDiamondData;
import com.norsalix.art.model.SaveGameHintData;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fetching saved games: without sign-in the local counts stay; a saved snapshot reads back as its data kind. */
@RunWith(RobolectricTestRunner.class)
public class SavedGamesFetchTest {
    private final List<SaveGameBaseData> loaded = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();
    /**
     * Both lists keep call order, so loaded.get(0) is the answer to the first fetch.
     */
    private final SavedGamesHelper.FetchCallback callback = new SavedGamesHelper.FetchCallback() {
        @Override
        public void onError(Throwable th) {
            errors.add(th);
        }

        @Override
        public void onLoaded(SaveGameBaseData data) {
            loaded.add(data);
        }
    };

    @Test
    public void fetchWithoutSignInLeavesLocalHintsAndDiamonds() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt(7, "prefRewardHintCount", context);
        PrefsHelper.putInt(120, "prefDiamondCount", context);

        // The answers are asserted straight after these calls, so without sign-in the callback
        // must run before fetchSavedData returns.
        SavedGamesHelper.fetchSavedData(context, "type_hint", callback);
        SavedGamesHelper.fetchSavedData(context, "type_diamond", callback);

        assertTrue(errors.isEmpty());
        assertEquals(2, loaded.size());
        assertNull(loaded.get(0));
        assertNull(loaded.get(1));
        assertEquals(7, PrefsHelper.getInt(context, "prefRewardHintCount"));
        assertEquals(120, PrefsHelper.getInt(context, "prefDiamondCount"));
    }

    @Test
    public void savedHintSnapshotReadsBackAsHintData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt(5, "prefRewardHintCount", context);
        SaveGameHintData local = SaveGameHintData.Companion.getLocalData(context);
        byte[] bytes = local.toString().getBytes(StandardCharsets.UTF_8);
        // The snapshot's contents return the UTF-8 bytes of the local hint data's toString, so
        // reading them back must rebuild a count of 5; writeBytes only reports false.
        Snapshot snapshot = () -> new SnapshotContents() {
            @Override
            public byte[] readFully() {
                return bytes;
            }

            @Override
            public boolean writeBytes(byte[] content) {
                return false;
            }
        };

        // Tasks.forResult gives an already completed task, so then handles it at once and onLoaded
        // has run by the next line.
        new TaskContinuation(6, "type_hint", "hint", callback)
                .then(Tasks.forResult(new SnapshotsClient.DataOrConflict<>(snapshot)));

        assertEquals(5, ((SaveGameHintData) loaded.get(0)).hintCount);
        // Only the hint count was stored, and the diamond kind reports no local data.
        assertNull(SaveGameDiamondData.Companion.getLocalData(context));
    }
}
