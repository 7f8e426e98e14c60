/*
 * Fetches the first PAGE_SIZE items of the module named by moduleKey and publishes loading,
 * success or error through one LiveData. loadData sets the loading state at once, and the Retrofit
 * callback posts the outcome. Later calls just return the same LiveData, so this model never
 * retries a failed fetch.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.ModuleContentItems;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The first page of the module a reference banner points to, fetched from the server on the
 * first loadData and kept for the banner's fragment.
 */
public final class BannerViewModel extends AndroidViewModel {
    static final int PAGE_SIZE = 10;

    public final String moduleKey;
    private final MutableLiveData<Resource<ModuleContentItems>> items = new MutableLiveData<>();

    public BannerViewModel(@NonNull Application application, @NonNull String moduleKey) {
        super(application);
        this.moduleKey = moduleKey;
    }

    /** Starts the fetch unless one has run or is running; call on the main thread. */
    public MutableLiveData<Resource<ModuleContentItems>> loadData() {
        // Any non-null value, even an error, means a fetch has already started, which keeps
        // repeated calls from sending duplicate requests.
        if (items.getValue() != null) {
            return items;
        }
        // setValue needs the main thread. Setting it before enqueue lets a call made right after
        // this one see the guard above.
        items.setValue(Resource.Factory.loading(null));
        RequestManager.instance.getCommonApi().getModuleItems(moduleKey, 0, PAGE_SIZE)
                .enqueue(new Callback<ResultData<ModuleContentItems>>() {
                    @Override
                    public void onResponse(Call<ResultData<ModuleContentItems>> call, Response<ResultData<ModuleContentItems>> response) {
                        ResultData<ModuleContentItems> body = response.body();
                        // A successful HTTP response with no body or no data still becomes an
                        // error, carrying the response message.
                        if (response.isSuccessful() && body != null && body.data != null) {
                            items.postValue(Resource.Factory.success(body.data));
                        } else {
                            items.postValue(Resource.Factory.error(null, response.message()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultData<ModuleContentItems>> call, Throwable t) {
                        // Network or conversion failures post their message; the list stays null
                        // in every error.
                        items.postValue(Resource.Factory.error(null, t.getMessage()));
                    }
                });
        return items;
    }
}
