package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's FetchListener (Fetch2 is not served by any registry): told of each
 * download's progress, completion or failure, on the download thread.
 */
public interface FetchListener {
    void onProgress(Download download, long downloaded, long total);

    void onCompleted(Download download);

    void onError(Download download, Throwable error);
}
