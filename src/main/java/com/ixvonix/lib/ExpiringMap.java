/*
 * ConcurrentHashMap that posts a message with code 1001 to an ExpiryHandler on each put of a
 * non-null value while timeoutMillis is positive. The message is delayed by timeoutMillis and
 * carries an Entry of weak references to the key, value and listener. The value itself is stored
 * normally. Putting the same key twice posts two messages, and earlier ones are not withdrawn.
 */
package com.ixvonix.lib;

import android.os.Message;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

// Each non-null value put is also posted to the handler, delayed by timeoutMillis.
public final class ExpiringMap<K, V> extends ConcurrentHashMap<K, V> {

    @Nullable
    public ExpiryHandler handler;
    public WeakReference<ExpiryListener<K>> listener;
    public long timeoutMillis;

    public interface ExpiryListener<K> {
        void onExpired(Object key, Object value, ExpiringMap map);
    }

    /**
     * Weak references let the key and value be collected even while the delayed message still
     * holds this Entry.
     */
    public final class Entry {
        public WeakReference<K> key;
        public WeakReference<ExpiryListener<K>> listener;
        public WeakReference<V> value;

        public Entry() {
            this.value = null;
            this.key = null;
            this.listener = null;
        }
    }

    public ExpiringMap(@Nullable ExpiryListener<K> expiryListener, long timeoutMillis) {
        this.listener = null;
        this.timeoutMillis = 0L;
        this.handler = null;
        this.listener = new WeakReference<>(expiryListener);
        this.timeoutMillis = timeoutMillis;
        // handler was just set to null, so a new ExpiryHandler bound to this map is always
        // created.
        if (this.handler == null) {
            this.handler = new ExpiryHandler(this);
        }
    }

    @Override
    public final V put(K k, V v) {
        if (v != null && this.handler != null && this.timeoutMillis > 0) {
            Entry entry = new Entry();
            entry.value = new WeakReference<>(v);
            entry.key = new WeakReference<>(k);
            entry.listener = this.listener;
            Message message = this.handler.obtainMessage(1001, entry);
            this.handler.sendMessageDelayed(message, this.timeoutMillis);
        }
        return super.put(k, v);
    }
}
