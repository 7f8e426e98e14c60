package com.ixvonix.lib;

import android.util.Log;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Downloads the files of painting tasks through Fetch: remembers which task each request belongs
 * to (taskIds, by request id) and keeps a DownloadRecord per request with its progress.
 */
public final class DownloadQueue implements FetchListener {
    public static final String TAG = "DownloadQueue";
    @NotNull
    public static final DownloadQueue instance = new DownloadQueue();
    @NotNull
    public static final Map<Integer, String> taskIds = new ConcurrentHashMap<>();

    @NotNull
    public final Map<Integer, DownloadRecord> records = new ConcurrentHashMap<>();
    @NotNull
    private final Fetch fetch = new Fetch();

    private DownloadQueue() {
        fetch.addListener(this);
    }

    /**
     * Starts downloading url into file for the task; the returned record follows its progress.
     */
    @NotNull
    public DownloadRecord enqueue(@NotNull String taskId, @NotNull String url, @NotNull File file) {
        Request request = new Request(url, file.getPath());
        DownloadRecord record = new DownloadRecord(request.getId(), url, file.getPath(), taskId);
        records.put(request.getId(), record);
        fetch.enqueue(request, enqueued -> {
            taskIds.put(request.getId(), taskId);
            Log.d(TAG, "enqueue id: " + enqueued.getId());
        }, error -> {
            Log.w(TAG, "enqueue failed: " + url, error);
            record.status = Status.FAILED;
        });
        return record;
    }

    /** The task the download of this request id belongs to. */
    @Nullable
    public String getTaskId(int requestId) {
        return taskIds.get(requestId);
    }

    @Override
    public void onProgress(Download download, long downloaded, long total) {
        DownloadRecord record = records.get(download.getId());
        if (record != null) {
            record.notifyProgress(download, downloaded, total);
        }
    }

    @Override
    public void onCompleted(Download download) {
        onProgress(download, download.getDownloaded(), download.getTotal());
    }

    @Override
    public void onError(Download download, Throwable error) {
        Log.w(TAG, "download failed: " + download.getUrl(), error);
        onProgress(download, download.getDownloaded(), download.getTotal());
    }
}
