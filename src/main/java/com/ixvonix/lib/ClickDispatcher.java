/*
 * Routes clicks from many screens through one listener class. Each instance pairs an owner object
 * with an integer action id. onClick switches on that id, casts the owner to the type that branch
 * expects and runs that screen's handler. Many branches notify an optional listener or callback on
 * the owner, write an analytics event and close the owner dialog. An owner that does not match its
 * id is only caught when the click arrives, as a ClassCastException. Activity launches go through
 * startActivityWithSafeDk, which reports the intent before starting it.
 */
package com.ixvonix.lib;

import android.widget.Toast;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.AdsBreakDialog;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.CoinOfferDialog;
import com.norsalix.art.activity.fragment.ConfirmDialog;
import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.activity.fragment.DailyBadgeDialog;
import com.norsalix.art.activity.fragment.DiscountRewardDialog;
import com.norsalix.art.activity.fragment.EasterEventFragment;
import com.norsalix.art.activity.fragment.EventListFragment;
import com.norsalix.art.activity.fragment.GuidePagerFragment;
import com.norsalix.art.activity.fragment.HintDialog;
import com.norsalix.art.activity.fragment.InfoDialog;
import com.norsalix.art.activity.fragment.JigsawInstallGuideDialog;
import com.norsalix.art.activity.fragment.LogoutDialog;
import com.norsalix.art.activity.fragment.MessageDialog;
import com.norsalix.art.activity.fragment.OperationDialog;
import com.norsalix.art.activity.fragment.PaintingTaskExitDialog;
import com.norsalix.art.activity.fragment.PrincessVideoDialog;
import com.norsalix.art.activity.fragment.PromotionDialog;
import com.norsalix.art.activity.fragment.RacingEventDialog;
import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.activity.fragment.RewardAdCallback;
import com.norsalix.art.activity.fragment.RewardDialog;
import com.norsalix.art.activity.fragment.TabHostFragment;
import com.norsalix.art.activity.fragment.TaskListFragment;
import com.norsalix.art.activity.fragment.ThemeEventFragment;
import com.norsalix.art.activity.fragment.EventHistoryDialog;
import com.norsalix.art.activity.fragment.TipsDialog;
import com.norsalix.art.activity.fragment.WidgetGuideDialog;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.AchievementReturnDayView;
import com.norsalix.art.view.ConstellationsTaskView;
import com.norsalix.art.view.EasterTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 28 have their own cases, and any other value falls to
     * the default branch.
     */
    public final int actionId;

    /**
     * Screen object the chosen branch acts on; its runtime type must match what the branch for
     * actionId casts it to.
     */
    public final Object owner;

    /**
     * Stores both values as given; nothing here checks that owner suits the action.
     */
    public ClickDispatcher(Object obj, int action) {
        this.actionId = action;
        this.owner = obj;
    }

    /**
     * Runs the single branch chosen by actionId; every branch ends in return, so none falls
     * through into the next.
     */
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                ConstellationsFragment fragment = (ConstellationsFragment) this.owner;
                FragmentActivity activity = fragment.getActivity();
                // A detached fragment has no activity, so the click is dropped before anything
                // else runs.
                if (activity != null) {
                    ConstellationsTaskView taskView;
                    // Only a constellations task view carries a task; any other view leaves
                    // taskView null and the click is ignored.
                    if (view instanceof ConstellationsTaskView) {
                        taskView = (ConstellationsTaskView) view;
                    } else {
                        taskView = null;
                    }
                    if (taskView != null) {
                        PaintingTaskBrief taskBrief = taskView.getTaskBrief();
                        if (taskBrief != null) {
                            // A locked task only shows a toast; an unlocked one is opened and its
                            // id is logged as cardName.
                            if (taskView.getLocked()) {
                                Toast toast = ToastHelper.Companion.makeText(activity, R.string.constellation_locked, 1);
                                View toastView = toast.getView();
                                TextView textView;
                                // getView can return null for a text toast, so centering is
                                // skipped then and the toast still shows.
                                if (toastView != null) {
                                    textView = (TextView) toastView.findViewById(android.R.id.message);
                                } else {
                                    textView = null;
                                }
                                if (textView != null) {
                                    textView.setGravity(Gravity.CENTER);
                                }
                                toast.show();
                            } else {
                                fragment.onTaskClick(taskBrief);
                                Bundle bundle = new Bundle();
                                bundle.putString("cardName", taskBrief.getId());
                                Analytics.AnalyticsEvent.logEvent(bundle, "GachaEvent_Image_onClick");
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                DailyBadgeDialog dialog = (DailyBadgeDialog) this.owner;
                // The optional callback runs before the dialog is dismissed; without one, the
                // click still logs and closes the dialog.
                DialogButtonListener callback = dialog.callback;
                if (callback != null) {
                    callback.onPrimaryClick();
                }
                Analytics.AnalyticsEvent.logEventDefault(Analytics.events, "Daily_BadgeDialog_onClick");
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 2: {
                TaskListFragment fragment = (TaskListFragment) this.owner;
                // Marks a refresh as requested and turns listening off on the fragment's view
                // model; nothing is logged.
                fragment.refreshRequested = true;
                TaskListViewModel2 model = fragment.model;
                model.setListening(false);
                return;
            }
            case 3: {
                BaseDialogFragment dialog = (InfoDialog) this.owner;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 4: {
                DiscountRewardDialog dialog = (DiscountRewardDialog) this.owner;
                Bundle bundle = new Bundle();
                // productKey goes into the event as type, together with btn=close, before the
                // dialog closes.
                bundle.putString("type", dialog.productKey);
                bundle.putString("btn", "close");
                Analytics.AnalyticsEvent.logEvent(bundle, "Finish_LukcydrawReward_onClick");
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 5: {
                EasterEventFragment fragment = (EasterEventFragment) this.owner;
                EasterTaskView taskView = view instanceof EasterTaskView ? (EasterTaskView) view : null;
                if (taskView != null) {
                    PaintingTaskBrief taskBrief = taskView.getTaskBrief();
                    // A missing brief or a locked view drops the click; otherwise the task's
                    // execute status picks the action.
                    if (taskBrief != null && !taskView.getLocked()) {
                        ExecuteStatus executeStatus = taskBrief.getExecuteStatus();
                        switch (executeStatus) {
                            // Not started yet: the painting screen opens with source easter,
                            // unless the fragment is detached (silently ignored) or the id is
                            // already in processingTaskIds (only logged).
                            case None: {
                                FragmentActivity activity = fragment.getActivity();
                                if (activity == null) {
                                    break;
                                }
                                String id = taskBrief.getId();
                                if (fragment.processingTaskIds.contains(id)) {
                                    Logger2.logJoined("Task ", id, " is in processing.", EasterEventFragment.TAG);
                                    // These breaks leave only the status switch; the outer case
                                    // then returns.
                                    break;
                                }
                                startActivityWithSafeDk(activity,
                                        PaintingTaskActivity.Companion.createIntent(activity, taskBrief, "easter"));
                                break;
                            }
                            // Processing and Done both open the task result; any other status does
                            // nothing.
                            case Processing:
                                fragment.openTaskResult(taskBrief);
                                break;
                            case Done:
                                fragment.openTaskResult(taskBrief);
                                break;
                            default:
                                break;
                        }
                    }
                }
                return;
            }
            case 6: {
                Fragment fragment = (ThemeEventFragment) this.owner;
                // getChildFragmentManager throws when the fragment is not attached, so a click on
                // a detached fragment does nothing.
                if (!fragment.isAdded()) {
                    return;
                }
                BaseDialogFragment historyDialog = EventHistoryDialog.Companion.newInstance(true);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                historyDialog.show(childFragmentManager, "theme_event_history");
                return;
            }
            case 7: {
                BaseDialogFragment dialog = (PaintingTaskExitDialog) this.owner;
                Bundle bundle = HashUtils.bundleOf("btn_text", "cancel");
                Analytics.AnalyticsEvent.logEvent(bundle, "PaintingTaskActivity_ExitWindow_onClick");
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 8: {
                RacingEventDialog dialog = (RacingEventDialog) this.owner;
                Bundle bundle;
                // giftMode picks the variant: the gift variant calls the listener's onColorClick
                // and logs color, the unlock variant only logs continue; both then dismiss.
                if (dialog.giftMode) {
                    RacingEventDialog.Listener listener = dialog.listener;
                    if (listener != null) {
                        listener.onColorClick();
                    }
                    bundle = HashUtils.bundleOf("button", "color");
                    Analytics.AnalyticsEvent.logEvent(bundle, "RacingEvent_GiftDialog_onClick");
                } else {
                    bundle = HashUtils.bundleOf("button", "continue");
                    Analytics.AnalyticsEvent.logEvent(bundle, "RacingEvent_UnlockDialog_onClick");
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 9: {
                EventListFragment fragment = (EventListFragment) this.owner;
                fragment.onActionClick();
                return;
            }
            case 10: {
                ConfirmDialog dialog = (ConfirmDialog) this.owner;
                // onConfirm runs before the dialog closes; with no listener the button only
                // dismisses.
                ConfirmDialog.Listener listener = dialog.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 11: {
                RewardDialog dialog = (RewardDialog) this.owner;
                FragmentActivity activity = dialog.getActivity();
                // With an attached activity the loading view is shown and an ad load starts with a
                // callback holding the dialog and activity; the click is logged as double either
                // way.
                if (activity != null) {
                    View loadingView = dialog.loadingView;
                    loadingView.setVisibility(View.VISIBLE);
                    dialog.adLoader.load(activity, new RewardAdCallback(dialog, activity));
                }
                dialog.logClick("double");
                return;
            }
            case 12: {
                BaseDialogFragment dialog = (PromotionDialog) this.owner;
                // The static flag is cleared before dismissing, so later checks of
                // PromotionDialog.isShowing treat the dialog as closed.
                PromotionDialog.isShowing = false;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 13: {
                BaseDialogFragment dialog = (JigsawInstallGuideDialog) this.owner;
                Bundle bundle = HashUtils.bundleOf("btn_text", "cancel");
                Analytics.AnalyticsEvent.logEvent(bundle, "JigsawInstall_GuideDialog_onClick");
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 14: {
                GuidePagerFragment fragment = (GuidePagerFragment) this.owner;
                ViewPager pager = fragment.pager;
                // On page 0 the click leaves the guide; on any other page it animates back to page
                // 0, so from page 3 it takes two clicks to exit.
                if (pager.getCurrentItem() == 0) {
                    fragment.exitPage();
                } else {
                    fragment.pager.setCurrentItem(0, true);
                }
                return;
            }
            case 15: {
                LogoutDialog dialog = (LogoutDialog) this.owner;
                // Here the dialog is dismissed first; the event then carries btn=cancel and the
                // dialog's getExtraFrom value as from.
                dialog.dismissAllowingStateLoss();
                Bundle bundle = HashUtils.bundleOf("btn", "cancel");
                bundle.putString("from", dialog.getExtraFrom());
                Analytics.AnalyticsEvent.logEvent(bundle, "Logout_Window_onClick");
                return;
            }
            case 16: {
                MessageDialog dialog = (MessageDialog) this.owner;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 17: {
                TabHostFragment fragment = (TabHostFragment) this.owner;
                View targetView = fragment.targetView;
                // Forwards the click to the fragment's target view, firing that view's own click
                // listener; nothing happens while targetView is null.
                if (targetView != null) {
                    targetView.performClick();
                }
                return;
            }
            case 18: {
                OperationDialog dialog = (OperationDialog) this.owner;
                // While the dialog is active the click is ignored and the dialog stays open.
                if (!dialog.active) {
                    dialog.dismissAllowingStateLoss();
                }
                return;
            }
            case 19: {
                BaseDialogFragment dialog = (PrincessVideoDialog) this.owner;
                dialog.dismissAllowingStateLoss();
                Bundle bundle = HashUtils.bundleOf("button", "close");
                Analytics.AnalyticsEvent.logEvent(bundle, "PrincessEvent_VideoDialog_onClick");
                return;
            }
            case 20: {
                CoinOfferDialog dialog = (CoinOfferDialog) this.owner;
                // The SKU is looked up on every click; once purchased is set, the click does
                // nothing at all, not even logging.
                Merchandise merchandise = MerchandiseRepository.findBySku("5.99usd_2000coins");
                if (!dialog.purchased) {
                    // A purchase starts only for a found, available product, but the click is
                    // logged whenever the dialog is not yet purchased, so an unavailable product
                    // still logs btn=5.99.
                    if (merchandise != null && merchandise.isAvailable) {
                        dialog.purchase(new SkuPurchase("5.99usd_2000coins", "inapp", merchandise));
                    }
                    // The event name is built from the dialog's eventPrefix followed by _onClick.
                    String eventName = LogText.appendAll(new StringBuilder(), dialog.eventPrefix, "_onClick");
                    Bundle bundle = HashUtils.bundleOf("btn", "5.99");
                    Analytics.AnalyticsEvent.logEvent(bundle, eventName);
                }
                return;
            }
            case 21: {
                RankingFragment fragment = (RankingFragment) this.owner;
                fragment.scrollToTop();
                Bundle bundle = HashUtils.bundleOf("page", "ranking");
                Analytics.AnalyticsEvent.logEvent(bundle, "ScrollToTop_Button_onClick");
                return;
            }
            case 22: {
                BaseDialogFragment dialog = (TipsDialog) this.owner;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 23: {
                BaseDialogFragment dialog = (HintDialog) this.owner;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 24: {
                AdsBreakDialog dialog = (AdsBreakDialog) this.owner;
                View loadingView = dialog.loadingView;
                // While the loading view is visible the click is ignored; otherwise the listener's
                // onClaimClick runs and Claim is logged.
                if (loadingView.getVisibility() != View.VISIBLE) {
                    DialogButtonListener listener = dialog.listener;
                    if (listener != null) {
                        listener.onClaimClick();
                    }
                    Bundle bundle = HashUtils.bundleOf("button", "Claim");
                    Analytics.AnalyticsEvent.logEvent(bundle, "AdsBreak_onClick");
                }
                return;
            }
            case 25: {
                BaseDialogFragment dialog = (WidgetGuideDialog) this.owner;
                Bundle bundle = HashUtils.bundleOf("Button", "close");
                Analytics.AnalyticsEvent.logEvent(bundle, "Widget_GuideDialog_onClick");
                // Unlike the other dialogs here, this one closes with dismiss, which commits
                // normally and throws IllegalStateException if the host has already saved its
                // state.
                dialog.dismiss();
                return;
            }
            case 26: {
                AchievementReturnDayView dayView = (AchievementReturnDayView) this.owner;
                return;
            }
            case 27: {
                QuestDetailView detailView = (QuestDetailView) this.owner;
                // Only the retry listener is notified; nothing is logged and the view stays as it
                // is.
                QuestDetailAdapter.QuestDetailListener listener = detailView.listener;
                if (listener != null) {
                    listener.onRetry();
                }
                return;
            }
            case 28: {
                // The owner may be any click listener; it receives the same view before the
                // try-again click is logged.
                View.OnClickListener listener = (View.OnClickListener) this.owner;
                listener.onClick(view);
                Analytics.AnalyticsEvent.logEventDefault(Analytics.events, "Nodata_TryAgainButton_onClick");
                return;
            }
            default: {
                // Every id outside 0 to 28 lands here; a null owner passes the cast and only skips
                // onRetry, and the event is still logged.
                ExhibitionAdapter.TaskActionCallback taskActionCallback = (ExhibitionAdapter.TaskActionCallback) this.owner;
                if (taskActionCallback != null) {
                    taskActionCallback.onRetry();
                }
                Analytics.AnalyticsEvent.logEventDefault(Analytics.events, "HalloweenList_IAPButton_onClick");
                return;
            }
        }
    }

    // Reports the launch to SafeDK's ad-click detection before starting the activity.
    public static void startActivityWithSafeDk(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns right after the log line, so nothing is reported or started.
        if (intent == null) {
            return;
        }
        // The intent is reported under the bolts label before startActivity runs, so the report
        // happens even if the launch then fails.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
