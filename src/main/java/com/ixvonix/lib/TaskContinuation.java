/*
 * A Play Games Tasks continuation that runs once a snapshot open finishes. It reads the snapshot's
 * bytes as UTF-8 JSON and parses them with Gson into the SaveGameBaseData subclass that matches
 * the save type. It passes the result, which may be null, both to the fetch callback and on as the
 * continuation's value. A failed open yields null without calling the callback.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.norsalix.art.model.SaveGameBaseData;

import java.nio.charset.StandardCharsets;

/**
 * Reads an opened saved-games snapshot (kind 6): its JSON text becomes the data kind of the
 * type, which goes to the fetch callback (null for an empty snapshot).
 */
public final class TaskContinuation implements Continuation<SnapshotsClient.DataOrConflict<Snapshot>, Object> {

    /**
     * One Gson instance is shared by every continuation; parsing keeps no state between calls.
     */
    private static final Gson GSON = new Gson();

    public final int kind;
    public final String type;
    public final String snapshotName;
    public final SavedGamesHelper.FetchCallback callback;

    public TaskContinuation(int kind, String type, String snapshotName, SavedGamesHelper.FetchCallback callback) {
        this.kind = kind;
        this.type = type;
        this.snapshotName = snapshotName;
        this.callback = callback;
    }

    /** The data kind (in com.norsalix.art.model) each type is saved as; null for an unknown type. */
    static Class<? extends SaveGameBaseData> dataClassOf(String type) throws ClassNotFoundException {
        String kind;
        switch (type) {
            case "type_settings": kind = "SaveGameSettingsData"; break;
            case "type_shared_preference": kind = "SaveGameSharedPreferenceData"; break;
            case "type_achievement": kind = "SaveGameAchievementData"; break;
            case "type_ad_ticket": kind = "SaveGameAdTicketData"; break;
            case "type_device_info": kind = "SaveGameDeviceInfo"; break;
            case "type_gift": kind = "SaveGameGiftData"; break;
            case "type_hint": kind = "SaveGameHintData"; break;
            case "type_my_work": kind = "SaveGameMyWorkData"; break;
            case "type_diamond": kind = "SaveGameDiamondData"; break;
            case "type_resource": kind = "SaveGameResourceData"; break;
            case "type_unlock_task": kind = "SaveGameUnlockTaskData"; break;
            case "type_execute": kind = "SaveGameExecuteData"; break;
            default: return null;
        }
        // The class is found by name at run time. A missing class throws ClassNotFoundException
        // out of then. A class that does not extend SaveGameBaseData makes asSubclass throw
        // ClassCastException.
        return Class.forName("com.norsalix.art.model." + kind).asSubclass(SaveGameBaseData.class);
    }

    @Override
    public Object then(@NonNull Task<SnapshotsClient.DataOrConflict<Snapshot>> task) throws Exception {
        // On a failed open, the callback is not called here and the continuation's value is null.
        if (!task.isSuccessful()) {
            return null;
        }
        // When getData yields no snapshot, bytes stay null, and the callback later receives null.
        Snapshot snapshot = task.getResult().getData();
        byte[] bytes = snapshot == null ? null : snapshot.getSnapshotContents().readFully();
        Class<? extends SaveGameBaseData> dataClass = dataClassOf(type);
        // Empty contents or an unknown type give null without parsing. Malformed JSON makes
        // fromJson throw, so the callback is skipped.
        SaveGameBaseData data = bytes == null || bytes.length == 0 || dataClass == null ? null
                : GSON.fromJson(new String(bytes, StandardCharsets.UTF_8), dataClass);
        Logger2.info(SavedGamesHelper.TAG, "fetchSavedData, loaded " + type + " from " + snapshotName);
        // The callback gets the same object the continuation returns, so later tasks in the chain
        // see it too.
        callback.onLoaded(data);
        return data;
    }
}
