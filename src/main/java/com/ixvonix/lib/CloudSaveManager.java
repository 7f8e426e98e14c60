/*
 * Coordinates syncing the app's local data with Google Play Games saved-games snapshots. Several
 * entry points first check that log-in is enabled and that SavedGamesHelper reports drive
 * permission. A failed check goes to the caller's listener; otherwise the work passes to a silent
 * sign-in, a fetch or a coroutine. Uploads go through checkDeviceInfo, which compares the device
 * id stored in saved games with this device's id. When another device holds the account,
 * uploadIfDeviceAllowed signs out through prepareSync and signOut, and uploadWithDeviceDialog
 * offers a dialog instead. Sync state and progress go to lazily created shared holders, and
 * notifyLocalDataChange refreshes in-memory models after one type of data changes.
 */
package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.tasks.Task;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.fragment.LogInDialogFragment;
import com.norsalix.art.model.SaveGameBaseData;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

/**
 * Cloud Save Manager
 */
public final class CloudSaveManager {

    /**
     * Log tag "CloudSaveManager"; DeviceInfoCheckCallback and SyncResetOnLogOut log under it too.
     */
    public static final String TAG = CloudSaveManager.class.getSimpleName();

    /**
     * Created by SyncStateHolderFactory on the first getValue and shared afterwards;
     * setLastSyncState publishes each new SyncState through it.
     */
    @NotNull
    public static final Lazy /* <SyncStateHolder> */ syncStateHolder = LazyKt.lazy(SyncStateHolderFactory.INSTANCE);
    /**
     * Same lazy pattern, for the progress holder that setSyncProgress writes to.
     */
    @NotNull
    public static final Lazy /* <SyncProgressHolder> */ syncProgressHolder = LazyKt.lazy(SyncProgressHolderFactory.INSTANCE);

    @NotNull
    public static final CloudSaveManager instance = new CloudSaveManager();
    /**
     * Same object as instance; the static methods here that take a CloudSaveManager argument are
     * passed instance.
     */
    @NotNull
    public static final CloudSaveManager INSTANCE = instance;

    /**
     * Per-type count of calls to uploadDataToOnlineInternal, incremented inside a lock on the map
     * itself, even when that upload is then refused.
     */
    @NotNull
    public static final HashMap<String, Integer> pendingUploadCounts = new HashMap<>();

    /**
     * interface DeviceCheckListener
     */
    public interface DeviceCheckListener {
        /**
         * Called when log-in is off, drive permission is missing, silent sign-in fails, the fetch
         * fails or the fetched record is not a SaveGameDeviceInfo.
         */
        void onError(@NotNull Throwable error);

        /**
         * No device-info record exists yet in saved games.
         */
        void onFirstLogIn();

        /**
         * The stored instance id equals getDeviceId, or AppFeatureFlags.isEnabled skipped the
         * fetch entirely.
         */
        void onLogInOnSameDevice();

        /**
         * The stored instance id differs from this device's id.
         */
        void onAlreadyLogInOnAnotherDevice();
    }

    /**
     * interface SyncResultListener
     */
    public interface SyncResultListener {
        /**
         * Failed checks in syncData, syncAllData and uploadAllDataToOnline arrive here with a
         * message naming the check that failed.
         */
        void onError(@NotNull Throwable error);

        void onSuccess();
    }

    /**
     * Reads the static AdConfig2.enableLogIn flag on every call, so a change to it takes effect at
     * the next check.
     */
    public static boolean isLogInEnabled() {
        return AdConfig2.enableLogIn;
    }

    /**
     * notifyAllLocalDataChanged
     */
    public static void notifyAllLocalDataChanged(CloudSaveManager cloudSaveManager) {
        // Calls notifyLocalDataChange once for each type that LocalDataTypes lists, in list order.
        for (String element : (List<String>) LocalDataTypes.getTypes()) {
            notifyLocalDataChange(element);
        }
    }

