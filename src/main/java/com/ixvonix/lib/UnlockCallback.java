/*
 * Starts an unlock through the fragment's loader and reacts when it fails. start hands the loader
 * a new RetryListener for the same fragment and day view, and onUnlockFailed shows a failure toast
 * and then hides the fragment's loading view.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.fragment.EasterCheckInFragment;
import com.norsalix.art.view.EasterCheckInDayView;

import org.jetbrains.annotations.Nullable;

public final class UnlockCallback extends UnlockHelper.Listener {
    public final EasterCheckInFragment fragment;
    public final FragmentActivity activity;
    public final EasterCheckInDayView dayView;

    public UnlockCallback(EasterCheckInFragment fragment, FragmentActivity activity, EasterCheckInDayView dayView) {
        this.fragment = fragment;
        this.activity = activity;
        this.dayView = dayView;
    }

    @Override // UnlockHelper.Listener
    public void onUnlockFailed(@Nullable String str) {
        ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
        View view = this.fragment.loadingView;
        // A null loadingView means the Kotlin lateinit property was never set, and Intrinsics then
        // throws UninitializedPropertyAccessException naming it.
        if (view != null) {
            // The loading view goes after a failed unlock.
            view.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedProperty("loadingView");
            throw null;
        }
    }

    @Override // UnlockHelper.Listener
    public void start(@Nullable Object obj) {
        // Each start creates a new RetryListener, so every attempt begins with its failed flag
        // false.
        this.fragment.unlockLoader.load(this.activity, new RetryListener(this.fragment, this.dayView));
    }
}
