/*
 * Listener for an ad load started by DiscoverFragment.showRewardAd. On load it shows the ad with
 * AdDismissCallback, which runs the follow-up after the ad closes. On failure it clears the shared
 * flag, hides the loading view and shows a failure toast, and the follow-up never runs.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.ToastHelper;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.view.LoadingView;

import org.jetbrains.annotations.Nullable;

public final class RewardRequestCallback extends AdCallbacks.Listener {
    public final AdLoader loader;
    public final FragmentActivity activity;
    public final BooleanHolder holder;
    public final View loadingView;
    public final Function0<Unit> callback;

    public RewardRequestCallback(AdLoader loader, FragmentActivity activity, BooleanHolder holder, LoadingView loadingView, Function0 function0) {
        this.loader = loader;
        this.activity = activity;
        this.holder = holder;
        this.loadingView = loadingView;
        this.callback = function0;
    }

    @Override // com.ixvonix.lib.AdCallbacks.Listener
    public final void onLoaded(@Nullable Object obj) {
        // The flag stays true while the ad shows, so a loading view made visible by
        // LoadingShowRunnable stays up until AdDismissCallback hides it.
        loader.show(this.activity, new AdDismissCallback(holder, loadingView, callback));
    }

    @Override // com.ixvonix.lib.AdCallbacks.Listener
    public final void onLoadFailed(@Nullable String str) {
        // Cleared before hiding so a LoadingShowRunnable still waiting on its delay will not show
        // the view afterwards.
        holder.value = false;
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        ToastHelper.Companion.makeTextRes(activity, R.string.toast_message_reward_fail, 0).show();
    }
}
