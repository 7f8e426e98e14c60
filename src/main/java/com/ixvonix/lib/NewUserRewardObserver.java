/*
 * Handles the Boolean result of a single-value reactive source on a task-finished screen. On
 * success it stores a dismiss callback on the activity, built from the task, product id, source
 * and the flag. If the activity's dialog is already dismissed, the callback runs at once. When the
 * flag is true, it may then show a new-user reward dialog, but only for a new user who is not
 * subscribed and whom remote config allows. Errors are ignored, and the subscription handle is not
 * kept.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class NewUserRewardObserver implements SingleObserver {
    public final TaskFinishedWithRecommendListActivity activity;
    public final PaintingTask task;
    public final String productId;
    public final String source;

    public NewUserRewardObserver(TaskFinishedWithRecommendListActivity activity, PaintingTask task, String productId, String source) {
        this.activity = activity;
        this.task = task;
        this.productId = productId;
        this.source = source;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }

    @Override
    public final void onSuccess(Object obj) {
        // Unboxing needs a non-null Boolean: null throws NullPointerException, and any other type
        // throws ClassCastException.
        boolean bool = (Boolean) obj;
        this.activity.onDismissCallback = new OnCreateLogger(this.activity, this.task, this.productId, this.source, bool);
        // Run the callback right away if the dialog was already dismissed
        if (this.activity.isDialogDismissed) {
            Function0<Unit> callback = this.activity.onDismissCallback;
            if (callback != null) {
                callback.invoke();
            }
            // Cleared after it runs, so the activity field no longer holds a callback that has
            // already been invoked.
            this.activity.onDismissCallback = null;
        }
        // Every check must pass to show the dialog: a true result, a new user, no subscription and
        // the remote-config switch. If any one fails, only the dismiss callback is set up.
        if (bool && AppFeatureFlags.isNewUser()) {
            BillingViewModel billingViewModel = this.activity.mBillingViewModel;
            // mBillingViewModel is a late-initialised property, and reading it before it is set
            // throws an exception.
            if (billingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                throw null;
            }
            if (!billingViewModel.isSubscribed()) {
                FirebaseRemoteConfigManager.RemoteConfigSnapshot companion = FirebaseRemoteConfigManager.Companion;
                if (FirebaseRemoteConfigManager.Companion.getInstance().shouldShowNewUserReward()) {
                    com.norsalix.art.activity.fragment.BaseDialogFragment dialog = new com.norsalix.art.activity.fragment.NewUserFirstPaintingRewardDialog();
                    FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    dialog.show(supportFragmentManager, "NewUserFirstPaintingRewardDialog");
                }
            }
        }
    }

    /**
     * Empty, so a failed source leaves onDismissCallback as it was and shows no dialog.
     */
    @Override
    public final void onError(@NotNull Throwable e) {
    }
}
