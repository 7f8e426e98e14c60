package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Delivers an ExpiringMap's expiry messages (what 1001, obj an ExpiringMap.Entry) on the main
 * thread: the entry leaves the map if the key still holds the value it was put with, and then
 * the entry's listener is told. Entries whose key or value was collected are dropped.
 */
public final class ExpiryHandler extends Handler {
    private final WeakReference<ExpiringMap> map;

    public ExpiryHandler(ExpiringMap map) {
        super(Looper.getMainLooper());
        this.map = new WeakReference<>(map);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1001 || !(msg.obj instanceof ExpiringMap.Entry)) {
            return;
        }
        ExpiringMap.Entry entry = (ExpiringMap.Entry) msg.obj;
        Object key = entry.key != null ? entry.key.get() : null;
        Object value = entry.value != null ? entry.value.get() : null;
        ExpiringMap owner = map.get();
        if (key == null || value == null || owner == null) {
            return;
        }
        if (!owner.remove(key, value)) {
            return;
        }
        ExpiringMap.ExpiryListener listener = entry.listener != null ? (ExpiringMap.ExpiryListener) entry.listener.get() : null;
        if (listener != null) {
            listener.onExpired(key, value, owner);
        }
    }
}
