package com.ixvonix.lib;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The cache of one class (ClassScopedCache hands out one per class): a thread-safe map from keys
 * to cached values.
 */
public final class CacheMap<K, V> extends ConcurrentHashMap<K, V> {
}
