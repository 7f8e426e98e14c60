/*
 * Feeds a paging list with PaintingTaskBrief items for one module, fetched page by page through a
 * blocking Retrofit call to getModuleItems(moduleId, page, size). loadInitial requests page 1 and
 * names 2 as the next key. loadAfter requests the page in its key and names key + 1 next.
 * loadBefore never answers, so nothing loads backward. A failed HTTP status, a null body, null
 * data or any exception each yield an empty list with the same next key, so the key still advances
 * past a failed page.
 */
package com.ixvonix.lib;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PageKeyedDataSource;

import com.norsalix.art.model.ModuleContentItems;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.CommonApi;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class PaintingTaskPageDataSource extends PageKeyedDataSource<Integer, PaintingTaskBrief> {

    /**
     * Module whose items every request asks for; it is fixed for each instance.
     */
    @NotNull
    public final String moduleId;

    public PaintingTaskPageDataSource(@NotNull String moduleId) {
        this.moduleId = moduleId;
    }

    // Loads the page that follows the given key.
    @Override
    public final void loadAfter(@NotNull PageKeyedDataSource.LoadParams<Integer> loadParams, @NotNull PageKeyedDataSource.LoadCallback<Integer, PaintingTaskBrief> loadCallback) {
        Integer key = loadParams.key;
        int size = loadParams.requestedLoadSize;
        Logger2.info("mp2", "loadAfter -> key: " + key + ", size: " + size);
        try {
            CommonApi api = RequestManager.instance.getCommonApi();
            String moduleId = this.moduleId;
            Intrinsics.checkNotNullExpressionValue(key, "key");
            // execute blocks the calling thread until the response arrives.
            Response response = api.getModuleItems(moduleId, key, size).execute();
            if (!response.isSuccessful()) {
                Logger2.warn("mp2", "ModuleThemePageKeyedDataSource.onFailure " + response.message());
                // Example: if key 3 fails, page 3 gives no items and the next request is for page
                // 4.
                loadCallback.onResult(EmptyList.INSTANCE, key.intValue() + 1);
            } else {
                ResultData body = (ResultData) response.body();
                if (body == null) {
                    Logger2.debug("mp2", "Null request response");
                    loadCallback.onResult(EmptyList.INSTANCE, key.intValue() + 1);
                    return;
                }
                // body.data is cast to ModuleContentItems, and a missing payload is handled the
                // same as a failure.
                ModuleContentItems moduleContentItems = (ModuleContentItems) body.data;
                Logger2.debug("mp2", "ModuleThemePageKeyedDataSource.data: " + moduleContentItems);
                if (moduleContentItems == null) {
                    loadCallback.onResult(EmptyList.INSTANCE, key.intValue() + 1);
                    return;
                }
                // Success passes the server's items on unchanged, however many there are, with key
                // + 1 as the next page.
                loadCallback.onResult(moduleContentItems.getItems(), key.intValue() + 1);
            }
        } catch (Exception e) {
            loadCallback.onResult(EmptyList.INSTANCE, key.intValue() + 1);
        }
    }

    @Override
    public final void loadBefore(@NotNull PageKeyedDataSource.LoadParams<Integer> loadParams, @NotNull PageKeyedDataSource.LoadCallback<Integer, PaintingTaskBrief> loadCallback) {
    }

    @Override
    public final void loadInitial(@NotNull PageKeyedDataSource.LoadInitialParams<Integer> loadInitialParams, @NotNull PageKeyedDataSource.LoadInitialCallback<Integer, PaintingTaskBrief> loadInitialCallback) {
        int size = loadInitialParams.requestedLoadSize;
        Logger2.debug("mp2", "loadInitial -> size: " + size);
        try {
            // The initial page number is fixed at 1, while the requested size comes from the
            // paging configuration.
            Response response = RequestManager.instance.getCommonApi().getModuleItems(this.moduleId, 1, size).execute();
            if (!response.isSuccessful()) {
                Logger2.warn("mp2", "ModuleThemePageKeyedDataSource.onFailure " + response.message());
                EmptyList emptyItems = EmptyList.INSTANCE;
                // Previous key 0 and next key 2 follow from having requested page 1, and every
                // branch here reports the same keys.
                loadInitialCallback.onResult(emptyItems, 0, 2);
            } else {
                ResultData body = (ResultData) response.body();
                if (body == null) {
                    Logger2.debug("mp2", "Null request response");
                    EmptyList emptyItems = EmptyList.INSTANCE;
                    loadInitialCallback.onResult(emptyItems, 0, 2);
                    return;
                }
                ModuleContentItems moduleContentItems = (ModuleContentItems) body.data;
                Logger2.debug("mp2", "ModuleThemePageKeyedDataSource.data: " + moduleContentItems);
                if (moduleContentItems == null) {
                    EmptyList emptyItems = EmptyList.INSTANCE;
                    loadInitialCallback.onResult(emptyItems, 0, 2);
                    return;
                }
                ArrayList<PaintingTaskBrief> items = moduleContentItems.getItems();
                loadInitialCallback.onResult(items, 0, 2);
            }
        } catch (Exception e) {
            EmptyList emptyItems = EmptyList.INSTANCE;
            loadInitialCallback.onResult(emptyItems, 0, 2);
        }
    }
}
