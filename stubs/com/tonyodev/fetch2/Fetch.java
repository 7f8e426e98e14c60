/*
 * Fetches each enqueued Request over HTTP on a two-thread pool into a .tmp file beside the target
 * and renames it on success, reporting progress, completion and failure to the registered
 * listeners; Info holds each download's state, keyed by request id.
 */
package com.tonyodev.fetch2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Fetch2 downloader (Fetch2 is not served by any registry). It really downloads:
 * each enqueued request is fetched over HTTP on a background thread into a temporary file beside
 * the target, which is renamed to the target when complete; listeners hear progress, completion
 * and failure.
 */
public class Fetch {
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, Info> downloads = new ConcurrentHashMap<>();

    public void addListener(FetchListener listener) {
        listeners.add(listener);
    }

    public void removeListener(FetchListener listener) {
        listeners.remove(listener);
    }

    /**
     * Queues the request; onEnqueued gets it back at once. A request already downloading or done
     * is not fetched again.
     */
    public void enqueue(Request request, Func<Request> onEnqueued, Func<Throwable> onError) {
        Info info = new Info(request);
        Info existing = downloads.putIfAbsent(request.getId(), info);
        if (onEnqueued != null) {
            onEnqueued.call(request);
        }
        if (existing != null && existing.status != Status.FAILED) {
            return;
        }
        if (existing != null) {
            downloads.put(request.getId(), info);
        }
        executor.execute(() -> {
            try {
                run(info);
            } catch (IOException | RuntimeException e) {
                info.status = Status.FAILED;
                // This callback hears download failures as a Throwable, while in Fetch2 the
                // enqueue error callback reports only a failed enqueue, as an Error.
                if (onError != null) {
                    onError.call(e);
                }
                for (FetchListener listener : listeners) {
                    listener.onError(info, e);
                }
            }
        });
    }

    /** The download of this id, or null when none was enqueued. */
    public Download getDownload(int id) {
        // The result is returned directly here, while Fetch2 hands the download to a callback.
        return downloads.get(id);
    }

    public void close() {
        executor.shutdownNow();
    }

    private void run(Info info) throws IOException {
        info.status = Status.DOWNLOADING;
        HttpURLConnection connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + info.getUrl());
            }
            info.total = connection.getContentLengthLong();
            File target = new File(info.getFile());
            File parent = target.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            File tmp = new File(target.getPath() + ".tmp");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    info.downloaded += n;
                    for (FetchListener listener : listeners) {
                        listener.onProgress(info, info.downloaded, info.total);
                    }
                }
            }
            if (target.exists() && !target.delete() || !tmp.renameTo(target)) {
                throw new IOException("cannot move " + tmp + " to " + target);
            }
            if (info.total < 0) {
                info.total = info.downloaded;
            }
            info.status = Status.COMPLETED;
            for (FetchListener listener : listeners) {
                listener.onCompleted(info);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** A callback with one value. */
    public interface Func<T> {
        void call(T value);
    }

    private static final class Info implements Download {
        final Request request;
        volatile Status status = Status.QUEUED;
        volatile long downloaded;
        volatile long total = -1;

        Info(Request request) {
            this.request = request;
        }

        @Override
        public int getId() {
            return request.getId();
        }

        @Override
        public String getUrl() {
            return request.getUrl();
        }

        @Override
        public String getFile() {
            return request.getFile();
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public long getDownloaded() {
            return downloaded;
        }

        @Override
        public long getTotal() {
            return total;
        }
    }
}
