/*
 * Handles taps on the exhibition claim button. A selected button opens the reward dialog;
 * updateRewardProgress selects it when two pictures are done and the stored date differs.
 * Otherwise a toast says either that the reward was already received or that pictures must be
 * completed.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.ClaimViewRunnable;
import com.ixvonix.lib.DateUtils;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.ToastHelper;

public final class RewardInfoClickListener extends Lambda implements Function1 {

    public final DiscoverFragment fragment;
    /**
     * Used only to get a Context for the toasts.
     */
    public final FrameLayout layout;

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");

        // Every tap is logged, whichever branch follows.
        Analytics.Companion.logEvent(Analytics.Companion, "Discover_Exhibition_RewardInfor_onClick");

        if (view.isSelected()) {
            // Posted to run on the tapped view one second later; the dialog opens without waiting
            // for it.
            view.postDelayed(new ClaimViewRunnable(view), 1000L);
            DiscoverExhibitionRewardDialog rewardDialog = new DiscoverExhibitionRewardDialog();
            FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            rewardDialog.show(childFragmentManager, "DiscoverExhibitionRewardDialog");
        } else if (Intrinsics.areEqual(PrefsHelper.getString("prefGetExhibitionRewardDate"), DateUtils.formatDate(0L, 3))) {
            FrameLayout frameLayout = this.layout;
            Context context = frameLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ToastHelper.Companion.makeText(context, "Received", 0, 0).show();
        } else {
            // Not selected and no matching date: going by updateRewardProgress, fewer than two
            // pictures are done.
            FrameLayout frameLayout2 = this.layout;
            Context context2 = frameLayout2.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            ToastHelper.Companion.makeText(context2, "Complete Pictures To Win Prizes", 0, 0).show();
        }

        return Unit.INSTANCE;
    }

    public RewardInfoClickListener(FrameLayout frameLayout, DiscoverFragment discoverFragment) {
        super(1);
        this.layout = frameLayout;
        this.fragment = discoverFragment;
    }

}
