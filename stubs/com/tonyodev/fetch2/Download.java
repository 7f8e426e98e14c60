package com.tonyodev.fetch2;

/**
 * Stand-in for the Fetch2 downloader's Download (Fetch2 is not served by any registry): one
 * download's request, file and progress.
 */
public interface Download {
    int getId();

    String getUrl();

    String getFile();

    Status getStatus();

    long getDownloaded();

    long getTotal();
}
