/*
 * An observer for a task-unlock Completable. On success it stores the brief as the fragment's
 * pending task and asks CloudSaveManager to upload with the type_unlock_task tag. On failure it
 * only logs. The Disposable from onSubscribe is not kept, so the operation cannot be cancelled
 * from here.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.CloudSaveManager;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;

public final class UnlockTaskCallback implements CompletableObserver {
    public final LocalTaskListFragment fragment;
    public final PaintingTaskBrief brief;

    public UnlockTaskCallback(LocalTaskListFragment localTaskListFragment, PaintingTaskBrief paintingTaskBrief) {
        this.fragment = localTaskListFragment;
        this.brief = paintingTaskBrief;
    }

    @Override
    public final void onComplete() {
        LocalTaskListFragment fragment = this.fragment;
        // The pending brief is stored even if the fragment has lost its activity; only the upload
        // needs the activity.
        fragment.pendingTaskBrief = this.brief;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            CloudSaveManager.instance.getClass();
            // The upload needs an activity context, so a detached fragment skips it.
            CloudSaveManager.uploadIfDeviceAllowed(activity, "type_unlock_task");
        }
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        Log.e("UnlockTaskCallback", "Unlocking task failed", e);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
    }
}