    /**
     * signOut
     */
    public static void signOut(CloudSaveManager cloudSaveManager, Context context, SavedGamesHelper.SilentSignInCallback silentSignInCallback, boolean believeLocal, boolean mergeWhenLogIn) {
        // The two flags travel inside SignOutHandler, which runs once the sign-in client built
        // with SavedGamesHelper.signInOptions finishes signing out.
        SignOutHandler listener = new SignOutHandler(context, silentSignInCallback, believeLocal, mergeWhenLogIn);
        GoogleSignInClient client = GoogleSignIn.getClient(context, SavedGamesHelper.signInOptions);
        // The complete listener fires whether sign-out succeeded or failed, so SignOutHandler runs
        // in both cases.
        client.signOut().addOnCompleteListener(new CompleteListenerAdapter(listener, 1));
    }

    /**
     * prepareSync
     */
    public static void prepareSync(@NotNull final Context context, @NotNull final SavedGamesHelper.SilentSignInCallback callback) {
        // Filled by MultiEventCallback on an IO thread and read on the main thread once the
        // Completable ends, so signOut receives whatever that work decided.
        final BooleanHolder believeLocal = new BooleanHolder();
        final BooleanHolder mergeWhenLogIn = new BooleanHolder();
        MultiEventCallback eventCallback = new MultiEventCallback(4, context, believeLocal, mergeWhenLogIn);
        // subscribeOn moves the MultiEventCallback work off the main thread; CompletableObserveOn
        // then delivers the end signal back on the main thread.
        CompletableSource source = new CompletableCreate(eventCallback).subscribeOn(Schedulers.io());
        (new CompletableObserveOn(source, AndroidSchedulers.mainThread())).subscribe(new CompletableObserver() {
            public void onSubscribe(@NotNull Disposable d) {
            }

            // Sign-out still happens on error, using whatever values the holders had when the work
            // stopped.
            public void onError(@NotNull Throwable error) {
                CloudSaveManager.signOut(CloudSaveManager.instance, context, callback, believeLocal.value, mergeWhenLogIn.value);
            }

            public void onComplete() {
                signOut(CloudSaveManager.instance, context, callback, believeLocal.value, mergeWhenLogIn.value);
            }
        });
    }

    /**
     * notifyLocalDataChange
     */
    public static void notifyLocalDataChange(String type) {
        // Each case matches on hashCode first and then confirms with equals; a type with no case,
        // or a hash match whose equals fails, changes nothing.
        Logger2.info(TAG, "notifyLocalDataChange " + type);
        switch (type.hashCode()) {
            // settings, shared preferences and device info need no refresh
            case -1773805688:
                if (type.equals("type_settings")) {
                    return;
                }
                break;
            case -612957392:
                if (type.equals("type_shared_preference")) {
                    return;
                }
                break;
            case -593594966:
                // Only the achievement manager is told; the painting repository is left alone.
                if (type.equals("type_achievement")) {
                    ((AchievementManager) AchievementHolder.instance.getValue()).notifyChanged();
                }
                break;
            case 410545010:
                if (type.equals("type_device_info")) {
                    return;
                }
                break;
            case 518981397:
                if (type.equals("type_gift")) {
                    // Gifts are reloaded rather than the whole repository refreshed.
                    PaintingTaskRepository.instance.loadGifts();
                }
                break;
            case 519011436:
                if (type.equals("type_hint")) {
                    HintHolder hintHolder = (HintHolder) HintHolderProvider.hintHolder.getValue();
                    // Re-reads the stored hint count, 0 if absent, and posts it to the holder; the
                    // diamond case below uses setValue instead.
                    int hintCount = PrefsHelper.getPreferences().getInt("prefRewardHintCount", 0);
                    hintHolder.hintCount.postValue(hintCount);
                }
                break;
            case 574388671:
                // My-work, resource and execute changes all lead to the same full repository
                // refresh.
                if (type.equals("type_my_work")) {
                    PaintingTaskRepository.instance.refresh();
                }
                break;
            case 720272719:
                if (type.equals("type_diamond")) {
                    DiamondHolder diamondHolder = (DiamondHolder) DiamondHolderProvider.diamondHolder.getValue();
                    // The stored diamond count is read back, 0 if absent, and set on the holder.
                    int diamondCount = PrefsHelper.getPreferences().getInt("prefDiamondCount", 0);
                    diamondHolder.diamondCount.setValue(diamondCount);
                }
                break;
            case 745465715:
                if (type.equals("type_resource")) {
                    PaintingTaskRepository.instance.refresh();
                }
                break;
            case 1092214811:
                if (type.equals("type_unlock_task")) {
                    // The repository and every cached unlockable task and gift are marked unlocked
                    // before the refresh, so the refresh sees the new flags.
                    PaintingTaskRepository.instance.getUnlockState().setUnlocked(true);
                    for (Map.Entry element : PaintingTaskRepository.unlockTasks.entrySet()) {
                        ((UnlockableTask) element.getValue()).setUnlocked(true);
                    }

                    for (Map.Entry element : PaintingTaskRepository.unlockGifts.entrySet()) {
                        ((UnlockableGift) element.getValue()).setUnlocked(true);
                    }

                    PaintingTaskRepository.instance.refresh();
                }
                break;
            case 2040615792:
                if (type.equals("type_execute")) {
                    PaintingTaskRepository.instance.refresh();
                }
        }

    }

