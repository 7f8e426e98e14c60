package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.norsalix.art.model.SaveGameAchievementData;
import com.norsalix.art.model.SaveGameAdTicketData;
import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.model.SaveGameDeviceInfo;
import com.norsalix.art.model.SaveGameDiamondData;
import com.norsalix.art.model.SaveGameExecuteData;
import com.norsalix.art.model.SaveGameGiftData;
import com.norsalix.art.model.SaveGameHintData;
import com.norsalix.art.model.SaveGameMyWorkData;
import com.norsalix.art.model.SaveGameResourceData;
import com.norsalix.art.model.SaveGameSettingsData;
import com.norsalix.art.model.SaveGameSharedPreferenceData;
import com.norsalix.art.model.SaveGameUnlockTaskData;

import java.nio.charset.StandardCharsets;

/**
 * Reads an opened saved-games snapshot (kind 6): its JSON text becomes the data kind of the
 * type, which goes to the fetch callback (null for an empty snapshot).
 */
public final class TaskContinuation implements Continuation<SnapshotsClient.DataOrConflict<Snapshot>, Object> {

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

    static Class<? extends SaveGameBaseData> dataClassOf(String type) {
        switch (type) {
            case "type_settings": return SaveGameSettingsData.class;
            case "type_shared_preference": return SaveGameSharedPreferenceData.class;
            case "type_achievement": return SaveGameAchievementData.class;
            case "type_ad_ticket": return SaveGameAdTicketData.class;
            case "type_device_info": return SaveGameDeviceInfo.class;
            case "type_gift": return SaveGameGiftData.class;
            case "type_hint": return SaveGameHintData.class;
            case "type_my_work": return SaveGameMyWorkData.class;
            case "type_diamond": return SaveGameDiamondData.class;
            case "type_resource": return SaveGameResourceData.class;
            case "type_unlock_task": return SaveGameUnlockTaskData.class;
            case "type_execute": return SaveGameExecuteData.class;
            default: return null;
        }
    }

    @Override
    public Object then(@NonNull Task<SnapshotsClient.DataOrConflict<Snapshot>> task) throws Exception {
        if (!task.isSuccessful()) {
            return null;
        }
        Snapshot snapshot = task.getResult().getData();
        byte[] bytes = snapshot == null ? null : snapshot.getSnapshotContents().readFully();
        Class<? extends SaveGameBaseData> dataClass = dataClassOf(type);
        SaveGameBaseData data = bytes == null || bytes.length == 0 || dataClass == null ? null
                : GSON.fromJson(new String(bytes, StandardCharsets.UTF_8), dataClass);
        Logger2.info(SavedGamesHelper.TAG, "fetchSavedData, loaded " + type + " from " + snapshotName);
        callback.onLoaded(data);
        return data;
    }
}
