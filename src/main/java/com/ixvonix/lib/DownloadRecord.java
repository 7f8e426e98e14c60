package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;

import org.jetbrains.annotations.NotNull;

/**
 * The app's record of one file download: what is fetched where, for which task, and how far it
 * has got.
 */
public final class DownloadRecord {
    public final int id;
    @NotNull
    public final String url;
    @NotNull
    public final String file;
    @NotNull
    public final String taskId;
    public volatile long downloaded;
    public volatile long total = -1;
    @NotNull
    public volatile Status status = Status.QUEUED;

    public DownloadRecord(int id, @NotNull String url, @NotNull String file, @NotNull String taskId) {
        this.id = id;
        this.url = url;
        this.file = file;
        this.taskId = taskId;
    }

    /**
     * Takes the progress and status of the download this record stands for.
     */
    public final void notifyProgress(@NotNull Download download, long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
        this.status = download.getStatus();
    }

    /** Percent done, or -1 while the size is unknown. */
    public final int getPercent() {
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }
}