    /**
     * setLastSyncState
     */
    public static void setLastSyncState(@NotNull Context context, @NotNull String syncState) {
        Logger2.info(TAG, "setLastSyncState " + syncState);
        SyncStateHolder holder = (SyncStateHolder) ((Lazy) syncStateHolder).getValue();
        try {
            // Only "SYNCED" stamps a new time; any other state keeps the stored time string, or ""
            // if none, so the time of the last SYNCED stays visible.
            boolean synced = Intrinsics.areEqual(syncState, "SYNCED");
            String timeString;
            if (synced) {
                Locale locale = Locale.getDefault();
                // Minute-precision local time in the default locale; DateFormat.format(Object)
                // accepts the boxed millisecond value.
                timeString = (new SimpleDateFormat("yyyy-MM-dd HH:mm", locale)).format(System.currentTimeMillis());
            } else {
                timeString = PrefsHelper.getString(context, "prefLastSyncTimeString");
                if (timeString == null) {
                    timeString = "";
                }
            }

            // Each preference is written only when its value actually changes.
            if (!Intrinsics.areEqual(PrefsHelper.getString(context, "prefLastSyncState"), syncState)) {
                PrefsHelper.putString(context, "prefLastSyncState", syncState);
            }

            if (!Intrinsics.areEqual(PrefsHelper.getString(context, "prefLastSyncTimeString"), timeString)) {
                PrefsHelper.putString(context, "prefLastSyncTimeString", timeString);
            }

            // Any exception in this block, including from this setValue, is only logged;
            // preferences written above stay written even if publishing fails.
            holder.syncState.setValue(new SyncState(syncState, timeString));
        } catch (Exception e) {
            Logger2.info("b72", e.getMessage());
        }

    }

    /**
     * Sets the sync state a screen shows ("SYNCING", "FAILED", "NONE" ...), as setLastSyncState.
     */
    public static void updateSyncState(@NotNull Context context, @NotNull String syncState) {
        setLastSyncState(context, syncState);
    }

    /**
     * Sets the account state a screen shows ("LOGGING_OUT" while signing out), as setLastSyncState.
     */
    public static void setLoginState(@NotNull Context context, @NotNull String state) {
        setLastSyncState(context, state);
    }

    /**
     * Signs out of the saved games, keeping local data; the callback hears when it is done.
     */
    public static void logout(@NotNull Context context, @NotNull SavedGamesHelper.SilentSignInCallback callback) {
        // Both flags go to SignOutHandler as false.
        signOut(instance, context, callback, false, false);
    }

    /**
     * Uploads one type of local data when this device may (see uploadIfDeviceAllowed).
     */
    public static void requestSync(@NotNull Context context, @NotNull String type) {
        uploadIfDeviceAllowed(context, type);
    }

    /**
     * setSyncProgress
     */
    public static void setSyncProgress(int progress) {
        Logger2.info(TAG, "setSyncProgress " + progress);
        SyncProgressHolder holder = (SyncProgressHolder) ((Lazy) syncProgressHolder).getValue();

        // setValue is tried first; if it throws, the same value is posted instead.
        try {
            holder.progress.setValue(progress);
        } catch (Exception e) {
            holder.progress.postValue(progress);
        }

    }

