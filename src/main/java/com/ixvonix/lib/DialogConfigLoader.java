/*
 * Reloads dialog configuration for the current app id from app settings into the shared config
 * store. It is guarded so that failures are recorded instead of thrown.
 */
package com.ixvonix.lib;

import androidx.annotation.RestrictTo;

import com.facebook.FacebookSdk;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class DialogConfigLoader {
    public static Boolean enabled = Boolean.FALSE;

    public static void loadDialogConfigs() {
        if (CrashShieldHelper.isCrashed(DialogConfigLoader.class)) {
            return;
        }
        try {
            AppSettings settings = AppSettingsManager.querySettings(FacebookSdk.getApplicationId(), false);
            // Missing settings or a missing config string return early and leave the store as it
            // was.
            if (settings == null) {
                return;
            }
            String str = settings.dialogConfigJson;
            if (str == null) {
                return;
            }
            HashSet configs = DialogConfigStore.configs;
            if (!CrashShieldHelper.isCrashed(DialogConfigStore.class)) {
                try {
                    // Clearing first drops stale entries; if parsing then throws JSONException,
                    // the store can be left empty or partly filled.
                    DialogConfigStore.configs.clear();
                    DialogConfigStore.parse(new JSONObject(str));
                } catch (JSONException e) {
                    // a malformed config is ignored
                } catch (Throwable th) {
                    CrashShieldHelper.recordCrash(DialogConfigStore.class, th);
                }
            }
        } catch (Throwable th) {
            CrashShieldHelper.recordCrash(DialogConfigLoader.class, th);
        }
    }
}
