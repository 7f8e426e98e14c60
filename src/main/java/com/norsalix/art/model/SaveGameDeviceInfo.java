package com.norsalix.art.model;

import android.content.Context;

import com.ixvonix.lib.PrefsHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Which install last saved to the cloud: the device id kept under "prefSavedGameDeviceId".
 */
public class SaveGameDeviceInfo extends SaveGameBaseData {
    @Nullable
    public String instanceId;

    @NotNull
    public static final Companion Companion = new Companion();

    @Nullable
    public String getInstanceId() {
        return instanceId;
    }

    /** Kotlin-style companion: the data as it is on this device. */
    public static final class Companion {
        private Companion() {
        }

        /** This install's device id, or null when none was made yet. */
        @Nullable
        public static SaveGameDeviceInfo getLocalData(@NotNull Context context) {
            String id = PrefsHelper.getString(context, "prefSavedGameDeviceId");
            if (id == null) {
                return null;
            }
            SaveGameDeviceInfo data = new SaveGameDeviceInfo();
            data.instanceId = id;
            return data;
        }
    }
}