    /**
     * uploadData
     */
    public static void uploadData(final CloudSaveManager cloudSaveManager, final Context context, String type, SaveGameBaseData data, SavedGamesHelper.FinishListener finishListener, Function0 onDone) {
        Logger2.info(TAG, "uploadData, " + type + ", " + data);
        // A 1x1 RGB_565 bitmap passed with the data to SnapshotWriteListener.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        try {
            LinkedHashMap writeCounts = SavedGamesHelper.writeCounts;
            // Counts writes per type while holding a lock on SavedGamesHelper.writeCounts; a
            // missing entry counts from 0, so a type's first write stores 1.
            synchronized (writeCounts) {
                Integer count = (Integer) writeCounts.get(type);
                writeCounts.put(type, (count != null ? count.intValue() : 0) + 1);
            }
            String snapshotName = LocalDataTypes.snapshotNameOf(type);
            // A type with no snapshot name writes nothing, but onDone still runs.
            if (snapshotName != null) {
                String helperTag = SavedGamesHelper.TAG;
                Logger2.info(helperTag, "writeSnapshot, " + type + " " + snapshotName + ", data: '" + data + "'");
                SnapshotsClient snapshotsClient = SavedGamesHelper.snapshotsClient;
                Task task;
                if (snapshotsClient != null) {
                    // true asks the client to create the snapshot when none exists under this
                    // name.
                    task = snapshotsClient.open(snapshotName, true, 3);
                } else {
                    task = null;
                }
                // With no snapshotsClient nothing is written, and only a warning is logged.
                if (task == null) {
                    Logger2.warn(helperTag, "writeSnapshot, snapshotClient not inited");
                } else {
                    // The write happens in SnapshotWriteListener once the open completes;
                    // SnapshotFailureListener receives a failed open for this type.
                    task.addOnCompleteListener(new SnapshotWriteListener(data, bitmap, type, snapshotName, finishListener)).addOnFailureListener(new SnapshotFailureListener(type, 0));
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and sent to CrashReporter rather than reaching the caller.
            Logger2.info(SavedGamesHelper.TAG, LogText.of("writeSnapshot error ").append(e.getMessage()).toString());
            CrashReporter.report(e);
        }
        // onDone runs as soon as the open is requested, skipped or fails, without waiting for the
        // snapshot write to finish.
        onDone.invoke();
    }

    /**
     * uploadDataToOnlineInternal
     */
    public static void uploadDataToOnlineInternal(final CloudSaveManager cloudSaveManager, final Context context, String type) {
        HashMap<String, Integer> counts = pendingUploadCounts;
        synchronized (counts) {
            Integer count = counts.get(type);
            // A missing entry counts from 0, so the first call for a type stores 1.
            counts.put(type, (count == null ? Integer.valueOf(0) : count).intValue() + 1);
        }

        // Each refusal below reports through this notifier, which carries the type and context.
        UploadFailureNotifier notifier = new UploadFailureNotifier(type, context);
        Logger2.info(TAG, "uploadDataToOnline " + type);
        boolean isLogInEnable = isLogInEnabled();
        if (!isLogInEnable) {
            notifier.onError(new Throwable("Log in not enabled"));
        } else {
            boolean isLogInDone = SavedGamesHelper.hasDrivePermission(context);
            if (!isLogInDone) {
                notifier.onError(new Throwable("Not log in yet"));
            } else {
                // The upload runs in UploadDataCoroutine on a new scope over the IO dispatcher;
                // this method returns without waiting for it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadDataCoroutine(context, type, notifier, null));
            }
        }


    }

    /**
     * checkDeviceInfo
     */
    public static void checkDeviceInfo(@NotNull final Context context, @NotNull final DeviceCheckListener listener) {
        Logger2.info(TAG, "checkDeviceInfo");
        boolean isLogInEnable = isLogInEnabled();
        if (!isLogInEnable) {
            listener.onError(new Throwable("Log in not enabled"));
        } else {
            boolean isLogInDone = SavedGamesHelper.hasDrivePermission(context);
            if (!isLogInDone) {
                listener.onError(new Throwable("Not log in yet"));
            } else {
                SavedGamesHelper.SignInCallback signInCallback = new SavedGamesHelper.SignInCallback() {
                    public void onSignInFailed() {
                        Logger2.info(TAG, "checkDeviceInfo, onLogInFailed");
                        listener.onError(new Throwable("Log in failed"));
                    }

                    public void onSignedIn() {
                        // When the feature flag is on, no device-info fetch happens and the device
                        // counts as the same one.
                        if (AppFeatureFlags.isEnabled()) {
                            listener.onLogInOnSameDevice();
                        } else {
                            DeviceInfoCheckCallback fetchCallback = new DeviceInfoCheckCallback(context, listener);
                            // DeviceInfoCheckCallback turns the fetched device-info record into
                            // exactly one listener call.
                            SavedGamesHelper.fetchSavedData(context, "type_device_info", fetchCallback);
                        }

                    }
                };
                SavedGamesHelper.silentSignIn(context, signInCallback);
            }
        }

    }

    /**
     * getDeviceId
     */
    @NotNull
    public static String getDeviceId(@NotNull Context context) {
        // The id is made once, as a random UUID, and stored, so later calls and
        // DeviceInfoCheckCallback compare against the same value.
        if (PrefsHelper.contains(context, "prefSavedGameDeviceId")) {
            String storedId = PrefsHelper.getString(context, "prefSavedGameDeviceId");
            // A stored null comes back as an empty string, not as a newly generated id.
            if (storedId == null) {
                storedId = "";
            }
            return storedId;
        } else {
            String deviceId = UUID.randomUUID().toString();
            PrefsHelper.putString(context, "prefSavedGameDeviceId", deviceId);
            return deviceId;
        }
    }

    /**
     * syncData
     */
    public static void syncData(@NotNull final Context context, @NotNull final SyncResultListener listener, @NotNull String type, boolean believeLocal, boolean mergeWhenLogIn) {
        boolean isLogInEnable = isLogInEnabled();
        if (!isLogInEnable) {
            listener.onError(new Throwable("Log in not enabled"));
        } else {
            boolean isLogInDone = SavedGamesHelper.hasDrivePermission(context);
            if (!isLogInDone) {
                listener.onError(new Throwable("Not log in yet"));
            } else {
                Logger2.info(TAG, "sync " + type + " believeLocal=" + believeLocal + " mergeWhenLogIn=" + mergeWhenLogIn);
                // SyncDataCallback receives the type and both flags, and handles the fetched data
                // itself.
                SavedGamesHelper.fetchSavedData(context, type, new SyncDataCallback(context, listener, type, believeLocal, mergeWhenLogIn));
            }
        }


    }

    /**
     * syncAllData
     */
    public static void syncAllData(@NotNull final FragmentActivity context, @NotNull final SyncResultListener listener, final boolean believeLocal) {
        Logger2.info(TAG, "syncAllData");
        boolean isLogInEnable = isLogInEnabled();
        if (!isLogInEnable) {
            listener.onError(new Throwable("Log in not enabled"));
        } else {
            boolean isLogInDone = SavedGamesHelper.hasDrivePermission(context);
            if (!isLogInDone) {
                listener.onError(new Throwable("Not log in yet"));
            } else {
                // Progress resets to 0 only after both checks pass; a failed check leaves the last
                // progress untouched.
                setSyncProgress(0);
                SyncAllDataCallback signInCallback = new SyncAllDataCallback(context, listener, believeLocal);
                // SyncAllDataCallback carries on once silent sign-in finishes.
                SavedGamesHelper.silentSignIn(context, signInCallback);
            }
        }


    }


    /**
     * uploadWithDeviceDialog
     */
    public static void uploadWithDeviceDialog(@NotNull final AppCompatActivity activity, @NotNull final String type) {
        // Errors and both same-device outcomes still attempt the upload;
        // uploadDataToOnlineInternal repeats the log-in checks and reports any refusal to its own
        // notifier.
        checkDeviceInfo(activity, new DeviceCheckListener() {
            public void onError(@NotNull Throwable error) {
                uploadDataToOnlineInternal(CloudSaveManager.instance, activity, type);
            }


            public void onFirstLogIn() {
                uploadDataToOnlineInternal(CloudSaveManager.instance, activity, type);
            }


            public void onLogInOnSameDevice() {
                uploadDataToOnlineInternal(CloudSaveManager.instance, activity, type);
            }


            public void onAlreadyLogInOnAnotherDevice() {
                // The dialog appears only when LogInDialogFragment.helper allows it for this
                // activity; otherwise a toast gives the same message.
                if (LogInDialogFragment.helper.canShow(activity)) {
                    LogInDialogFragment dialog = new LogInDialogFragment();
                    // setCancelable(false) keeps back presses and outside touches from dismissing
                    // the dialog.
                    dialog.setCancelable(false);
                    dialog.listener = new LogInDialogCallback(activity);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    dialog.show(fragmentManager, "log_in_on_different_device");
                } else {
                    ToastHelper.instance.makeText(activity, R.string.log_in_on_different_device, 1).show();
                }
            }
        });
    }

    /**
     * uploadAllDataToOnline
     */
    public static void uploadAllDataToOnline(@NotNull final FragmentActivity activity, @NotNull final SyncResultListener listener) {
        Logger2.info(TAG, "uploadAllDataToOnline");
        boolean isLogInEnable = isLogInEnabled();
        if (!isLogInEnable) {
            listener.onError(new Throwable("Log in not enabled"));
        } else {
            boolean isLogInDone = SavedGamesHelper.hasDrivePermission(activity);
            if (!isLogInDone) {
                listener.onError(new Throwable("Not log in yet"));
            } else {
                // Progress resets to 0 only once both checks pass, just before silent sign-in
                // starts UploadAllDataCallback.
                setSyncProgress(0);
                UploadAllDataCallback signInCallback = new UploadAllDataCallback(activity, listener);
                SavedGamesHelper.silentSignIn(activity, signInCallback);
            }
        }


    }

    /**
     * Syncs every data type after a device check (LocalTaskContainerFragment): believeLocal
     * decides whether this device's data wins over the saved games.
     */
    public static void syncAccount(@NotNull FragmentActivity activity, @NotNull SyncResultListener listener, boolean believeLocal) {
        // The state shows SYNCING before syncAllData runs its checks, so it stays SYNCING even
        // when those checks report an error, unless the listener changes it.
        updateSyncState(activity, "SYNCING");
        syncAllData(activity, listener, believeLocal);
    }

    /**
     * Signs out after a log-in from another device (LocalTaskContainerFragment), keeping this
     * device's data; the callback hears when sign-out is done.
     */
    public static void handleSignedOut(@NotNull FragmentActivity activity, @NotNull SavedGamesHelper.SilentSignInCallback callback) {
        // Goes through prepareSync, so SignOutHandler receives the flags that MultiEventCallback
        // works out.
        prepareSync(activity, callback);
    }

    /**
     * uploadIfDeviceAllowed
     */
    public static void uploadIfDeviceAllowed(@NotNull final Context context, @NotNull final String type) {
        checkDeviceInfo(context, new DeviceCheckListener() {
            public void onError(@NotNull Throwable error) {
                uploadDataToOnlineInternal(CloudSaveManager.instance, context, type);
            }

            public void onFirstLogIn() {
                uploadDataToOnlineInternal(CloudSaveManager.instance, context, type);
            }

            public void onLogInOnSameDevice() {
                uploadDataToOnlineInternal(CloudSaveManager.instance, context, type);
            }

            public void onAlreadyLogInOnAnotherDevice() {
                // This device signs out through prepareSync instead of uploading;
                // SyncResetOnLogOut then sets the state to NONE, while the toast appears at once,
                // before sign-out finishes.
                SyncResetOnLogOut resetCallback = new SyncResetOnLogOut(context);
                CloudSaveManager.prepareSync(context, resetCallback);
                ToastHelper.instance.makeText(context, R.string.log_in_on_different_device, 1).show();
            }
        });
    }
}
