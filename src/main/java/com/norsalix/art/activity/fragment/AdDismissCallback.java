/*
 * Ad listener for the ad shown after a successful load: when the ad closes it clears the shared
 * load flag, hides the loading view if there is one, then runs the follow-up callback.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.view.View;

import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.BooleanHolder;

import org.jetbrains.annotations.Nullable;

public final class AdDismissCallback extends AdCallbacks.Listener {
    public final BooleanHolder holder;
    public final View loadingView;
    public final Function0<Unit> callback;

    public AdDismissCallback(BooleanHolder holder, View view, Function0<Unit> function0) {
        this.holder = holder;
        this.loadingView = view;
        this.callback = function0;
    }

    @Override // com.ixvonix.lib.AdCallbacks.Listener
    public final void onFailed(int i, @Nullable String str) {
    }

    @Override // com.ixvonix.lib.AdCallbacks.Listener
    public final void onClosed() {
        // Clearing the flag first keeps a still-pending LoadingShowRunnable from making the view
        // visible again after it is hidden here.
        holder.value = false;
        View view = loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        callback.invoke();
    }
}
