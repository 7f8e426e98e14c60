/*
 * Supplies a per-install random identifier. The first call reads it from shared preferences, or
 * generates and stores a new one. The result is cached in a static field on DeviceGuidStore, so
 * later calls in the process skip storage.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class DeviceIdProvider {

    /**
     * Holds the store built by the constructor; the static lookup below reads DeviceGuidStore's
     * static members instead of this instance.
     */
    public DeviceGuidStore store;

    public DeviceIdProvider(Context context) {
        this.store = new DeviceGuidStore(context, null);
    }

    /**
     * Returns the anonymous app device GUID, creating and persisting one on first use.
     */
    public static String getAnonymousDeviceGuid(Context context) {
        ScheduledThreadPoolExecutor executor = DeviceGuidStore.executor;
        // If CrashGuard reports DeviceGuidStore as crashing, the whole lookup is skipped and the
        // method returns null.
        boolean crashing = CrashGuard.isCrashing(DeviceGuidStore.class);
        String uuid = null;
        if (!crashing) {
            try {
                // The field is checked once without the lock and again inside it. The second check
                // lets only the first caller to take the lock read storage or generate a value.
                if (DeviceGuidStore.guid == null) {
                    synchronized (DeviceGuidStore.lock) {
                        if (DeviceGuidStore.guid == null) {
                            SharedPreferences shared = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                            DeviceGuidStore.guid = shared.getString("anonymousAppDeviceGUID", null);
                            if (DeviceGuidStore.guid == null) {
                                // Reached only when no value is stored yet. apply() writes in the
                                // background, but the static field already holds the new value for
                                // later callers.
                                DeviceGuidStore.guid = "XZ" + UUID.randomUUID().toString();
                                context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("anonymousAppDeviceGUID", DeviceGuidStore.guid).apply();
                            }
                        }
                    }
                }
                uuid = DeviceGuidStore.guid;
            } catch (Throwable th) {
                // Any throwable from the lookup goes to CrashGuard instead of propagating, and
                // uuid stays null.
                CrashGuard.handleThrowable(DeviceGuidStore.class, th);
            }
        }
        return uuid;
    }
}
