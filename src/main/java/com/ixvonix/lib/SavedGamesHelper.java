/*
 * Handles Google sign-in for Play Games saved data and opens snapshots by data type. Sign-in
 * options request games sign-in, the Drive app-folder scope and the profile. silentSignIn and both
 * startSignIn methods build a client from these options. The start methods launch its intent
 * through wrappers that log the call and pass the intent to BrandSafetyUtils first. fetchSavedData
 * maps a type to a snapshot name and opens it through snapshotsClient. It attaches result handling
 * only while fetchCounts shows no pending fetch for that type. The counters are shared static
 * state, read and changed only while holding the map's lock.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.Task;
import com.norsalix.art.activity.LogInActivity;
import com.norsalix.art.model.SaveGameBaseData;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SavedGamesHelper {

    /**
     * Log tag for every message from this class: the fully qualified class name.
     */
    public static final String TAG = SavedGamesHelper.class.getName();
    @NotNull
    public static final GoogleSignInOptions signInOptions;
    public static final int signInRequestCode;
    @NotNull
    public static final LinkedHashMap<String, Integer> fetchCounts = new LinkedHashMap<>();
    /** Snapshot writes per data type not yet finished; guarded by locking on the map. */
    @NotNull
    public static final LinkedHashMap<String, Integer> writeCounts = new LinkedHashMap<>();
    @NotNull
    public static final SavedGamesHelper instance = new SavedGamesHelper();
    @Nullable
    public static SnapshotsClient snapshotsClient;

    static {
        // Built once in the static block, so every client from this helper shares these scopes.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).requestScopes(Drive.SCOPE_APPFOLDER).requestProfile().build();
        Intrinsics.checkNotNullExpressionValue(options, "Builder(GoogleSignInOpti\u2026le()\n            .build()");
        signInOptions = options;
        signInRequestCode = 1;
    }

    public interface FinishListener {
        void onFinish();
    }

    /**
     * The four wrappers below share one pattern. Each logs the call, drops a null intent without
     * starting anything or throwing, lets BrandSafetyUtils inspect the intent, then starts the
     * activity.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        activity.startActivity(intent);
    }

    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        componentActivity.startActivityForResult(intent, i);
    }

    public static void safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(Fragment fragment, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivityForResult(intent, i);
    }

    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }

    /**
     * Lowers a type's pending count, clamped at zero. A missing entry reads as 0, becomes -1 and
     * is stored as 0. An entry of 3 is stored as 2.
     */
    public static void decrementFetchCount(String str) {
        synchronized (fetchCounts) {
            LinkedHashMap<String, Integer> linkedHashMap = fetchCounts;
            Integer num = linkedHashMap.get(str);
            if (num == null) {
                num = 0;
            }
            int intValue = num.intValue() - 1;
            int intValue2 = Integer.valueOf(intValue >= 0 ? intValue : 0).intValue();
            linkedHashMap.put(str, Integer.valueOf(intValue2));
        }
    }

    /**
     * Returns with no callback at all when the type has no snapshot name. Exceptions are logged
     * and reported, not rethrown, and the callback is not invoked.
     */
    public static void fetchSavedData(@NotNull Context context, @NotNull String str, @NotNull FetchCallback fetchCallback) {
        Integer num;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "type");
        try {
            String l = LocalDataTypes.getSnapshotName(str);
            if (l == null) {
                return;
            }
            String str2 = TAG;
            Logger2.info(str2, "fetchSavedData, " + str + ' ' + l);
            SnapshotsClient snapshotsClient2 = snapshotsClient;
            // The snapshot is created when absent, and the last argument picks the conflict
            // policy. The open is issued before the pending-count check, so it starts even when
            // its result is then left unhandled.
            Task<SnapshotsClient.DataOrConflict<Snapshot>> open = snapshotsClient2 != null ? snapshotsClient2.open(l, true, 3) : null;
            synchronized (fetchCounts) {
                num = fetchCounts.get(str);
            }
            if (open == null) {
                Logger2.warn(str2, "fetchSavedData, snapshotClient not inited");
                fetchCallback.onLoaded(null);
            } else if ((num != null ? num.intValue() : 0) <= 0) {
                // Failures reach fetchCallback through TaskFailureListener. The continuation
                // receives the type, snapshot name and callback.
                open.addOnFailureListener(new TaskFailureListener(fetchCallback, 23)).continueWith(new TaskContinuation(6, str, l, fetchCallback));
            }
        } catch (Exception e) {
            Logger2.info(TAG, LogText.newBuilder("fetchSavedData error ").append(e.getMessage()).toString());
            CrashReporter.report(e);
        }
    }

    @Nullable
    public static String getSignedInName(@NotNull FragmentActivity fragmentActivity) {
        // Null when no account has signed in; a signed-in account may also have no display name.
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(fragmentActivity);
        if (lastSignedInAccount != null) {
            return lastSignedInAccount.getDisplayName();
        }
        return null;
    }

    public static boolean hasDrivePermission(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // True only when the last signed-in account holds the Drive app-folder scope.
        return GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(context), Drive.SCOPE_APPFOLDER);
    }

    public static void silentSignIn(@NotNull Context context, @NotNull SignInCallback signInCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        GoogleSignInClient client = GoogleSignIn.getClient(context, signInOptions);
        Intrinsics.checkNotNullExpressionValue(client, "getClient(context, signInOptions)");
        // The outcome is passed to SignInCompleteListener along with the context and callback.
        client.silentSignIn().addOnCompleteListener(new SignInCompleteListener(context, signInCallback));
    }

    public static void startSignInFromActivity(@NotNull LogInActivity logInActivity, @Nullable Integer num) {
        GoogleSignInClient client = GoogleSignIn.getClient(logInActivity, signInOptions);
        Intrinsics.checkNotNullExpressionValue(client, "getClient(activity, signInOptions)");
        // With no request code the intent starts plainly and no result returns to the activity.
        // With one, the result comes back under that code.
        if (num == null) {
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(logInActivity, client.getSignInIntent());
            return;
        }
        Intent signInIntent = client.getSignInIntent();
        int intValue = num.intValue();
        safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(logInActivity, signInIntent, intValue);
    }

    public static void startSignInFromFragment(@NotNull Fragment fragment, @NotNull FragmentActivity fragmentActivity, @Nullable Integer num) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        GoogleSignInClient client = GoogleSignIn.getClient(fragmentActivity, signInOptions);
        Intrinsics.checkNotNullExpressionValue(client, "getClient(activity, signInOptions)");
        // As in startSignInFromActivity, only a non-null code lets the fragment receive the
        // sign-in result.
        if (num == null) {
            safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(fragment, client.getSignInIntent());
        } else {
            safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(fragment, client.getSignInIntent(), num.intValue());
        }
    }

    /**
     * onLoaded also receives null when snapshotsClient is unset.
     */
    public interface FetchCallback {
        void onError(@NotNull Throwable th);

        void onLoaded(@Nullable SaveGameBaseData saveGameBaseData);
    }

    public interface SignInCallback {
        void onSignInFailed();

        void onSignedIn();
    }

    public interface SilentSignInCallback {
        void onSilentSignInDone();
    }
}
