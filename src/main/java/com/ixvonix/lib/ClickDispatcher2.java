/*
 * Turns one click-listener class into many: each instance holds a target object and an integer
 * code fixed at construction, and onClick switches on that code, casts the target to the type that
 * code expects and runs that screen's click action. The codes cover back and close buttons, dialog
 * confirmations, ad-backed reward buttons, event task tiles, a feedback form and links to an
 * external page. Many branches log an analytics event after acting. Pairing a code with a target
 * of the wrong type fails with ClassCastException only when the view is clicked. No state is
 * shared between branches; each reads and writes fields of its own target, and the static helper
 * at the end opens external intents for the link branches.
 */
package com.ixvonix.lib;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.CategoryDetailActivity;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.activity.DialogStylePromotionActivity;
import com.norsalix.art.activity.DialogStylePromotionStoreActivity;
import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.HintsStoreActivity;
import com.norsalix.art.activity.PlanPicker;
import com.norsalix.art.activity.PlanPickerDialog;
import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.CheckInRewardCallback;
import com.norsalix.art.activity.fragment.CheckInRewardDialog;
import com.norsalix.art.activity.fragment.ConfirmDialog;
import com.norsalix.art.activity.fragment.DailyGuideDialog;
import com.norsalix.art.activity.fragment.DailyListFragment;
import com.norsalix.art.activity.fragment.InfoDialog;
import com.norsalix.art.activity.fragment.StoreGiftDialog;
import com.norsalix.art.activity.fragment.TaskDetailFragment;
import com.norsalix.art.activity.fragment.TipDialog;
import com.norsalix.art.activity.fragment.VipCouponDialog;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.view.BadgeEventTaskView;
import com.norsalix.art.view.PuzzleEventTaskView;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Immutable after construction, so one instance always performs the same action. Creators must
 * pass a target whose runtime type matches the case for actionType, because the cast happens
 * inside onClick.
 */
