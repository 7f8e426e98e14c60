/*
 * Keeps one MutableStateFlow per store file and key, made on the first request and seeded from the
 * stored value or else the default. One change listener per file pushes later writes into the
 * matching flow. getFlow filters out nulls, so a key with no value and a null default emits
 * nothing until it is written. The static maps are touched only inside the synchronized helpers,
 * under the class lock.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Values kept in a named preference store, read as a flow: the flow gives the stored value (or
 * the default). A value neither stored nor defaulted is not emitted.
 */
public final class PreferenceDataStore {
    /**
     * Keyed "fileName/key"; no code here removes an entry, so each flow lasts as long as the
     * class.
     */
    private static final Map<String, MutableStateFlow<Object>> flows = new HashMap<>();
    /**
     * Holds the default from a key's first request; a later request with another default changes
     * neither this nor the flow.
     */
    private static final Map<String, Object> defaults = new HashMap<>();
    /**
     * One listener per file, held here because SharedPreferences keeps registered listeners weakly
     * and would drop one that nothing else references.
     */
    private static final Map<String, SharedPreferences.OnSharedPreferenceChangeListener> listeners = new HashMap<>();

    private PreferenceDataStore() {
    }

    private static SharedPreferences prefs(Context context, DataStoreName store) {
        return context.getApplicationContext().getSharedPreferences(store.fileName, Context.MODE_PRIVATE);
    }

    private static synchronized MutableStateFlow<Object> flowOf(Context context, DataStoreName store, String key, Object defValue) {
        String id = store.fileName + "/" + key;
        MutableStateFlow<Object> flow = flows.get(id);
        if (flow == null) {
            SharedPreferences sp = prefs(context, store);
            if (!listeners.containsKey(store.fileName)) {
                String fileName = store.fileName;
                SharedPreferences.OnSharedPreferenceChangeListener listener = (p, k) -> onChanged(fileName, p, k);
                sp.registerOnSharedPreferenceChangeListener(listener);
                listeners.put(fileName, listener);
            }
            // getAll returns the entry whatever its type, so no typed getter has to be chosen.
            Object stored = sp.getAll().get(key);
            flow = StateFlowKt.MutableStateFlow(stored != null ? stored : defValue);
            flows.put(id, flow);
            defaults.put(id, defValue);
        }
        return flow;
    }

    private static synchronized void onChanged(String fileName, SharedPreferences p, String k) {
        // A null key names no single entry, so there is no flow to update.
        if (k == null) return;
        String id = fileName + "/" + k;
        MutableStateFlow<Object> flow = flows.get(id);
        if (flow != null) {
            Object stored = p.getAll().get(k);
            // A removed key falls back to the first-request default, e.g. a default of 0 is
            // emitted again once the entry is deleted.
            flow.setValue(stored != null ? stored : defaults.get(id));
        }
    }

    @SuppressWarnings("unchecked")
    @NotNull
    public static <T> Flow<T> getFlow(@NotNull Context context, @NotNull DataStoreName store, @NotNull String key, @Nullable T defValue) {
        // The cast is unchecked: if the stored value's type differs from T, the failure shows only
        // where a collector uses the value.
        return (Flow<T>) FlowKt.filterNotNull(flowOf(context, store, key, defValue));
    }
}
