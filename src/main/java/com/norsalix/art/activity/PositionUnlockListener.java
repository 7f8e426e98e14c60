package com.norsalix.art.activity;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdLoaderFactory;
import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.RewardAdManager;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.norsalix.art.activity.fragment.PromotionStoreDialog;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Connects the theme page's unlock dialog to one task: it loads and asks for the unlock ads, pays
 * the task's diamonds, opens the store for the unlock of all pictures (the result opens the task)
 * and opens the task once it is unlocked.
 */
public final class PositionUnlockListener implements RewardLoadingDialog.UnlockDialogListener {
    public final ThemeDetailActivity activity;
    public final PaintingTaskBrief task;
    public final FragmentManager manager;

    public PositionUnlockListener(ThemeDetailActivity activity, PaintingTaskBrief task, FragmentManager manager) {
        this.activity = activity;
        this.task = task;
        this.manager = manager;
    }

    /** Whether the rewarded (true) or the interstitial (false) unlock ad is ready. */
    @Override
    public boolean tryShowAd(boolean rewarded) {
        return rewarded ? activity.isRewardAdReady() : AdManager.isLoaded(activity.getUnlockAdPlacement(task));
    }

    /** Pays the task's diamonds; the paid task is recorded as unlocked and opens. */
    @Override
    public boolean isAdReady() {
        boolean paid = activity.diamondViewModel.consumeDiamonds(task.getDiamondPrice());
        if (paid) {
            TaskUnlockRecorder.recordUnlock(task.getId(), "diamond");
            activity.openPaintingTask(task, true);
        }
        return paid;
    }

    /** Starts loading the rewarded (true) or the interstitial (false) unlock ad. */
    @Override
    public void onLoadingChanged(boolean rewarded) {
        if (rewarded) {
            RewardAdManager.load(activity, "unlock");
        } else {
            AdLoaderFactory.getInterstitialLoader().load(activity, null);
        }
    }

    @Override
    public void onUnlockAllRequested() {
        activity.openPaintingTask(task, true);
    }

    @Override
    public void onDialogReset() {
        if (PromotionStoreDialog.shouldShow(activity)) {
            PromotionStoreDialog.newInstance("purchase").show(manager, "promotion_store_dialog");
        }
    }

    @Override
    public void onDialogDismissed() {
        activity.setLoadingAdVisible(false);
    }

    /** Opens the store for the unlock of all pictures; a purchase (request 104) opens the task. */
    @Override
    public void onRewardEarned() {
        activity.pendingUnlockBrief = task;
        activity.startActivityForResult(ChristmasPromotionActivity.Launcher.createIntent(activity, false, null, null, "unlock_all", 56), 104);
    }

    /** Unlocks with the ad chosen: rewarded (true) or interstitial (false), and logs which. */
    @Override
    public void onResultLogged(boolean rewarded) {
        if (rewarded) {
            activity.unlockWithAd(task);
        } else {
            activity.unlockWithInterstitialAd(activity, task);
        }
        Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("type", rewarded ? "rewarded" : "interstitial"), "Theme_Unlock_Ad");
    }
}
