/*
 * Routes view clicks for many screens through one listener class. Each instance pairs a target
 * object with an integer kind, and onClick switches on that kind, casts the target to the type
 * that branch expects and runs its handler. Most branches notify an optional listener on a dialog,
 * log an analytics event and dismiss the dialog. Others toggle views, start a purchase, open the
 * store or a feedback screen, or pass the click to a static handler on an ad view's class.
 * Starting an activity goes through the static wrapper at the end of the class, which passes the
 * intent to a click detector before launching it.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.ActionDialog;
import com.norsalix.art.activity.fragment.CancelDialog;
import com.norsalix.art.activity.fragment.CancelableDialog;
import com.norsalix.art.activity.fragment.HighlightImageFragment;
import com.norsalix.art.activity.fragment.InfoDialog;
import com.norsalix.art.activity.fragment.LoadWindowDialog;
import com.norsalix.art.activity.fragment.MessageDialog;
import com.norsalix.art.activity.fragment.NewsGuideDialog;
import com.norsalix.art.activity.fragment.NoticeDialog;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PlaceholderDialog;
import com.norsalix.art.activity.fragment.PrincessEventGuideDialog;
import com.norsalix.art.activity.fragment.PromptDialog;
import com.norsalix.art.activity.fragment.RemoveWatermarkDialog;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.ShareCardDialog;
import com.norsalix.art.activity.fragment.TaskDetailFragment;
import com.norsalix.art.activity.fragment.TaskListDialogFragment;
import com.norsalix.art.activity.fragment.TipDialog;
import com.norsalix.art.activity.fragment.UnlimitedHintDialog;
import com.norsalix.art.activity.fragment.WidgetPaintingFragment;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.popup.PopupView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;

import net.pubnative.lite.sdk.views.CloseableContainer;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;
import net.pubnative.lite.sdk.views.cta.HyBidCTAView;

public final class OnClickDispatcher implements View.OnClickListener
{
    /**
     * Selects the branch in onClick: values 0 to 28 each have their own case, and any other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. It must be of the type that branch casts to, or the
     * cast throws ClassCastException when the click arrives.
     */
    public final Object target;

    public OnClickDispatcher(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Most branches first run Kotlin's non-null parameter check on the cast target, so a null
     * target throws before any listener, log or dismissal runs.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            // Kind 0 fires the dialog's action callback if one is set, then dismisses the dialog.
            case 0:
                final ActionDialog actionDialog = (ActionDialog) this.target;
                int actionDialogValue = ActionDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(actionDialog, "this$0");
                ActionDialog.Listener actionListener = actionDialog.listener;
                if (actionListener != null) {
                    actionListener.onAction();
                }
                // dismissAllowingStateLoss lets the dismissal go through without throwing even
                // when the host's state has already been saved; the dismissal may then be lost if
                // that state is restored.
                actionDialog.dismissAllowingStateLoss();
                return;
                
            // Kind 1 dismisses first, then records the click with the label "cancel".
            case 1:
                final CancelableDialog cancelableDialog = (CancelableDialog) this.target;
                int cancelableDialogValue = CancelableDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(cancelableDialog, "this$0");
                cancelableDialog.dismissAllowingStateLoss();
                cancelableDialog.logClick("cancel");
                return;

            // Kind 2 hides the long-press hint and reveals the container. Either view being
            // uninitialized throws UninitializedPropertyAccessException; if only the container is
            // missing, the hint has already been hidden.
            case 2:
                final HighlightImageFragment highlightFragment = (HighlightImageFragment) this.target;
                String highlightTag = HighlightImageFragment.TAG;
                Intrinsics.checkNotNullParameter(highlightFragment, "this$0");
                View longPressHint = highlightFragment.clLongPressHint;
                if (longPressHint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clLongPressHint");
                    throw null;
                }
                // 8 is View.GONE and the 0 below is View.VISIBLE, so the hint stops taking layout
                // space while the container appears.
                longPressHint.setVisibility(8);
                View container = highlightFragment.clContainer;
                if (container != null) {
                    container.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("clContainer");
                    throw null;
                }

            // Kind 3 calls the close callback when one is present, then dismisses.
            case 3:
                final NoticeDialog noticeDialog = (NoticeDialog) this.target;
                boolean noticeFlag = NoticeDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(noticeDialog, "this$0");
                NoticeDialog.Listener noticeListener = noticeDialog.listener;
                if (noticeListener != null) {
                    noticeListener.onClose();
                }
                noticeDialog.dismissAllowingStateLoss();
                return;

            // Kinds 4 and 5 only dismiss their dialog, with no callback or logging.
            case 4:
                final InfoDialog infoDialog = (InfoDialog) this.target;
                int infoDialogValue = InfoDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(infoDialog, "this$0");
                infoDialog.dismissAllowingStateLoss();
                return;

            case 5:
                final TipDialog tipDialog = (TipDialog) this.target;
                int tipDialogValue = TipDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(tipDialog, "this$0");
                tipDialog.dismissAllowingStateLoss();
                return;

            // Kind 6 reports the cancel to the listener, then logs the click with button text
            // "cancel".
            case 6:
                final LoadWindowDialog loadWindowDialog = (LoadWindowDialog) this.target;
                int loadWindowValue = LoadWindowDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(loadWindowDialog, "this$0");
                LoadWindowDialog.Listener loadWindowListener = loadWindowDialog.listener;
                if (loadWindowListener != null) {
                    loadWindowListener.onCancel();
                }
                // logEvent takes the parameter bundle first and the event name second, the same
                // order every branch uses.
                Analytics.tracker.logEvent(HashUtils.bundleOf("btn_text", "cancel"), "PaintingTaskActivity_LoadWindow_onClick");
                return;

            // Kind 7 runs the close callback first, then logs the close event, then dismisses the
            // dialog.
            case 7:
                final NewsGuideDialog newsGuideDialog = (NewsGuideDialog) this.target;
                int newsGuideValue = NewsGuideDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(newsGuideDialog, "this$0");
                GuideListener guideListener = newsGuideDialog.listener;
                if (guideListener != null) {
                    guideListener.onClose();
                }
                Analytics.tracker.logEvent(HashUtils.bundleOf("button", "close"), "Newspage_guide_onClick");
                newsGuideDialog.dismissAllowingStateLoss();
                return;

            // Kind 8 closes the image player by hiding its view and stopping its timer.
            case 8:
                final WidgetPaintingFragment widgetFragment = (WidgetPaintingFragment) this.target;
                String widgetTag = WidgetPaintingFragment.TAG;
                Intrinsics.checkNotNullParameter(widgetFragment, "this$0");
                // The static flag is cleared before the null check, so it reads false even when an
                // uninitialized player then throws.
                WidgetPaintingFragment.isPlayerShowing = false;
                ImagePlayer imagePlayer = widgetFragment.imagePlayer;
                if (imagePlayer != null) {
                    imagePlayer.playerView.setVisibility(8);
                    imagePlayer.timer.cancel();
                    imagePlayer.timer.purge();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imagePlayer");
                    throw null;
                }

            // Kind 9 ends the pull-to-refresh animation whenever the layout exists. It logs the
            // user-triggered refresh only when the fragment still has an owner activity and the
            // device reports a connection.
            case 9:
               final PaintingTaskListFragment taskListFragment = (PaintingTaskListFragment) this.target;
               String taskListTag = PaintingTaskListFragment.TAG;
               Intrinsics.checkNotNullParameter(taskListFragment, "this$0");
               SmartRefreshLayout refreshLayout = taskListFragment.refreshLayout;
               if (refreshLayout != null) {
                   refreshLayout.finishRefresh();
               }
               if (taskListFragment.getOwnerActivity() != null && ConnectivityUtils.isConnected(taskListFragment.getOwnerContext())) {
                   Bundle bundle = new Bundle();
                   FirebaseRemoteConfigManager.RemoteConfigSnapshot configHolder = FirebaseRemoteConfigManager.holder;
                   // The event carries the card name taken from the current remote-config
                   // snapshot.
                   bundle.putString("cardName", FirebaseRemoteConfigManager.RemoteConfigSnapshot.getInstance().getCardName());
                   Analytics.tracker.logEvent(bundle, "Pagerefresh_UserTriggered_DropDown");
                   return;
               }
               return;

            case 10:
                final PrincessEventGuideDialog princessDialog = (PrincessEventGuideDialog) this.target;
                int princessValue = PrincessEventGuideDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(princessDialog, "this$0");
                princessDialog.dismissAllowingStateLoss();
                Analytics.tracker.logEvent(HashUtils.bundleOf("button", "close"), "PrincessEvent_GuideDialog_onClick");
                return;
                
            case 11:
                final PlaceholderDialog placeholderDialog = (PlaceholderDialog) this.target;
                int placeholderValue = PlaceholderDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(placeholderDialog, "this$0");
                return;

            // Kind 12 calls the close callback if one is set, then dismisses.
            case 12:
                final PromptDialog promptDialog = (PromptDialog) this.target;
                int promptValue = PromptDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(promptDialog, "this$0");
                PromptDialog.Listener promptListener = promptDialog.listener;
                if (promptListener != null) {
                    promptListener.onClose();
                }
                promptDialog.dismissAllowingStateLoss();
                return;
                
            // Kinds 13 and 14 dismiss without any further action.
            case 13:
                final MessageDialog messageDialog = (MessageDialog) this.target;
                int messageValue = MessageDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(messageDialog, "this$0");
                messageDialog.dismissAllowingStateLoss();
                return;

            case 14:
                final RemoveWatermarkDialog removeWatermarkDialog = (RemoveWatermarkDialog) this.target;
                int watermarkValue = RemoveWatermarkDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(removeWatermarkDialog, "this$0");
                removeWatermarkDialog.dismissAllowingStateLoss();
                return;
            // Kind 15 calls the cancel callback if one is set, then dismisses.
            case 15:
                final CancelDialog cancelDialog = (CancelDialog) this.target;
                int cancelDialogValue = CancelDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(cancelDialog, "this$0");
                CancelDialog.Listener dialogListener = cancelDialog.listener;
                if (dialogListener != null) {
                    dialogListener.onCancel();
                }
                cancelDialog.dismissAllowingStateLoss();
                return;
                
            // The "video" action is logged first. If tryShowAd(false) succeeds, onResultLogged(false)
            // runs; otherwise onResultLogged(true) runs only when the rewarded ad is ready. The dialog is
            // dismissed in every case.
            case 16:
                final RewardLoadingDialog rewardLoadingDialog = (RewardLoadingDialog) this.target;
                String rewardTag = RewardLoadingDialog.TAG;
                Intrinsics.checkNotNullParameter(rewardLoadingDialog, "this$0");
                rewardLoadingDialog.logClick("video");
                RewardLoadingDialog.UnlockDialogListener unlockDialogListener = rewardLoadingDialog.getListener();
                if (unlockDialogListener != null) {
                    if (unlockDialogListener.tryShowAd(false)) {
                        unlockDialogListener.onResultLogged(false);
                    } else if (unlockDialogListener.tryShowAd(true)) {
                        unlockDialogListener.onResultLogged(true);
                    }
                }
                rewardLoadingDialog.dismissAllowingStateLoss();
                return;

            // Kind 17 logs the "share pictures only" choice, then hands the share to the listener,
            // then dismisses.
            case 17:
                final ShareCardDialog shareCardDialog = (ShareCardDialog) this.target;
                int shareCardValue = ShareCardDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(shareCardDialog, "this$0");
                Analytics.tracker.logEvent(HashUtils.bundleOf("button", "share pictures only"), "ShareCard_Page_onClick");
                ShareListener shareListener = shareCardDialog.shareListener;
                if (shareListener != null) {
                    shareListener.onShareImageOnly();
                }
                shareCardDialog.dismissAllowingStateLoss();
                return;
                
            // Kind 18 takes a root view as its target, not a dialog. It looks up the app bar
            // inside that view and collapses it, and does nothing when no such child exists.
            case 18:
                final View rootView = (View) this.target;
                String taskDetailTag = TaskDetailFragment.TAG;
                Intrinsics.checkNotNullParameter(rootView, "$view");
                AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar);
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(false);
                    return;
                }
                return;

            case 19:
                final TaskListDialogFragment taskListDialog = (TaskListDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(taskListDialog, "this$0");
                taskListDialog.dismissAllowingStateLoss();
                return;

            // Kind 20 logs the purchase click. It then starts buying the unlimited-hints product
            // only when the dialog is not already marked purchased, the product is known and
            // available, and the fragment is attached to an activity. If any of these fails, the
            // click ends after the log.
            case 20:
                final UnlimitedHintDialog hintDialog = (UnlimitedHintDialog) this.target;
                String hintTag = UnlimitedHintDialog.TAG;
                Intrinsics.checkNotNullParameter(hintDialog, "this$0");
                Analytics.AnalyticsEvent.logNamedEvent(Analytics.tracker, "UnlimitedHint_Window_Purchase_onClick");
                Merchandise merchandise = MerchandiseRepository.findBySku("9.99usd_unlimitedhints");
                if (!hintDialog.isPurchased) {
                    if (merchandise != null) {
                        if (merchandise.isAvailable) {
                            // This purchase object is built only for the debug log line below.
                            SkuPurchase purchase = new SkuPurchase("9.99usd_unlimitedhints", "inapp", merchandise);
                            String purchaseTag = UnlimitedHintDialog.TAG;
                            Logger2.debug(purchaseTag, "notifySkuPurchased, purchase: " + purchase);
                            FragmentActivity activity = hintDialog.getActivity();
                            if (activity != null) {
                                if (!(TextUtils.isEmpty("9.99usd_unlimitedhints") || TextUtils.isEmpty("inapp"))) {
                                    SkuConfig skuConfig = SkuConfig.INSTANCE;
                                    SkuConfig.Skus skus = skuConfig.skus;
                                    // An owned entitlement stops the flow before buying. If the
                                    // SKU is listed as a subscription and the user is subscribed,
                                    // or it is an unlimited-hint SKU the user already holds, a
                                    // toast explains this and the dialog closes without launching
                                    // a purchase.
                                    if (skus.getSubscriptionSkus().contains("9.99usd_unlimitedhints")) {
                                        BillingViewModel billingViewModel = hintDialog.mBillingViewModel;
                                        // Each billing view model access throws
                                        // UninitializedPropertyAccessException if the model was
                                        // never assigned.
                                        if (billingViewModel == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                                            throw null;
                                        }
                                        if (billingViewModel.isSubscribed()) {
                                            int toastValue = ToastHelper.DEFAULT_VALUE;
                                            ToastHelper.Factory.makeText(activity, R.string.toast_message_already_subscribe, 0).show();
                                            hintDialog.dismissAllowingStateLoss();
                                            return;
                                        }
                                    } else if (skus.isUnlimitedHintSku("9.99usd_unlimitedhints")) {
                                        BillingViewModel billingViewModel2 = hintDialog.mBillingViewModel;
                                        if (billingViewModel2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                                            throw null;
                                        }
                                        if (billingViewModel2.hasUnlimitedHints()) {
                                            int toastValue2 = ToastHelper.DEFAULT_VALUE;
                                            ToastHelper.Factory.makeText(activity, R.string.toast_message_already_unlimited_hints, 0).show();
                                            hintDialog.dismissAllowingStateLoss();
                                            return;
                                        }
                                    }
                                    BillingViewModel billingViewModel3 = hintDialog.mBillingViewModel;
                                    if (billingViewModel3 != null) {
                                        // Reached when neither ownership check stopped the flow.
                                        // The purchase is launched for the in-app product, and the
                                        // dialog stays open.
                                        BillingViewModel.launchPurchase(billingViewModel3, activity, "9.99usd_unlimitedhints", "inapp", null, 56);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
                return;

            // Kind 21 marks the rating as submitted on the hosting task-list activity and sends
            // the user to the store page or the feedback screen. It then closes the dialog and
            // logs the submission with its source and type.
            case 21:
                final RatingDialog ratingDialog = (RatingDialog) this.target;
                RatingDialog.Listener ratingListener = ratingDialog.listener;
                if (ratingListener != null) {
                    // The listener is expected to be an ActivityCallback that wraps a
                    // PaintingTaskListActivity; any other listener type makes this cast throw.
                    PaintingTaskListActivity paintingTaskListActivity = (PaintingTaskListActivity) ((ActivityCallback) ratingListener).target;
                    Intrinsics.checkNotNullParameter(paintingTaskListActivity, "this$0");
                    paintingTaskListActivity.ratingSubmitted = true;
                }
                // Type 5 opens this app's own store page using its package name; every other type
                // opens the feedback activity.
                if (ratingDialog.type == 5) {
                    Context context = view.getContext();
                    if (context != null) {
                        MarketUtils.openAppPage(context, context.getPackageName(), null);
                    }
                } else {
                    Context context2 = view.getContext();
                    if (context2 != null) {
                        Intent intent = new Intent(context2, FeedbackActivity.class);
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when
                        // an activity is started from a context that is not an Activity.
                        if (!(context2 instanceof Activity)) {
                            intent.addFlags(268435456);
                        }
                        // The launch goes through the wrapper at the end of this class rather than
                        // calling startActivity directly.
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context2, intent);
                    }
                }
                Dialog dialog = ratingDialog.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    // Clearing the reference after dismissing keeps a later pass through this
                    // branch from dismissing the same dialog again.
                    ratingDialog.dialog = null;
                }
                String from;
                // Maps the show reason to a short source label for the event; for example,
                // "extra_show_reason_open_app_second_time" becomes "open app". Any unrecognised
                // reason is logged as an empty string.
                String showReason = ViewUtils.asString(ratingDialog.showReason);
                switch (showReason) {
                    case "extra_show_reason_click_settings":
                        from = "settings";
                        break;
                    case "extra_show_reason_finish_painting_and_continue":
                        from = "continue";
                        break;
                    case "extra_show_reason_open_app_second_time":
                        from = "open app";
                        break;
                    default:
                        from = "";
                        break;
                }
                Bundle ratingBundle = HashUtils.bundleOf("from", from);
                // The numeric type is added as a string, so type 5 is logged as "5".
                ratingBundle.putString("type", String.valueOf(ratingDialog.type));
                Analytics.tracker.logEvent(ratingBundle, "RatingDialog_Submit_onClick");
                return;

            // Kind 22 only forwards to the confirm callback; the popup is not closed here.
            case 22:
                final PopupView popupView = (PopupView) this.target;
                int popupValue = PopupView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(popupView, "this$0");
                PopupView.Listener popupListener = popupView.listener;
                if (popupListener != null) {
                    popupListener.onConfirm();
                }
                return;

            // Kind 23 flips the checked state, then refreshes the holder so its view matches.
            case 23:
                final ToggleListAdapter.ToggleHolder toggleHolder = (ToggleListAdapter.ToggleHolder) this.target;
                int toggleValue = ToggleListAdapter.ToggleHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(toggleHolder, "this$0");
                toggleHolder.checked = !toggleHolder.checked;
                toggleHolder.refresh();
                return;

            case 24:
                final PlayerListAdapter.VideoHolder videoHolder = (PlayerListAdapter.VideoHolder) this.target;
                int videoHolderValue = PlayerListAdapter.VideoHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(videoHolder, "this$0");
                // Toggles the controls; when shown they are hidden again after three seconds.
                if (videoHolder.controlsView.getVisibility() == 0) {
                    videoHolder.controlsView.setVisibility(8);
                    videoHolder.controlsAnimator.cancel();
                    return;
                }
                videoHolder.controlsView.setVisibility(0);
                // Removing any pending hide task first means repeated taps restart the
                // three-second countdown instead of queueing several hides.
                videoHolder.handler.removeCallbacks(videoHolder.hideControlsTask);
                videoHolder.handler.postDelayed(videoHolder.hideControlsTask, 3000L);
                videoHolder.controlsAnimator.start();
                return;

            // Kind 25 forwards to the holder's action callback when one is set.
            case 25:
                final PlayerListAdapter.ActionHolder actionHolder = (PlayerListAdapter.ActionHolder) this.target;
                int actionHolderValue = PlayerListAdapter.ActionHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(actionHolder, "this$0");
                PlayerListAdapter.Listener playerListener = actionHolder.listener;
                if (playerListener != null) {
                    playerListener.onAction();
                    return;
                }
                return;

            // Kinds 26 to 28 pass the target and the clicked view to a static handler on the
            // target's own view class.
            case 26:
                NativeAdRendererImpl.a((NativeAdRendererImpl) this.target, view);
                return;

            case 27:
                CloseableContainer.a((CloseableContainer) this.target, view);
                return;

            case 28:
                PNAPIContentInfoView.b((PNAPIContentInfoView) this.target, view);
                return;

            // Any kind not matched above lands here and casts the target to HyBidCTAView.
            default:
                HyBidCTAView.a((HyBidCTAView) this.target, view);
                return;

        }
    }

    /**
     * Logs the call, then returns at once on a null intent. Otherwise it passes the intent to the
     * ad-click detector with the label "bolts" and launches it with the given context.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
