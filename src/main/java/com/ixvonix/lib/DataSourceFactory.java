package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * Builds the data sources of TaskListViewModel: pages (1-based) of the main task type's brief list,
 * fetched through CommonApi. keyHolder keeps the page the next data source starts from; each page
 * loaded after the first moves it on, and setting it back to 1 makes the next source start from the
 * first page.
 */
public final class DataSourceFactory extends DataSource.Factory<Integer, PaintingTaskBrief> {

    /** The page key the next data source loads first. */
    public static final class KeyHolder {
        public volatile int nextKey = 1;
    }

    @NonNull
    public final KeyHolder keyHolder = new KeyHolder();

    @NonNull
    @Override
    public DataSource<Integer, PaintingTaskBrief> create() {
        return new BriefPageDataSource(keyHolder);
    }

    /** Slices the fetched brief list into pages of the requested size. */
    static final class BriefPageDataSource extends PageKeyedDataSource<Integer, PaintingTaskBrief> {
        private final KeyHolder keyHolder;

        BriefPageDataSource(KeyHolder keyHolder) {
            this.keyHolder = keyHolder;
        }

        private static List<PaintingTaskBrief> fetchBriefs() throws IOException {
            Response<ResultData<PaintingTaskBriefList>> response = RequestManager.instance.getCommonApi()
                    .getTaskBriefs(PaintingTaskRepository.TASK_TYPE_MAIN).execute();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            ResultData<PaintingTaskBriefList> body = response.body();
            if (body == null || body.data == null || body.data.getFullList() == null) {
                throw new IOException("Null request response");
            }
            return body.data.getFullList();
        }

        private static List<PaintingTaskBrief> page(List<PaintingTaskBrief> all, int key, int size) {
            int from = Math.min(all.size(), (key - 1) * size);
            return all.subList(from, Math.min(all.size(), from + size));
        }

        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, PaintingTaskBrief> callback) {
            int key = Math.max(1, keyHolder.nextKey);
            try {
                List<PaintingTaskBrief> all = fetchBriefs();
                List<PaintingTaskBrief> items = page(all, key, params.requestedLoadSize);
                Integer next = (key * params.requestedLoadSize) < all.size() ? key + 1 : null;
                callback.onResult(items, key > 1 ? key - 1 : null, next);
            } catch (IOException e) {
                Logger2.warn("fg0", "loadInitial failed: " + e.getMessage());
                callback.onResult(Collections.emptyList(), null, null);
            }
        }

        @Override
        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, PaintingTaskBrief> callback) {
            loadPage(params, callback, params.key - 1);
        }

        @Override
        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, PaintingTaskBrief> callback) {
            loadPage(params, callback, params.key + 1);
        }

        private void loadPage(LoadParams<Integer> params, LoadCallback<Integer, PaintingTaskBrief> callback, int adjacent) {
            int key = params.key;
            try {
                List<PaintingTaskBrief> all = fetchBriefs();
                List<PaintingTaskBrief> items = page(all, key, params.requestedLoadSize);
                if (adjacent > key) {
                    keyHolder.nextKey = key + 1;
                }
                boolean more = adjacent >= 1 && (adjacent - 1) * params.requestedLoadSize < all.size();
                callback.onResult(items, more ? adjacent : null);
            } catch (IOException e) {
                Logger2.warn("fg0", "loadPage failed: " + e.getMessage());
                callback.onResult(Collections.emptyList(), null);
            }
        }
    }
}
