/*
 * Listener for the unlock dialog of one painting task, holding the task, its list position and
 * key, and the screens needed to act on dialog events. It unlocks the task by spending an ad
 * ticket or diamonds, and loads rewarded or interstitial ads on request. It opens the task when
 * the dialog is dismissed or unlock-all is chosen. When a reward is earned, it stores the task,
 * position and key as pending fields on the list fragment and then launches the promotion screen
 * with request code 102.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.DiamondConfig;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class TaskClickHandler implements RewardLoadingDialog.UnlockDialogListener {
    public final FragmentActivity activity;
    public final PaintingTaskBrief brief;
    public final PaintingTaskListFragment fragment;
    public final FragmentManager manager;
    public final int position;
    public final PaintingTaskClickListener taskClickListener;
    public final String key;

    public TaskClickHandler(PaintingTaskClickListener taskClickListener, PaintingTaskBrief paintingTaskBrief, PaintingTaskListFragment paintingTaskListFragment, int i, String str, FragmentActivity fragmentActivity, FragmentManager fragmentManager) {
        this.taskClickListener = taskClickListener;
        this.brief = paintingTaskBrief;
        this.fragment = paintingTaskListFragment;
        this.position = i;
        this.key = str;
        this.activity = fragmentActivity;
        this.manager = fragmentManager;
    }

    @Override
	public boolean tryShowAd(boolean z) {
        // true asks the rewarded loader and false the interstitial one; this only reports the load
        // state and shows nothing.
        return z ? this.taskClickListener.fragment.rewardedAdLoader.isLoaded() : this.taskClickListener.isInterstitialLoaded();
    }

	@Override
	public void onDialogDismissed() {
        this.taskClickListener.openTask(this.brief, true);
    }

    @Override
	public void onLoadingChanged(boolean z) {
        // true starts a rewarded ad load and false an interstitial load; both are skipped when the
        // fragment has no activity.
        if (z) {
            PaintingTaskListFragment paintingTaskListFragment = this.taskClickListener.fragment;
            FragmentActivity activity = paintingTaskListFragment.getActivity();
            if (activity != null) {
                paintingTaskListFragment.rewardedAdLoader.load(activity, new RewardedAdListener());
                return;
            }
            return;
        }
        PaintingTaskListFragment paintingTaskListFragment2 = this.taskClickListener.fragment;
        FragmentActivity activity2 = paintingTaskListFragment2.getActivity();
        if (activity2 != null) {
            paintingTaskListFragment2.interstitialAdLoader.load(activity2, new NoOpAdListener());
        }
    }

	@Override
	public void onDialogReset() {
        // The promotion store dialog appears only when its own check allows it for this activity.
        if (PromotionStoreDialog.shouldShow(this.activity)) {
            PromotionStoreDialog.newInstance("purchase").show(this.manager, "promotion_store_dialog");
        }
    }

    @Override
	public void onRewardEarned() {
        // A fragment that is not added cannot start an activity for a result, so nothing happens
        // then. The pending fields are set before the launch because the result returns to this
        // fragment under code 102.
        if (this.fragment.isAdded()) {
            PaintingTaskListFragment paintingTaskListFragment = this.fragment;
            paintingTaskListFragment.pendingTask = this.brief;
            paintingTaskListFragment.pendingPosition = this.position;
            paintingTaskListFragment.pendingKey = this.key;
            startActivityForResultWithTracking(paintingTaskListFragment,
                    ChristmasPromotionActivity.Launcher.createIntent(this.activity, false, null, null, "unlock_all", 56), 102);
        }
    }

	@Override
	public void onUnlockAllRequested() {
        this.taskClickListener.openTask(this.brief, true);
    }

    @Override
	public void onResultLogged(boolean z) {
        this.taskClickListener.unlockWithAd(this.brief, z);
        // z true logs "rewarded" and false logs "interstitial"; the same flag goes to
        // unlockWithAd.
        boolean z2 = !z;
        Analytics.AnalyticsEvent.logUnlockAdType(z2 ? "interstitial" : "rewarded");
    }

	@Override
	public boolean isAdReady() {
        Boolean bool = AdConfig2.enableAdTicket;
        Intrinsics.checkNotNullExpressionValue(bool, "enableAdTicket");
        // With ad tickets enabled, one ticket is consumed; otherwise UNLOCK_COST diamonds are. A
        // failed consume leaves the task locked and returns false.
        boolean b = bool.booleanValue() ? this.fragment.adTicketViewModel.consumeTicket() : this.fragment.diamondViewModel.consumeDiamonds(DiamondConfig.UNLOCK_COST);
        if (b) {
            this.taskClickListener.unlockTask(this.brief, true);
            // The unlock is recorded as "diamond" in both modes, including when a ticket paid for
            // it.
            TaskUnlockRecorder.recordUnlock(this.taskClickListener.getTaskKey(this.brief), "diamond");
        }
        return b;
    }

    // Starts the activity through the SafeDK brand-safety hook; skips a null intent
    public static void startActivityForResultWithTracking(Fragment fragment, Intent intent, int requestCode) {
        // The log line is written even when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivityForResult(intent, requestCode);
    }
}
