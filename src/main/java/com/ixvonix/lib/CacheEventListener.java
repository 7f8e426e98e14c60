/*
 * Adds cache-initialized, file-start and span-touch hooks to the media cache listener.
 */
package com.ixvonix.lib;

public interface CacheEventListener extends MediaCache.Listener {
    void onCacheInitialized();

    void onStartFile(MediaCache cache, String key, long position, long length);

    boolean requiresCacheSpanTouches();
}
