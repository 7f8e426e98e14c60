package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one event's data from the server and stores it on the device, where the event models
 * (BadgeEventInfo, PuzzleEventInfo …) read it by key, its pictures (resList) marked with their
 * stored execute status as TaskCallable marks the main list's. The result is a Resource without
 * data: success means the stored event is current. An expired loader fetches again on its next load.
 */
public final class EventLoader {
    @NotNull
    public final String key;
    @NotNull
    public final MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
    private boolean expired = true;

    public EventLoader(@NotNull String key) {
        this.key = key;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public boolean isExpired() {
        return expired;
    }

    /** Starts a fetch unless the last one succeeded and has not expired, or one is running. */
    @NotNull
    public LiveData<Resource<Object>> load() {
        Resource<Object> current = liveData.getValue();
        if (!expired || current != null && current.isLoading()) {
            return liveData;
        }
        expired = false;
        liveData.setValue(Resource.Factory.loading(null));
        RequestManager.instance.getCommonApi().getEvent(key).enqueue(new Callback<ResultData<JsonElement>>() {
            @Override
            public void onResponse(@NotNull Call<ResultData<JsonElement>> call, @NotNull Response<ResultData<JsonElement>> response) {
                ResultData<JsonElement> body = response.body();
                if (!response.isSuccessful() || body == null || body.data == null || !body.data.isJsonObject()) {
                    fail("event " + key + ": HTTP " + response.code());
                    return;
                }
                JsonObject event = body.data.getAsJsonObject();
                new Thread(() -> {
                    markStates(event);
                    EventData.save(key, event.toString());
                    PaintingTaskRepository.runOnMain(() -> liveData.setValue(Resource.Factory.success(null)));
                }).start();
            }

            @Override
            public void onFailure(@NotNull Call<ResultData<JsonElement>> call, @NotNull Throwable t) {
                fail(t.getMessage());
            }
        });
        return liveData;
    }

    /** Marks each picture of the event with its stored execute state; reads the database, so off the main thread. */
    private static void markStates(JsonObject event) {
        PaintingTaskBrief[] briefs = EventData.GSON.fromJson(event.get("resList"), PaintingTaskBrief[].class);
        if (briefs == null) {
            return;
        }
        for (PaintingTaskBrief brief : briefs) {
            ExecuteState state = DatabaseHolder.getExecuteState(brief.getId());
            brief.setExecuteStatus(state == null ? ExecuteStatus.None : ExecuteStatus.valueOf(state.status));
            brief.setLastUpdateTime(state == null ? 0L : state.lastUpdateTime);
        }
        event.add("resList", EventData.GSON.toJsonTree(briefs));
    }

    private void fail(String message) {
        expired = true;
        liveData.setValue(Resource.Factory.error(null, message));
    }
}
