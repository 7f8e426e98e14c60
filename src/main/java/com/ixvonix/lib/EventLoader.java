package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one event's data from the server and stores it on the device, where the event models
 * (BadgeEventInfo, PuzzleEventInfo …) read it by key. The result is a Resource without data:
 * success means the stored event is current. An expired loader fetches again on its next load.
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
                EventData.save(key, body.data.toString());
                liveData.setValue(Resource.Factory.success(null));
            }

            @Override
            public void onFailure(@NotNull Call<ResultData<JsonElement>> call, @NotNull Throwable t) {
                fail(t.getMessage());
            }
        });
        return liveData;
    }

    private void fail(String message) {
        expired = true;
        liveData.setValue(Resource.Factory.error(null, message));
    }
}
