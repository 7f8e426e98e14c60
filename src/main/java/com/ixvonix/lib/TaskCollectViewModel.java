package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.model.Theme;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A theme's data for its detail page: fetched from the server once the model is made; themeData
 * gets the theme when it arrived (a failed fetch leaves it empty).
 */
public final class TaskCollectViewModel extends ViewModel {
    @NotNull
    public final String themeId;
    @NotNull
    public final MutableLiveData<Theme> themeData = new MutableLiveData<>();

    public TaskCollectViewModel(@NotNull String themeId) {
        this.themeId = themeId;
        RequestManager.getApiService().getTheme(themeId).enqueue(new Callback<ResultData<Theme>>() {
            @Override
            public void onResponse(@NotNull Call<ResultData<Theme>> call, @NotNull Response<ResultData<Theme>> response) {
                ResultData<Theme> body = response.body();
                if (response.isSuccessful() && body != null && body.data != null) {
                    themeData.setValue(body.data);
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResultData<Theme>> call, @NotNull Throwable t) {
                Logger2.error("TaskCollectViewModel", "theme " + themeId, t);
            }
        });
    }
}
