/*
 * Routes the outcome of the device check started in onActivityResult back into
 * LocalTaskContainerFragment. The activity is kept for the error message and sync state, and the
 * fragment for follow-up calls. The three success outcomes only call the fragment's static
 * helpers, which do nothing once the fragment has lost its activity.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.CloudSaveManager;
import com.ixvonix.lib.Logger2;
import com.ixvonix.lib.LogText;
import com.ixvonix.lib.ToastHelper;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the device check started in onActivityResult. A first log-in syncs with true and a
 * log-in on the same device with false. Another device goes through handleSignedOut, and errors
 * set the sync state to FAILED.
 */
public final class LoginCallback implements CloudSaveManager.DeviceCheckListener {

    public final LocalTaskContainerFragment fragment;
    public final FragmentActivity activity;

    @Override
    public final void onError(@NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        Logger2.error(LocalTaskContainerFragment.TAG, LogText.create("check device info failed: ").append(th.getMessage()).toString());
        Context context = this.activity;
        String string = context.getString(R.string.log_in_failed);
        Intrinsics.checkNotNullExpressionValue(string, "parentActivity.getString(R.string.log_in_failed)");
        ToastHelper.Maker.makeText(context, string, 1, 0).show();
        CloudSaveManager cloudSaveManager = CloudSaveManager.INSTANCE;
        FragmentActivity parentActivity = this.activity;
        cloudSaveManager.getClass();
        CloudSaveManager.updateSyncState(parentActivity, "FAILED");
    }

    @Override
    public final void onAlreadyLogInOnAnotherDevice() {
        LocalTaskContainerFragment.handleSignedOut(this.fragment);
    }

    @Override
    public final void onFirstLogIn() {
        LocalTaskContainerFragment.syncAccount(this.fragment, true);
    }

    @Override
    public final void onLogInOnSameDevice() {
        LocalTaskContainerFragment.syncAccount(this.fragment, false);
    }

    public LoginCallback(FragmentActivity activity, LocalTaskContainerFragment fragment) {
        this.fragment = fragment;
        this.activity = activity;
    }
}
