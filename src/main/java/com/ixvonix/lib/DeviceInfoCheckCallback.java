/*
 * Turns the device-info record fetched from saved games into one DeviceCheckListener call for
 * checkDeviceInfo. No record means a first log-in, and a record of another type becomes an error.
 * Otherwise its instance id is compared with this device's id.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.model.SaveGameDeviceInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * DeviceInfoCheckCallback
 */
public final class DeviceInfoCheckCallback implements SavedGamesHelper.FetchCallback {

    public final CloudSaveManager.DeviceCheckListener listener;
    public final Context context;

    public DeviceInfoCheckCallback(Context context, CloudSaveManager.DeviceCheckListener listener) {
        this.listener = listener;
        this.context = context;
    }


    @Override
    public void onError(@NotNull Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        Logger2.info(CloudSaveManager.TAG, "checkDeviceInfo, onFail " + error.getMessage());
        // Fetch failures pass straight through to onError unchanged.
        listener.onError(error);
    }

    @Override
    public void onLoaded(@Nullable SaveGameBaseData data) {
        if (data == null) {
            Logger2.info(CloudSaveManager.TAG, "checkDeviceInfo, first log in");
            listener.onFirstLogIn();
        } else if (!(data instanceof SaveGameDeviceInfo)) {
            Logger2.info(CloudSaveManager.TAG, "checkDeviceInfo, not SaveGameDeviceInfo");
            CloudSaveManager.DeviceCheckListener checkListener = listener;
            Throwable error = new Throwable("checkDeviceInfo, not SaveGameDeviceInfo");
            checkListener.onError(error);
        } else {
            String instanceId = ((SaveGameDeviceInfo) data).getInstanceId();
            // getDeviceId never returns null and creates an id if none is stored, so a null
            // instance id always lands in the another-device branch.
            if (Intrinsics.areEqual((Object) instanceId, (Object) CloudSaveManager.getDeviceId(context))) {
                Logger2.info(CloudSaveManager.TAG, "checkDeviceInfo, onLogInOnSameDevice");
                listener.onLogInOnSameDevice();
            } else {
                Logger2.info(CloudSaveManager.TAG, "checkDeviceInfo, onAlreadyLogInOnAnotherDevice");
                listener.onAlreadyLogInOnAnotherDevice();
            }
        }
    }
}