public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Values 0 to 28 each name one target type; any other
     * value, negatives included, falls to the default branch, which treats the target as a
     * ConfirmDialog.
     */
    public final int actionType;

    /**
     * The object the action runs on, typed Object so one class can serve all branches. Each case
     * casts it to a concrete type without an instanceof check.
     */
    public final Object target;

    /**
     * Stores both values with no validation; a null or mismatched target only fails later, in
     * onClick.
     */
    public ClickDispatcher2(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    /**
     * Runs on the UI thread for the clicked view. Each case returns right after its action, so no
     * case falls through into the next one.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Copied into a local before the switch; the field is final, so the copy cannot change
        // while the method runs.
        int actionType = this.actionType;
        // Declared before the switch because Java scopes switch-case locals to the whole switch;
        // only case 19 assigns it.
        PuzzleEventTaskView puzzleEventTaskView = null;
        switch (actionType) {
            // Codes 0 to 6 only cast the target and pass control, sometimes with the clicked view,
            // to that type's own method; any behaviour lies in those types.
            case 0:
                com.google.android.exoplayer2.ui.d.a((com.google.android.exoplayer2.ui.d) this.target);
                return;
            // Chooses by the holder's position in its adapter: position 0 passes field i and
            // position 1 passes field k to controlView.e together with the same view B. Any other
            // position ends with the call on field m.
            case 1:
                com.google.android.exoplayer2.ui.d.f viewHolder = (com.google.android.exoplayer2.ui.d.f) this.target;
                com.google.android.exoplayer2.ui.d controlView = viewHolder.this$0;
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder is not
                // bound; that value also takes the last path.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition == 0) {
                    com.google.android.exoplayer2.ui.d.d_2 firstAdapter = controlView.i;
                    View view2 = controlView.B;
                    // getClass() here only forces a NullPointerException if B is null, before e is
                    // called.
                    view2.getClass();
                    controlView.e(firstAdapter, view2);
                    return;
                }
                if (adapterPosition == 1) {
                    com.google.android.exoplayer2.ui.d.a secondAdapter = controlView.k;
                    View view3 = controlView.B;
                    view3.getClass();
                    controlView.e(secondAdapter, view3);
                    return;
                }
                controlView.m.dismiss();
                return;
            case 2:
                ((com.my.target.c8) this.target).a(view);
                return;
            // The only one of codes 2 to 6 that calls a static method, passing both the cast
            // target and the clicked view.
            case 3:
                com.my.target.m7.a((com.my.target.s7) this.target, view);
                return;
            case 4:
                ((com.my.target.v) this.target).a(view);
                return;
            case 5:
                ((com.my.target.w0) this.target).b(view);
                return;
            case 6:
                ((com.my.target.y6) this.target).c(view);
                return;
            case 7:
                AddWidgetActivity addWidgetActivity = (AddWidgetActivity) this.target;
                // checkNotNullParameter throws if the target is null, so a listener built with a
                // null target fails at click time with a named parameter instead of later. The
                // same check opens every case below.
                Intrinsics.checkNotNullParameter(addWidgetActivity, "this$0");
                addWidgetActivity.onBackPressed();
                return;
            // Handles a tap on a badge-event tile. The click does nothing unless the view is a
            // BadgeEventTaskView with a task brief and the activity has event info with an id.
            // Finished tasks open a detail dialog; unfinished ones go through the unlock rules
            // below, and both analytics events fire after that.
            case 8:
                BadgeEventActivity badgeEventActivity = (BadgeEventActivity) this.target;
                Intrinsics.checkNotNullParameter(badgeEventActivity, "this$0");
                // An instanceof check instead of a cast, so the same listener attached to any
                // other view type returns without error.
                BadgeEventTaskView badgeEventTaskView = view instanceof BadgeEventTaskView ? (BadgeEventTaskView) view : null;
                if (badgeEventTaskView != null) {
                    PaintingTaskBrief taskBrief = badgeEventTaskView.getTaskBrief();
                    if (taskBrief != null) {
                        BadgeEventInfo badgeEventInfo = badgeEventActivity.badgeEventInfo;
                        if (badgeEventInfo != null) {
                            String id = badgeEventInfo.getId();
                            if (id != null) {
                                // badgeEventInfo is read a second time. If it became null in
                                // between, the task branch and the Image_onClick event are
                                // skipped, but the BadgeEvent_Image_onClick event below still
                                // fires with the id read earlier.
                                BadgeEventInfo badgeEventInfo2 = badgeEventActivity.badgeEventInfo;
                                if (badgeEventInfo2 != null) {
                                    // Completed tasks never reach the unlock checks; they only
                                    // open the detail dialog.
                                    if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                                        String id2 = taskBrief.getId();
                                        // Guard against a second dialog for a task the activity
                                        // already has in processingTaskIds. The tap is only
                                        // logged, and the analytics below still run.
                                        if (badgeEventActivity.processingTaskIds.contains(id2)) {
                                            Logger2.logJoined("Task ", id2, " is in processing.", "BadgeEventActivity");
                                        } else {
                                            String taskDetailTag = TaskDetailFragment.TAG;
                                            // The last argument is passed through unchanged to the
                                            // fragment's factory.
                                            TaskDetailFragment newInstanceWithDefaults = TaskDetailFragment.Companion.newInstanceWithDefaults(id2, taskBrief, 2);
                                            // Not cancelable, so back or an outside touch does not
                                            // dismiss it; the fragment has to close itself.
                                            newInstanceWithDefaults.setCancelable(false);
                                            FragmentManager supportFragmentManager = badgeEventActivity.getSupportFragmentManager();
                                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                                            newInstanceWithDefaults.show(supportFragmentManager, "task_detail_dialog");
                                        }
                                    } else {
                                        // getClass() on a class literal has no effect. Only the
                                        // static UnlockSettings.enabled decides whether unlock
                                        // rules apply; when it is false the task opens at once.
                                        AdConfig2.class.getClass();
                                        if (UnlockSettings.enabled) {
                                            boolean unlocked = false;
                                            List<UnlockTaskInfo> list = badgeEventActivity.unlockTaskInfos;
                                            // A task counts as unlocked when any UnlockTaskInfo
                                            // has a taskId equal to the brief's id, compared with
                                            // areEqual, which treats two nulls as equal. An empty
                                            // list means nothing is unlocked.
                                            if (!(list instanceof Collection) || !list.isEmpty()) {
                                                Iterator<UnlockTaskInfo> it = list.iterator();
                                                while (it.hasNext()) {
                                                    if (Intrinsics.areEqual(it.next().taskId, taskBrief.getId())) {
                                                        unlocked = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            // Unlocked tasks and debugging events skip every gate
                                            // and open directly.
                                            if (!unlocked && !badgeEventInfo2.isDebugging()) {
                                                // Paywall only once getUnlockFirstPic() is true.
                                                // Before that, the task opens without payment and
                                                // recordUnlockFirstPic is called, so at least one
                                                // tile can open free.
                                                if (badgeEventInfo2.getBadgeEventSaveInfo().getUnlockFirstPic()) {
                                                    // billingViewModel is only checked for
                                                    // initialization here. If it was never set the click
                                                    // throws UninitializedPropertyAccessException even
                                                    // for subscribers; the subscription test reads
                                                    // SubscriptionUtils, not the view model.
                                                    if (badgeEventActivity.billingViewModel == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                                                        throw null;
                                                    } else if (!SubscriptionUtils.isSubscribed(badgeEventActivity)) {
                                                        View view4 = badgeEventActivity.loadingView;
                                                        if (view4 != null) {
                                                            // 0 is View.VISIBLE. The loading view is shown
                                                            // before lifecycleJob.show starts, and
                                                            // BadgeUnlockCallback receives the activity and task
                                                            // brief for whatever follows.
                                                            view4.setVisibility(0);
                                                            badgeEventActivity.lifecycleJob.show(badgeEventActivity, new BadgeUnlockCallback(badgeEventActivity, taskBrief));
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                                            throw null;
                                                        }
                                                    } else {
                                                        badgeEventInfo2.recordUnlockFirstPic();
                                                        badgeEventActivity.openTask(taskBrief);
                                                    }
                                                } else {
                                                    badgeEventInfo2.recordUnlockFirstPic();
                                                    badgeEventActivity.openTask(taskBrief);
                                                }
                                            } else {
                                                // Reached for already-unlocked tasks and debugging
                                                // events; no unlock record is written.
                                                badgeEventActivity.openTask(taskBrief);
                                            }
                                        } else {
                                            badgeEventActivity.openTask(taskBrief);
                                        }
                                    }
                                    // Logged for both completed and unfinished tasks, but only
                                    // when event info was still present at the second read.
                                    Analytics.AnalyticsEvent analyticsEvent = Analytics.Companion;
                                    Bundle bundle = HashUtils.bundleOf("from", "badge_event");
                                    Unit unit = Unit.INSTANCE;
                                    Analytics.AnalyticsEvent.logEvent(bundle, "Image_onClick");
                                    Analytics.AnalyticsEvent.logImageClick(taskBrief.getId());
                                }
                                // Per-event click log: the event id goes under "eventKey" and the
                                // task id under "cardName".
                                Analytics.AnalyticsEvent analyticsEvent2 = Analytics.Companion;
                                Bundle bundle2 = HashUtils.bundleOf("eventKey", id);
                                bundle2.putString("cardName", taskBrief.getId());
                                Unit unit2 = Unit.INSTANCE;
                                Analytics.AnalyticsEvent.logEvent(bundle2, "BadgeEvent_Image_onClick");
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Back button on the card-event screen. Ignored while isRewardLoading() is true, so a
            // pending reward load is not cut off by closing the activity.
            case 9:
                CardEventActivity cardEventActivity = (CardEventActivity) this.target;
                Intrinsics.checkNotNullParameter(cardEventActivity, "this$0");
                if (cardEventActivity.isRewardLoading()) {
                    return;
                }
                cardEventActivity.finish();
                return;
            // The $stable read has no effect on the result; only onBackPressed matters. Other
            // cases that read a static into an unused local behave the same way.
            case 10:
                CategoryDetailActivity categoryDetailActivity = (CategoryDetailActivity) this.target;
                int categoryDetailStable = CategoryDetailActivity.$stable;
                Intrinsics.checkNotNullParameter(categoryDetailActivity, "this$0");
                categoryDetailActivity.onBackPressed();
                return;
            // Selects the yearly plan first and then logs the click with the activity's "from"
            // value, so the event is sent even if selection changes nothing.
            case 11:
                ChristmasPromotionActivity christmasPromotionActivity = (ChristmasPromotionActivity) this.target;
                Intrinsics.checkNotNullParameter(christmasPromotionActivity, "this$0");
                // This listener handles only the yearly button; other plan buttons need their own
                // handlers.
                christmasPromotionActivity.updatePlanSelection(SubscriptionPlan.YEARLY);
                Analytics.AnalyticsEvent analyticsEvent3 = Analytics.Companion;
                Bundle bundle3 = HashUtils.bundleOf("btn_text", "year");
                bundle3.putString("from", christmasPromotionActivity.getFrom());
                Unit unit3 = Unit.INSTANCE;
                Analytics.AnalyticsEvent.logEvent(bundle3, "ChristmasPage_onClick");
                return;
            // Double-coin button after a finished task. One of two ad paths is chosen by whether
            // mediation is enabled for the "coin_bonus" placement; in both, a ready ad is shown
            // and a missing ad is loaded while a loading view appears. The click event is logged
            // in every path.
            case 12:
                CoinBonusActivity coinBonusActivity = (CoinBonusActivity) this.target;
                String coinBonusTag = CoinBonusActivity.TAG;
                Intrinsics.checkNotNullParameter(coinBonusActivity, "this$0");
                AdManager adHelper = AdManager.INSTANCE;
                adHelper.getClass();
                // Decides the ad path. The mediation path uses RewardAdManager keyed by placement
                // name; the other path uses AdManager with the AD_UNITS location list.
                if (AdManager.isMediationEnabled("coin_bonus")) {
                    CoinBonusRewardListener rewardListener = new CoinBonusRewardListener(coinBonusActivity);
                    if (RewardAdManager.isReady("coin_bonus")) {
                        // The listener is set before show so the ad's callbacks reach this
                        // activity's CoinBonusRewardListener.
                        RewardAdManager.setListener(rewardListener, "coin_bonus");
                        RewardAdManager.show("coin_bonus", true, 4);
                        UsageStats.Companion.getClass();
                        // Usage count and the show event are recorded only when an ad is actually
                        // shown, not when one is loaded.
                        UsageStats.record("ad_coin_bonus");
                        Analytics.AnalyticsEvent.logSimpleEvent(Analytics.Companion, "RewardVideo_CoinBonus_show");
                    } else {
                        // Load is started and the listener attached so the activity learns when
                        // the ad arrives; the animator and loading view tell the user to wait. A
                        // loadingAdView that was never set throws
                        // UninitializedPropertyAccessException.
                        RewardAdManager.load(coinBonusActivity, "coin_bonus", true, 4);
                        RewardAdManager.setListener(rewardListener, "coin_bonus");
                        coinBonusActivity.loadingAnimator.start();
                        View view5 = coinBonusActivity.loadingAdView;
                        if (view5 != null) {
                            view5.setVisibility(0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingAdView");
                            throw null;
                        }
                    }
                } else {
                    // Fallback path without mediation. The listener is created once and used
                    // either for an immediate show or by the load timer.
                    CoinBonusAdListener adListener = new CoinBonusAdListener(coinBonusActivity);
                    List<AdLocation> list2 = CoinBonusActivity.AD_UNITS;
                    if (AdManager.isAdLoaded(coinBonusActivity, list2)) {
                        AdManager.showAd(coinBonusActivity, "coin_bonus", list2, adListener);
                        Analytics.AnalyticsEvent.logSimpleEvent(Analytics.Companion, "RewardVideo_CoinBonus_show");
                    } else {
                        // The timer is stored in coinBonusActivity.loadTimer while it starts, so
                        // the activity keeps a reference to the running wait; the listener is
                        // handed to it.
                        AdManager.loadAd(adHelper, coinBonusActivity, "coin_bonus", list2);
                        (coinBonusActivity.loadTimer = new CoinBonusLoadTimer(coinBonusActivity, adListener)).start();
                        View view6 = coinBonusActivity.loadingAdView;
                        if (view6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingAdView");
                            throw null;
                        }
                        view6.setVisibility(0);
                    }
                }
                Analytics.AnalyticsEvent analyticsEvent4 = Analytics.Companion;
                Bundle bundle4 = HashUtils.bundleOf("button", "double");
                // bonusSize is a static on CoinBonusActivity, so its value is whatever was last
                // set there, not a value tied to this instance.
                bundle4.putInt("size", CoinBonusActivity.bonusSize);
                Unit unit4 = Unit.INSTANCE;
                Analytics.AnalyticsEvent.logEvent(bundle4, "TaskFinishedActivity_CoinBonus_onClick");
                return;
            // onCloseClicked runs before finish so its work happens while the activity is still
            // running.
            case 13:
                DialogStylePromotionActivity dialogStylePromotionActivity = (DialogStylePromotionActivity) this.target;
                int dialogPromotionStable = DialogStylePromotionActivity.$stable;
                Intrinsics.checkNotNullParameter(dialogStylePromotionActivity, "this$0");
                dialogStylePromotionActivity.onCloseClicked();
                dialogStylePromotionActivity.finish();
                return;
            // Opens a terms page in an external app through the static helper.
            // ActivityNotFoundException from startActivity is caught and shown as a no-browser
            // toast; the same pattern is used in case 17.
            case 14:
                DialogStylePromotionStoreActivity dialogStylePromotionStoreActivity = (DialogStylePromotionStoreActivity) this.target;
                int promotionStoreStable = DialogStylePromotionStoreActivity.$stable;
                Intrinsics.checkNotNullParameter(dialogStylePromotionStoreActivity, "this$0");
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://doc.app-maker.example/coloring_kids_terms.html"));
                    // The helper returns silently if the intent is null and otherwise lets
                    // startActivity failures propagate to this catch.
                    startActivityWithSafeDk(dialogStylePromotionStoreActivity, intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    int toastStable = ToastHelper.DEFAULT_VALUE;
                    ToastHelper.Companion.makeText(dialogStylePromotionStoreActivity, R.string.toast_message_no_browser, 0).show();
                    return;
                }
            // Submit on the feedback screen. With no checked item nothing happens, not even a
            // toast. Otherwise it logs each checked item, shows a toast, grants a one-time reward,
            // and builds a mail when any checked item needs one.
            case 15:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                String feedbackEmail = FeedbackActivity.feedbackEmail;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                FeedbackAdapter feedbackAdapter = feedbackActivity.adapter;
                // adapter must be initialized before the submit button can be used, or this throws
                // UninitializedPropertyAccessException.
                if (feedbackAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // A mutable copy of items; the filter then keeps the entries SelectedItemFilter
                // accepts for this adapter, which leaves the adapter's own list untouched.
                List<FeedbackItem> mutableList = CollectionsKt.toMutableList(feedbackAdapter.items);
                List selectedItems = CollectionsKt.filter(mutableList, new SelectedItemFilter(feedbackAdapter));
                if (!selectedItems.isEmpty()) {
                    Iterator it2 = selectedItems.iterator();
                    while (it2.hasNext()) {
                        FeedbackItem feedbackItem = (FeedbackItem) it2.next();
                        Analytics.AnalyticsEvent analyticsEvent5 = Analytics.Companion;
                        int resId = feedbackItem.resId;
                        // Maps each known string resource to a fixed English label so analytics
                        // values do not depend on the device language. Example:
                        // feedback_too_many_ads is sent as "Too many ads". Any resource id not
                        // listed falls through to the final fallback value.
                        String text = resId != R.string.feedback_ad_not_reward ? resId != R.string.feedback_crash_anr ? resId != R.string.feedback_have_ad_after_subscribe ? resId != R.string.feedback_jigsaw_pieces_missing ? resId != R.string.feedback_no_promotional_pics ? resId != R.string.feedback_others ? resId != R.string.feedback_pics_not_attractive ? resId != R.string.feedback_pics_not_enough ? resId != R.string.feedback_progress_cannot_save ? resId != R.string.feedback_subscription_price_too_high ? resId != R.string.feedback_too_many_ads ? "" : "Too many ads" : "Subscription price is too high" : "Progress cannot be saved" : "Not enough pictures" : "Pictures are not attractive" : "Others" : "Cannot find the promotional pictures" : "Puzzle pieces missing" : "Still have ads after subscribing" : "App crash or screen freeze" : "No hints/coins after watching ads";
                        Bundle bundle5 = HashUtils.bundleOf("btn_text", text);
                        Unit unit5 = Unit.INSTANCE;
                        Analytics.AnalyticsEvent.logEvent(bundle5, "Feedback_CheckboxSubmit_onClick");
                    }
                    int feedbackToastStable = ToastHelper.DEFAULT_VALUE;
                    // 0 is Toast.LENGTH_SHORT. The toast appears before the reward and mail steps,
                    // whatever they do.
                    ToastHelper.Companion.makeText(feedbackActivity, R.string.feedback_submit_toast, 0).show();
                    // Ends up true only when hints or coins are actually granted, and then delays
                    // the mail step below.
                    boolean rewarded = true;
                    // "pref_feedback_rewarded" makes the reward one-time: the first submit writes
                    // true, so later submits find the flag set and grant nothing.
                    if (PrefsHelper.getBoolean(feedbackActivity, "pref_feedback_rewarded", false)) {
                        rewarded = false;
                    } else {
                        // Written before the reward is chosen, so the flag is used up even when
                        // the partner-build check or zero counts give nothing.
                        PrefsHelper.putBoolean(feedbackActivity, "pref_feedback_rewarded", true);
                        // Partner builds with their own branding get no reward at all.
                        if (AppFeatureFlags.isPartnerBuild() && AppFeatureFlags.hasOwnBranding()) {
                            rewarded = false;
                        } else {
                            HintRewardConfig.Companion.getClass();
                            // Hints come first: a positive HintRewardConfig.rewardCount grants
                            // hints and skips coins. Only when it is 0 or negative are coins
                            // tried.
                            int hintCount = HintRewardConfig.rewardCount;
                            if (hintCount > 0) {
                                Application application = feedbackActivity.getApplication();
                                Intrinsics.checkNotNullExpressionValue(application, "application");
                                // A ViewModelProvider scoped to this activity with a factory built
                                // from the Application returns the activity's HintRewardViewModel,
                                // and hintCount is added through it.
                                new ViewModelProvider(feedbackActivity, new HintRewardViewModelFactory(application)).get(HintRewardViewModel.class).addHints(hintCount);
                                // The notify view is reset to visible, fully opaque, untranslated
                                // and unscaled before playing, so a run left part-way by an
                                // earlier animation starts from a clean state. Each read repeats
                                // the initialization check.
                                View view7 = feedbackActivity.rewardNotifyView;
                                if (view7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                    throw null;
                                }
                                view7.setVisibility(0);
                                View view8 = feedbackActivity.rewardNotifyView;
                                if (view8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                    throw null;
                                }
                                view8.setAlpha(1.0f);
                                View view9 = feedbackActivity.rewardNotifyView;
                                if (view9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                    throw null;
                                }
                                view9.setTranslationX(0.0f);
                                View view10 = feedbackActivity.rewardNotifyView;
                                if (view10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                    throw null;
                                }
                                view10.setTranslationY(0.0f);
                                View view11 = feedbackActivity.rewardNotifyView;
                                if (view11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                    throw null;
                                }
                                view11.setScaleX(1.0f);
                                View view12 = feedbackActivity.rewardNotifyView;
                                if (view12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                    throw null;
                                }
                                view12.setScaleY(1.0f);
                                RewardNotifyView rewardNotifyView = feedbackActivity.rewardNotifyView;
                                if (rewardNotifyView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                    throw null;
                                }
                                // The view shows the granted count, for example 3, and after
                                // playAnimation it is hidden with GONE by the lambda.
                                rewardNotifyView.setNotifyCount(hintCount);
                                RewardNotifyView rewardNotifyView2 = feedbackActivity.rewardNotifyView;
                                if (rewardNotifyView2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                    throw null;
                                }
                                rewardNotifyView2.playAnimation(() -> feedbackActivity.rewardNotifyView.setVisibility(View.GONE));
                            } else {
                                // Coin fallback. A non-positive CoinRewardConfig.rewardCount means
                                // nothing is granted and rewarded turns false.
                                int coinCount = CoinRewardConfig.rewardCount;
                                if (coinCount <= 0) {
                                    rewarded = false;
                                } else {
                                    Application application2 = feedbackActivity.getApplication();
                                    Intrinsics.checkNotNullExpressionValue(application2, "application");
                                    // Coins are added through DiamondViewModel, obtained the same
                                    // way as the hint view model above.
                                    new ViewModelProvider(feedbackActivity, new DiamondViewModelFactory(application2)).get(DiamondViewModel.class).addDiamonds(coinCount);
                                    View view13 = feedbackActivity.tvRewardTotalCoinCount;
                                    if (view13 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                                        throw null;
                                    }
                                    view13.setVisibility(0);
                                    View view14 = feedbackActivity.tvRewardTotalCoinCount;
                                    if (view14 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                                        throw null;
                                    }
                                    view14.setScaleX(1.0f);
                                    View view15 = feedbackActivity.tvRewardTotalCoinCount;
                                    if (view15 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                                        throw null;
                                    }
                                    view15.setScaleY(1.0f);
                                    View view16 = feedbackActivity.tvRewardTotalCoinCount;
                                    if (view16 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                                        throw null;
                                    }
                                    view16.setTranslationX(0.0f);
                                    View view17 = feedbackActivity.tvRewardTotalCoinCount;
                                    if (view17 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                                        throw null;
                                    }
                                    view17.setTranslationY(0.0f);
                                    TextView textView = feedbackActivity.tvRewardTotalCoinCount;
                                    if (textView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                                        throw null;
                                    }
                                    // The text is filled from the add_n format with the coin
                                    // count, for example 5, after the counter view is reset to
                                    // visible, unscaled and untranslated.
                                    textView.setText(feedbackActivity.getString(R.string.add_n, Integer.valueOf(coinCount)));
                                    // A 0-to-1 animator that starts 2000 ms after the click and
                                    // runs 500 ms. Its per-frame updates go to
                                    // AnimatorUpdateDispatcher, built with the activity and code
                                    // 3.
                                    ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                                    ofFloat.addUpdateListener(new AnimatorUpdateDispatcher(feedbackActivity, 3));
                                    ofFloat.setDuration(500L);
                                    ofFloat.setStartDelay(2000L);
                                    ofFloat.start();
                                }
                            }
                        }
                    }
                    // Mail is only composed when at least one checked item has needEmail set;
                    // otherwise the submit ends after the reward step.
                    boolean needEmail = false;
                    if (!selectedItems.isEmpty()) {
                        Iterator it3 = selectedItems.iterator();
                        while (it3.hasNext()) {
                            if (((FeedbackItem) it3.next()).needEmail) {
                                needEmail = true;
                                break;
                            }
                        }
                    }
                    if (needEmail) {
                        // The body opens with six blank lines, then lists every checked item, not
                        // just the ones needing mail, as "- " plus the item text in the device's
                        // language.
                        StringBuilder sb2 = LogText.newBuilder("\n\n\n\n\n\n");
                        Iterator it4 = selectedItems.iterator();
                        while (it4.hasNext()) {
                            sb2.append("- ");
                            sb2.append(feedbackActivity.getString(((FeedbackItem) it4.next()).resId));
                            sb2.append("\n");
                        }
                        // Stays empty if the package lookup throws NameNotFoundException, and the
                        // body still gets built.
                        String versionName = "";
                        try {
                            versionName = feedbackActivity.getPackageManager().getPackageInfo(feedbackActivity.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                        String uuid = DensityUtils.getUuid(feedbackActivity);
                        // Density times 160 gives the dots-per-inch value, cast down. Example:
                        // density 2.75 gives 440, density 1.5 gives 240.
                        int dpi = (int) (feedbackActivity.getResources().getDisplayMetrics().density * 160.0f);
                        // getMetrics on the default display fills in pixel width and height, which
                        // go into the body as, for example, "1080 * 2400".
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        feedbackActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int widthPixels = displayMetrics.widthPixels;
                        int heightPixels = displayMetrics.heightPixels;
                        sb2.append("\n* ");
                        sb2.append(feedbackActivity.getString(R.string.feedback_mail_provide_order_number));
                        sb2.append("\n\n\n\n* ");
                        sb2.append(feedbackActivity.getString(R.string.feedback_mail_dont_delete));
                        // Device block between two "============" lines: brand and model, Android
                        // release with SDK level, app version, uuid, dpi and screen size.
                        sb2.append("\n============");
                        sb2.append("\n");
                        sb2.append(Build.BRAND);
                        sb2.append(" ");
                        TextAppend.append3(sb2, Build.MODEL, "\n", "Android ");
                        sb2.append(Build.VERSION.RELEASE);
                        sb2.append(" (");
                        sb2.append(Build.VERSION.SDK_INT);
                        sb2.append(")");
                        sb2.append("\n");
                        sb2.append("App ");
                        TextConcat.append4(sb2, versionName, "\nuuId ", uuid, "\nDpi ");
                        NumberAppends.appendIntsAndText(sb2, dpi, "\nWidth * height ", widthPixels, " * ");
                        String mailBody = sb2.append(heightPixels).append("\n============").toString();
                        Intrinsics.checkNotNullExpressionValue(mailBody, "sb.toString()");
                        String apkName = LocalDataTypes.getString(feedbackActivity.getApplicationContext(), "apk_name");
                        // Partner builds with own branding use the stored "apk_name" string plus "
                        // Feedback" as the subject; other builds use the activity's title
                        // property.
                        String subject = AppFeatureFlags.isPartnerBuild() && AppFeatureFlags.hasOwnBranding() ? TextConcat.concat(apkName, " Feedback") : (String) feedbackActivity.title$delegate.getValue();
                        if (rewarded) {
                            // When a reward was granted, subject and body go to a
                            // DispatchRunnable2 with code 22, posted 2500 ms later on a Handler
                            // for the current thread's looper, instead of calling
                            // sendFeedbackEmail at once.
                            new Handler().postDelayed(new DispatchRunnable2(22, feedbackActivity, subject, mailBody), 2500L);
                            return;
                        } else {
                            // Without a reward, the mail is handed to sendFeedbackEmail at once,
                            // with the static feedbackEmail address.
                            feedbackActivity.sendFeedbackEmail(FeedbackActivity.feedbackEmail, subject, mailBody);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 16:
                // Plan option on the picker dialog. Disabled views are ignored. The listener, if
                // set, is told first; then "15_days" becomes the selection and the views are
                // refreshed to show it.
                PlanPickerDialog planPickerDialog = (PlanPickerDialog) this.target;
                kotlin.Triple<Integer, Integer, Integer> defaultValues = PlanPickerDialog.DEFAULT_VALUES;
                Intrinsics.checkNotNullParameter(planPickerDialog, "this$0");
                if (view.isEnabled()) {
                    PlanPicker.Listener listener = planPickerDialog.listener;
                    if (listener != null) {
                        listener.onPlanClicked();
                    }
                    planPickerDialog.selectPlan("15_days");
                    planPickerDialog.updateViews();
                    return;
                }
                return;
            // Same terms-page link as case 14, for the hints store screen, with the same
            // no-browser toast on failure.
            case 17:
                HintsStoreActivity hintsStoreActivity = (HintsStoreActivity) this.target;
                Intrinsics.checkNotNullParameter(hintsStoreActivity, "this$0");
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("https://doc.app-maker.example/coloring_kids_terms.html"));
                    startActivityWithSafeDk(hintsStoreActivity, intent2);
                    return;
                } catch (ActivityNotFoundException e) {
                    int hintsToastStable = ToastHelper.DEFAULT_VALUE;
                    ToastHelper.Companion.makeText(hintsStoreActivity, R.string.toast_message_no_browser, 0).show();
                    return;
                }
            // Double-coin button on the playing-time screen, following case 12's two ad paths for
            // the "playing_time" placement with its own listeners. Unlike case 12 it records
            // "ad_hint", logs no show event, and starts no loading animator.
            case 18:
                PlayingTimeTaskFinishActivity playingTimeTaskFinishActivity = (PlayingTimeTaskFinishActivity) this.target;
                List<AdLocation> list3 = PlayingTimeTaskFinishActivity.AD_LOCATIONS;
                Intrinsics.checkNotNullParameter(playingTimeTaskFinishActivity, "this$0");
                AdManager adHelper2 = AdManager.INSTANCE;
                adHelper2.getClass();
                if (AdManager.isMediationEnabled("playing_time")) {
                    PlayingTimeRewardListener playingTimeRewardListener = new PlayingTimeRewardListener(playingTimeTaskFinishActivity);
                    if (RewardAdManager.isReady("playing_time")) {
                        RewardAdManager.setListener(playingTimeRewardListener, "playing_time");
                        RewardAdManager.show("playing_time", true, 4);
                        UsageStats.Companion.getClass();
                        // Recorded under "ad_hint" rather than a name of its own, and only when a
                        // mediated ad is shown.
                        UsageStats.record("ad_hint");
                    } else {
                        RewardAdManager.load(playingTimeTaskFinishActivity, "playing_time", true, 4);
                        RewardAdManager.setListener(playingTimeRewardListener, "playing_time");
                        View view18 = playingTimeTaskFinishActivity.loadingAdView;
                        if (view18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingAdView");
                            throw null;
                        }
                        view18.setVisibility(0);
                    }
                } else {
                    // Fallback when mediation is off: show a loaded ad at once, or start loading
                    // and wait with a PlayingTimeLoadTimer.
                    PlayingTimeAdListener playingTimeAdListener = new PlayingTimeAdListener(playingTimeTaskFinishActivity);
                    List<AdLocation> list4 = PlayingTimeTaskFinishActivity.AD_LOCATIONS;
                    if (AdManager.isAdLoaded(playingTimeTaskFinishActivity, list4)) {
                        AdManager.showAd(playingTimeTaskFinishActivity, "playing_time", list4, playingTimeAdListener);
                    } else {
                        // The timer is stored in playingTimeTaskFinishActivity.loadTimer while it
                        // starts, and loadingAdView is then shown; an unset view throws
                        // UninitializedPropertyAccessException.
                        AdManager.loadAd(adHelper2, playingTimeTaskFinishActivity, "playing_time", list4);
                        (playingTimeTaskFinishActivity.loadTimer = new PlayingTimeLoadTimer(playingTimeTaskFinishActivity, playingTimeAdListener)).start();
                        View view19 = playingTimeTaskFinishActivity.loadingAdView;
                        if (view19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingAdView");
                            throw null;
                        }
                        view19.setVisibility(0);
                    }
                }
                // Logged on every click whichever ad path ran, without a size field.
                Analytics.AnalyticsEvent analyticsEvent6 = Analytics.Companion;
                Bundle bundle6 = HashUtils.bundleOf("button", "double");
                Unit unit6 = Unit.INSTANCE;
                Analytics.AnalyticsEvent.logEvent(bundle6, "TimeSpend_CoinBonus_onClick");
                return;
            // Puzzle-event tile tap. Like case 8 it needs a PuzzleEventTaskView with a task brief
            // and event info with an id, but it hands the brief to onTaskClicked and keeps no
            // unlock logic here.
            case 19:
                PuzzleEventActivity puzzleEventActivity = (PuzzleEventActivity) this.target;
                Intrinsics.checkNotNullParameter(puzzleEventActivity, "this$0");
                if (view instanceof PuzzleEventTaskView) {
                    puzzleEventTaskView = (PuzzleEventTaskView) view;
                }
                if (puzzleEventTaskView != null) {
                    PaintingTaskBrief taskBrief2 = puzzleEventTaskView.getTaskBrief();
                    if (taskBrief2 != null) {
                        PuzzleEventInfo puzzleEventInfo = puzzleEventActivity.puzzleEventInfo;
                        if (puzzleEventInfo != null) {
                            String id3 = puzzleEventInfo.getId();
                            // onTaskClicked runs before the event is logged; the log uses the
                            // event id under "eventKey" and the task id under "cardName".
                            if (id3 != null) {
                                puzzleEventActivity.onTaskClicked(taskBrief2);
                                Analytics.AnalyticsEvent analyticsEvent7 = Analytics.Companion;
                                Bundle bundle7 = HashUtils.bundleOf("eventKey", id3);
                                bundle7.putString("cardName", taskBrief2.getId());
                                Unit unit7 = Unit.INSTANCE;
                                Analytics.AnalyticsEvent.logEvent(bundle7, "PuzzleEvent_Image_onClick");
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 20:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                themeDetailActivity.finish();
                return;
            // dismissAllowingStateLoss also works after the host has saved its state, where
            // dismiss would throw IllegalStateException; later dialog cases use it for the same
            // reason.
            case 21:
                InfoDialog infoDialog = (InfoDialog) this.target;
                int infoDialogStable = InfoDialog.$stable;
                Intrinsics.checkNotNullParameter(infoDialog, "this$0");
                infoDialog.dismissAllowingStateLoss();
                return;
            // The guide listener is told about the close before the dialog is dismissed; with no
            // listener the dialog only closes.
            case 22:
                DailyGuideDialog dailyGuideDialog = (DailyGuideDialog) this.target;
                Intrinsics.checkNotNullParameter(dailyGuideDialog, "this$0");
                GuideListener guideListener = dailyGuideDialog.guideListener;
                if (guideListener != null) {
                    guideListener.onClose();
                }
                dailyGuideDialog.dismissAllowingStateLoss();
                return;
            // callback is called without a null check, so it must be set before the view can be
            // clicked.
            case 23:
                PanelController panelController = (PanelController) this.target;
                Intrinsics.checkNotNullParameter(panelController, "this$0");
                panelController.callback.onAction();
                return;
            // Double-reward button on the check-in dialog. The ad step needs a host activity: when
            // the dialog is detached getActivity() returns null and the step is skipped, but the
            // click is still logged.
            case 24:
                CheckInRewardDialog checkInRewardDialog = (CheckInRewardDialog) this.target;
                Intrinsics.checkNotNullParameter(checkInRewardDialog, "this$0");
                FragmentActivity activity = checkInRewardDialog.getActivity();
                // The loading view appears before controller.show, and the callback gets both the
                // dialog and the activity for the result.
                if (activity != null) {
                    View view20 = checkInRewardDialog.loadingView;
                    if (view20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                        throw null;
                    }
                    view20.setVisibility(0);
                    checkInRewardDialog.controller.show(activity, new CheckInRewardCallback(checkInRewardDialog, activity));
                }
                // The Bundle is built by hand here, with the reward type and "double", instead of
                // through bundleOf as in the other cases.
                Analytics.AnalyticsEvent analyticsEvent8 = Analytics.Companion;
                Bundle bundle = new Bundle();
                bundle.putString("type", checkInRewardDialog.getRewardType());
                bundle.putString("button", "double");
                Unit unit8 = Unit.INSTANCE;
                Analytics.AnalyticsEvent.logEvent(bundle, "CheckinEvent_DailyReward_onClick");
                return;
            // Confirm on the tip dialog: the listener, if any, is told first, then the dialog is
            // dismissed.
            case 25:
                TipDialog tipDialog = (TipDialog) this.target;
                int tipDialogStable = TipDialog.$stable;
                Intrinsics.checkNotNullParameter(tipDialog, "this$0");
                TipDialog.Listener tipListener = tipDialog.listener;
                if (tipListener != null) {
                    tipListener.onConfirm();
                }
                tipDialog.dismissAllowingStateLoss();
                return;
            // Confirm on the store gift dialog. The listener is notified and the click logged, but
            // the dialog is not dismissed here.
            case 26:
                StoreGiftDialog storeGiftDialog = (StoreGiftDialog) this.target;
                int storeGiftStable = StoreGiftDialog.$stable;
                Intrinsics.checkNotNullParameter(storeGiftDialog, "this$0");
                StoreGiftDialog.Listener giftListener = storeGiftDialog.listener;
                if (giftListener != null) {
                    giftListener.onConfirm();
                }
                Analytics.AnalyticsEvent analyticsEvent9 = Analytics.Companion;
                Bundle bundle9 = HashUtils.bundleOf("button", "download");
                Unit unit9 = Unit.INSTANCE;
                Analytics.AnalyticsEvent.logEvent(bundle9, "GachaEvent_GetGiftDialog_onClick");
                return;
            case 27:
                VipCouponDialog vipCouponDialog = (VipCouponDialog) this.target;
                Intrinsics.checkNotNullParameter(vipCouponDialog, "this$0");
                vipCouponDialog.dismissAllowingStateLoss();
                return;
            // Scroll-to-top button on the daily list; it scrolls before logging, with "daily" as
            // the page.
            case 28:
                DailyListFragment dailyListFragment = (DailyListFragment) this.target;
                String dailyListTag = DailyListFragment.TAG;
                Intrinsics.checkNotNullParameter(dailyListFragment, "this$0");
                dailyListFragment.scrollToTop();
                Analytics.AnalyticsEvent analyticsEvent10 = Analytics.Companion;
                Bundle bundle10 = HashUtils.bundleOf("page", "daily");
                Unit unit10 = Unit.INSTANCE;
                Analytics.AnalyticsEvent.logEvent(bundle10, "ScrollToTop_Button_onClick");
                return;
            // Catch-all for codes outside 0 to 28. The target is cast to ConfirmDialog, so any
            // other type throws ClassCastException; the listener is told to confirm and the dialog
            // is then dismissed.
            default:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                int confirmDialogStable = ConfirmDialog.$stable;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                ConfirmDialog.Listener confirmListener = confirmDialog.listener;
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                confirmDialog.dismissAllowingStateLoss();
                return;
        }
    }

    /**
     * Starts an activity for an external intent after a debug log line and an ad-click check by
     * the brand-safety utility. A null intent is ignored. ActivityNotFoundException from
     * startActivity is not caught here, so callers must handle it.
     */
    public static void startActivityWithSafeDk(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns before the ad-click check and startActivity, so no activity is
        // launched and no exception is thrown.
        if (intent == null) {
            return;
        }
        // The intent goes to the brand-safety utility with the label "bolts" before launch, so the
        // check sees every link opened through this helper.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        // Uses the given context as is. A non-activity context would need FLAG_ACTIVITY_NEW_TASK
        // on older Android versions, but the shown callers pass activities.
        context.startActivity(intent);
    }

}
