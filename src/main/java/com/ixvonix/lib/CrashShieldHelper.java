/*
 * Records objects that have thrown and optionally reports the failure. recordCrash does nothing
 * unless enabled is set, and isCrashed answers from the same weak set.
 */
package com.ixvonix.lib;

import com.facebook.FacebookSdk;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShieldHelper {
    public static boolean enabled = false;
    /**
     * The weak map lets an entry vanish once its object is garbage collected, so recording an
     * object never keeps it alive.
     */
    public static final Set<Object> crashedObjects = Collections.newSetFromMap(new WeakHashMap<>());

    public static void recordCrash(Object obj, Throwable th) {
        if (enabled) {
            crashedObjects.add(obj);
            // The object is recorded even when this is false; only the analysis and the report
            // depend on app-event auto-logging.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                CrashAnalyzer.analyze(th);
                new CrashReport(th, CrashReport.Type.CrashShield).submit();
            }
        }
    }

    public static boolean isCrashed(Object obj) {
        return crashedObjects.contains(obj);
    }
}
