/*
 * Declares a closeable store of download records, with lookups by group, file, id, URL, status or
 * tag, plus update, delete and reset operations. The lookup methods return raw ArrayLists whose
 * element type is not fixed here, while getAllDownloads and removeAll are typed as lists of
 * Download.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract interface DownloadStore extends Closeable {
   boolean isEnabled(boolean enabled);

   void reset();

   void deleteDownload(@NotNull DownloadRecord download);

   void updateDownload(@NotNull DownloadRecord download, boolean first, boolean second);

   @NotNull
   ArrayList getDownloadsByGroup(int group);

   @NotNull
   ArrayList getDownloadsByFiles(@NotNull List files);

   @NotNull
   ArrayList getDownloadsByIds(@NotNull List ids);

   @NotNull
   ArrayList getDownloadsByUrls(@NotNull List urls);

   @NotNull
   ArrayList getDownloadsByStatus(int status);

   @NotNull
   ArrayList getDownloadsByTags(@NotNull List tags);

   @NotNull
   List<Download> getAllDownloads();

   @NotNull
   List<Download> removeAll();
}
