/*
 * Shows one theme's page: its title, description, duration, banner, up to two reward slots, and a
 * RecyclerView of painting task briefs, all keyed by the theme id from the launching intent.
 * onCreate wires the view models, and their observers feed the adapter, the reward views and the
 * header; the adapter reports taps and long presses back through taskClickListener. A tap can open
 * a finished task's detail dialog, spend diamonds, gate the task behind an ad, or open it directly
 * through openPaintingTask. The ad paths share timeoutMillis, countDownTimer, isResumed and the
 * loading-ad overlay, and they store shown task ids in shared preferences.
 */
package com.norsalix.art.activity;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.ixvonix.lib.ActivityRunnable;
import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.AdLocations;
import com.ixvonix.lib.AdPlacementHelper;
import com.ixvonix.lib.AdSwitch;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.ArtworkDetailLauncher;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.CloudSaveManager;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.DensityUtils;
import com.ixvonix.lib.DialogHelper;
import com.ixvonix.lib.DiamondConfirmCallback;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;

import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.IconTarget;
import com.ixvonix.lib.JigsawLauncher;
import com.ixvonix.lib.Logger2;
import com.norsalix.art.database.entity.ExecuteState;
import com.ixvonix.lib.PaintingTaskAdapterFactory;
import com.ixvonix.lib.ExhibitionAdapter;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.RefreshAction;
import com.ixvonix.lib.RewardAdManager;
import com.ixvonix.lib.RewardCountDownTimer;
import com.ixvonix.lib.RewardObserver;
import com.ixvonix.lib.RewardViewModel;
import com.ixvonix.lib.RewardViewModelFactory;
import com.ixvonix.lib.StateViewModel;
import com.ixvonix.lib.TaskCollectViewModel;
import com.ixvonix.lib.TaskCollectViewModelFactory;
import com.ixvonix.lib.TaskListViewModel2;
import com.ixvonix.lib.TaskObserver;
import com.ixvonix.lib.ThemeStateViewModel;
import com.ixvonix.lib.TaskListViewModelFactory;
import com.ixvonix.lib.ToastHelper;
import com.ixvonix.lib.UnlockObserver;
import com.ixvonix.lib.UnlockRewardRunnable;
import com.ixvonix.lib.ViewUtils;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.fragment.DiamondConfirmDialog;
import com.norsalix.art.activity.fragment.HighlightImageFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PromotionStoreDialog;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.TaskDetailFragment;
import com.ixvonix.lib.AdManager;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.Theme;
import com.norsalix.art.model.ThemeReward;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.ItemClickCollectView;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 主题详情页
 */
public final class ThemeDetailActivity extends BaseActivity
{
    /**
     * Ad locations passed to AdManager.show whenever an unlock ad is displayed. The readiness
     * checks use PaintingTaskListFragment.unlockAdLocations instead.
     */
    @NotNull
    public static final List<AdLocation> unlockAdLocations = AdLocations.of("ad_location_unlock");
    /**
     * Computed once when the class loads, and true when any listed feature flag is on. In that
     * case onCreate gives the header and reward views light text on dark drawables.
     */
    public static final boolean isDarkTheme = AppFeatureFlags.feature01() || AppFeatureFlags.feature02()
            || AppFeatureFlags.feature03() || AppFeatureFlags.feature04() || AppFeatureFlags.feature05()
            || AppFeatureFlags.feature06() || AppFeatureFlags.feature07() || AppFeatureFlags.feature08()
            || AppFeatureFlags.feature09() || AppFeatureFlags.feature10() || AppFeatureFlags.feature11()
            || AppFeatureFlags.feature12() || AppFeatureFlags.feature13() || AppFeatureFlags.feature14()
            || AppFeatureFlags.feature15() || AppFeatureFlags.feature16() || AppFeatureFlags.feature17()
            || AppFeatureFlags.feature18() || AppFeatureFlags.feature19();

    /**
     * Overlay shown while an unlock ad is still loading. It is hidden when the ad shows, when the
     * wait ends, or when the ad is dismissed.
     */
    public LoadingView loadingAdView;
    /**
     * Created in onCreate. The paged load callbacks push loaded lists into it, and it reports item
     * events to taskClickListener.
     */
    public ExhibitionAdapter paintingTaskAdapter;
    /**
     * Burst animation view that onOffsetChanged resizes, moves to the touch point and plays.
     */
    public ItemClickCollectView collectAnimation;
    public ViewGroup longClickContainer;
    /**
     * Id of the task last opened on the painting screen by openPaintingTask. The paged task
     * callbacks clear it once a submitted list ends with this id.
     */
    @Nullable
    public String pendingTaskId;
    /**
     * Scoped to this activity's ViewModelStore and built with the theme id. refreshTask is called
     * on it whenever a task is opened, checked, or reports a new execute state.
     */
    public TaskListViewModel2 model;
    public RewardViewModel rewardViewModel;
    /**
     * Null until onCreate assigns it. The diamond paths treat null the same as not having enough
     * diamonds.
     */
    @Nullable
    public DiamondViewModel diamondViewModel;
    public AdTicketViewModel adTicketViewModel;
    public BillingViewModel mBillingViewModel;
    /**
     * When true, every onResume calls updateThemeLoadState again.
     */
    public boolean pendingThemeRefresh;
    /**
     * True between onResume and onPause. The ad countdowns read it, and their onFinish shows
     * nothing while it is false.
     */
    public boolean isResumed;
    /**
     * Holds the most recently started ad wait timer so that onDestroy can cancel it.
     */
    @Nullable
    public CountDownTimer countDownTimer;
    /**
     * Brief to open when onActivityResult receives RESULT_OK for request code 104.
     */
    @Nullable
    public PaintingTaskBrief pendingUnlockBrief;
    /**
     * When true, diamond-priced tasks cost half their price by integer division, so a price of 9
     * costs 4.
     */
    public boolean isTaskDetailEnabled;
    @Nullable
    public PaintingTaskBrief lastBrief;
    /**
     * Passed to bindRewards as rewardsEnabled whenever theme info arrives. It decides whether the
     * reward slots are enabled and whether the reward screen may open.
     */
    public boolean isRewardAvailable;
    public boolean isTaskListLoaded;
    public boolean isRefreshing;
    public SwipeRefreshLayout swipeLayout;
    @Nullable
    public ViewGroup clContainer;
    /**
     * Passed to the highlight helper together with the list and the long-press container.
     * onPreviewToggled checks only notHighlightAreaBody for null.
     */
    @Nullable
    public View notHighlightArea;
    @Nullable
    public View notHighlightAreaBody;
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvDescription;
    public AppCompatTextView tvDuration;
    public AppCompatImageView ivDuration;
    /**
     * The paged load callbacks post runnables to this list, and reportVisibleItems reads its
     * layout manager.
     */
    public RecyclerView rvTaskList;
    public AppCompatImageView ivBanner;
    public AppCompatImageView ivGift;
    public AppCompatTextView tvReward;
    public ConstraintLayout clReward1;
    public AppCompatImageView ivReward1;
    public AppCompatTextView tvReward1;
    public ConstraintLayout clReward2;
    public AppCompatImageView ivReward2;
    public AppCompatTextView tvReward2;
    /**
     * Spinner for a load not started by pull-to-refresh. showTaskList shows it; showLoadedState
     * and showEmptyState hide it.
     */
    public ProgressBar loadingView;
    public View emptyView;
    @NotNull
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();
    @NotNull
    public List<UnlockTaskInfo> unlockedTasks = new ArrayList<>();
    @NotNull
    public ArrayList taskList = new ArrayList<>();
    /**
     * How long the unlock paths wait for an ad to load. Each countdown ticks every tenth of this,
     * so 7000 ms gives a check about every 700 ms.
     */
    public final long timeoutMillis;
    /**
     * Reward list from the latest theme update, empty until the first one. bindRewards shows at
     * most its first two entries.
     */
    @NotNull
    public List<ThemeReward> rewards;
    /**
     * Set to true in the constructor and never changed, since it is final. Together with feature21
     * it sends tasks that are not in Processing state to showTaskPurchaseDialog.
     */
    public final boolean purchaseDialogEnabled;
    @NotNull
    public final ThemeDetailActivity$PurchaseCallback purchaseCallback;
    /**
     * Receives every adapter event for this screen. It is also handed to each
     * HighlightImageFragment so that the preview reports back through the same callbacks.
     */
    @NotNull
    public final ExhibitionAdapter.TaskActionCallback taskClickListener;

    /**
     * Only fields that need no views are set here. Views, the adapter and the view models exist
     * only after onCreate, so no callback that touches them may run before then.
     */
    public ThemeDetailActivity()
    {
        timeoutMillis = 7000L;
        rewards = CollectionsKt.emptyList();
        purchaseDialogEnabled = true;
        purchaseCallback = new ThemeDetailActivity$PurchaseCallback();
        taskClickListener = new ExhibitionAdapter.TaskActionCallback()
        {
            // Highlights the pressed item against the rest of the screen, or clears the highlight.
            // notHighlightAreaBody is visible only while the preview shows. The fragment's destroy
            // observer calls this with false and null views to undo the highlight.
            @Override
            public final void onPreviewToggled(boolean show, @Nullable View v, @Nullable View originView)
            {
                HighlightImageFragment.HighlightImageFactory.setHighlight(show, v, originView, rvTaskList,
                        notHighlightArea, longClickContainer);
                View areaBody = notHighlightAreaBody;
                if (areaBody != null)
                    areaBody.setVisibility(show ? View.VISIBLE : View.GONE);
            }

            @Override
            public final void onOffsetChanged(float x, float y)
            {
                // The burst view is 52 dp square, centred on the point, then shifted 13 dp right
                // and down. At density 2 that is 104 px with a half of 52 px, so a touch at (300,
                // 400) places it at (274, 374).
                int size = (int) DensityUtils.dpToPx(52.0F);
                View view = collectAnimation;
                ViewParent parent = view.getParent();
                // The LayoutParams type matches the parent layout so the parent accepts the new
                // size. Any other parent gets plain ViewGroup params.
                view.setLayoutParams(parent instanceof ConstraintLayout ? new ConstraintLayout.LayoutParams(size, size)
                        : parent instanceof CoordinatorLayout ? new CoordinatorLayout.LayoutParams(size, size)
                        : new ViewGroup.LayoutParams(size, size));
                float half = size / 2;
                collectAnimation.setX(x - half + (int) DensityUtils.dpToPx(13.0F));
                collectAnimation.setY(y - half + (int) DensityUtils.dpToPx(13.0F));
                collectAnimation.setVisibility(View.VISIBLE);
                collectAnimation.rewind();
                collectAnimation.playBurst();
                // The no-argument Handler uses the calling thread's looper, so this must run on a
                // thread that has one.
                new Handler().postDelayed(new ActivityRunnable(ThemeDetailActivity.this, 18), 500L);
            }

            @Override
            public final void onCollageReady(@NotNull int[] locationOnScreen, @NotNull PaintingTaskBrief brief,
                    int doubleTapInt, boolean flag, @NotNull Bitmap bitmap, boolean isShowAnimView)
            {
                // Opens a HighlightImageFragment preview at the item's screen location. The
                // lifecycle observer makes the fragment's destruction clear the highlight through
                // onPreviewToggled with false.
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                HighlightImageFragment fragment = HighlightImageFragment.HighlightImageFactory.newInstance(isShowAnimView);
                fragment.location = locationOnScreen;
                fragment.setTaskInfo(brief, doubleTapInt, flag);
                fragment.callback = ThemeDetailActivity.this.taskClickListener;
                fragment.setBitmapSize(bitmap);
                fragment.getLifecycle().addObserver(new LifecycleObserver()
                {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    public final void onDestroy()
                    {
                        onPreviewToggled(false, null, null);
                    }
                });
                fragment.show(supportFragmentManager, "");
            }

            @Override
            public final void onTaskChecked(@NotNull PaintingTaskBrief task, boolean z)
            {
                // Only a checked state refreshes the task in the view model; an unchecked state
                // does nothing.
                if (z)
                {
                    TaskListViewModel2.refreshTask(model, task.getId());
                }
            }

            @Override
            public final void onLongPress(@NotNull Point point, @NotNull PaintingTaskBrief brief)
            {
                // Long presses go to the interface's default handler with the brief and the press
                // point.
                ExhibitionAdapter.TaskActionCallback.Defaults.handleTaskPoint(brief, point);
            }

            // Picks one path per tap, in this order. A finished task shows its detail dialog. A
            // Halloween task opens when billing grants Halloween access. A diamond-priced task
            // opens if it is already unlocked, otherwise it asks to spend the cost or reports too
            // few diamonds. When ads are on and no enter ad is recorded for the id, one of the ad
            // branches below runs. Anything else opens directly. The tap analytics are logged
            // afterwards.
            @Override
            public final void onPositionPicked(int position, @NotNull PaintingTaskBrief task)
            {
                if (task.getExecuteStatus() == ExecuteStatus.Done)
                {
                    showTaskDetailDialog(task.getId());
                }
                else if (task.isCertainTask("Halloween") && mBillingViewModel.hasHalloweenAccess())
                {
                    ThemeDetailActivity.this.openPaintingTask(task, true);
                }
                else if (task.getDiamondPrice() > 0)
                {
                    // Linear search of unlockedTasks by task id.
                    boolean unlocked = false;
                    for (UnlockTaskInfo unlockTaskInfo : unlockedTasks)
                    {
                        if (Objects.equals(unlockTaskInfo.taskId, task.getId()))
                        {
                            unlocked = true;
                            break;
                        }
                    }
                    if (unlocked)
                        ThemeDetailActivity.this.openPaintingTask(task, true);
                    else
                    {
                        // Integer division with isTaskDetailEnabled: a price of 9 becomes 4, and a
                        // price of 1 becomes 0.
                        int cost = isTaskDetailEnabled ? task.getDiamondPrice() / 2 : task.getDiamondPrice();
                        DiamondViewModel diamonds = diamondViewModel;
                        // A null view model, or too few diamonds, falls through to the else
                        // branch. That branch may first show the promotion store and then always
                        // shows the insufficient-diamonds toast.
                        if (diamonds != null && diamonds.hasEnough(cost))
                            ThemeDetailActivity.showDiamondConfirm(ThemeDetailActivity.this, cost, task);
                        else
                        {
                            if (PromotionStoreDialog.shouldShow(ThemeDetailActivity.this))
                            {
                                FragmentManager supportFragmentManager = getSupportFragmentManager();
                                DialogHelper.showStoreDialog(supportFragmentManager,
                                        "this@ThemeDetailActivity.supportFragmentManager", "purchase",
                                        supportFragmentManager, "promotion_store_dialog");
                            }
                            ToastHelper.Factory.makeText(ThemeDetailActivity.this, R.string.diamond_insufficient, 1).show();
                        }
                    }
                }
                else if (AdSwitch.enabled && !ThemeDetailActivity.this.hasShownEnterAd(task.getId(), false))
                {
                    // Tasks with subscript 6 start the promotion screen while ads are on and the
                    // promotion has not been shown. In that case the task itself is not opened.
                    if (task.getSubScript() == 6 && AdSwitch.enabled && !AdConfig2.promoShown)
                    {
                        Intent intent = ChristmasPromotionActivity.Launcher.createIntent(ThemeDetailActivity.this, false,
                                "4.99usd_week", null, "vip", 48);
                        startActivityWithSafeDk(ThemeDetailActivity.this, intent);
                    }
                    else if (FirebaseRemoteConfigManager.RemoteConfigSnapshot.from(ThemeDetailActivity.this).isContinueEnabled()
                            && ThemeDetailActivity.this.hasShownEnterAd(task.getId(), true))
                    {
                        if (RewardAdManager.isReady("continue"))
                            RewardAdManager.instance.show(new ContinueAdListener(ThemeDetailActivity.this, task), "continue", false);
                        else
                            ThemeDetailActivity.this.openPaintingTask(task, true);
                    }
                    else if (!AdPlacementHelper.shouldShowAd(ThemeDetailActivity.this,
                            ThemeDetailActivity.this.getUnlockAdPlacement(task), true))
                    {
                        ThemeDetailActivity.this.openPaintingTask(task, true);
                    }
                    else if (!RewardLoadingDialog.UnlockDialogHelper.isUnlockImageDialogEnabled(ThemeDetailActivity.this)
                            && ThemeDetailActivity.this.isRewardAdReady() && !adTicketViewModel.hasTicket())
                    {
                        ThemeDetailActivity.this.reportUnlockAttempt(task.getId());
                        if (AdManager.isEnabledFor("unlock"))
                            ThemeDetailActivity.this.unlockWithRewardedVideo(ThemeDetailActivity.this, task);
                        else
                            ThemeDetailActivity.this.unlockWithInterstitialAd(ThemeDetailActivity.this, task);
                    }
                    else
                    {
                        ThemeDetailActivity.this.reportUnlockAttempt(task.getId());
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        RewardLoadingDialog dialog = RewardLoadingDialog.UnlockDialogHelper.newInstance("unlock_pics");
                        dialog.setListener(new PositionUnlockListener(ThemeDetailActivity.this, task, supportFragmentManager));
                        dialog.show(supportFragmentManager, "watch_ad_to_unlock");
                    }
                }
                else
                {
                    ThemeDetailActivity.this.openPaintingTask(task, true);
                }
                // 统计
                String themeId = getThemeId();
                Bundle bundle = HashUtils.bundleOf("themeKey", themeId);
                bundle.putString("cardName", task.getId());
                Analytics.AnalyticsEvent.logEvent(bundle, "Theme_Image_onClick");
                Bundle bundle1 = new Bundle();
                bundle1.putString("from", "module");
                Analytics.AnalyticsEvent.logEvent(bundle1, "Image_onClick");
                Analytics.AnalyticsEvent.logImageClick(task.getId());
            }

            // Handles slot taps with a different order from onPositionPicked. Finished tasks show
            // details. Diamond-priced tasks are charged unless they are already unlocked or in
            // Processing state. Ad-gated tasks go through the feature21 purchase path or
            // unlockTaskByAd, and the rest go to the purchase dialog or open. It logs
            // Explorer_Image_onClick with card, module and theme names.
            @Override
            public final void onSlotClicked(int position, @NotNull PaintingTaskBrief task)
            {
                if (task.getExecuteStatus() == ExecuteStatus.Done)
                {
                    showTaskDetailDialog(task.getId());
                }
                else if (task.getDiamondPrice() > 0)
                {
                    boolean unlocked = false;
                    for (UnlockTaskInfo unlockTaskInfo : unlockedTasks)
                    {
                        if (Objects.equals(unlockTaskInfo.taskId, task.getId()))
                        {
                            unlocked = true;
                            break;
                        }
                    }
                    // A task that is already unlocked, or one in Processing state, opens with the
                    // reward flag set instead of being charged again.
                    if (!unlocked && task.getExecuteStatus() != ExecuteStatus.Processing)
                    {
                        int cost = isTaskDetailEnabled ? task.getDiamondPrice() / 2 : task.getDiamondPrice();
                        DiamondViewModel diamonds = diamondViewModel;
                        if (diamonds != null && diamonds.hasEnough(cost))
                            ThemeDetailActivity.showDiamondConfirm(ThemeDetailActivity.this, cost, task);
                        else
                        {
                            if (PromotionStoreDialog.shouldShow(ThemeDetailActivity.this))
                            {
                                FragmentManager supportFragmentManager = getSupportFragmentManager();
                                DialogHelper.showStoreDialog(supportFragmentManager,
                                        "this@ThemeDetailActivity.supportFragmentManager", "purchase",
                                        supportFragmentManager, "promotion_store_dialog");
                            }
                            ToastHelper.Factory.makeText(ThemeDetailActivity.this, R.string.diamond_insufficient, 1).show();
                        }
                    }
                    else
                        ThemeDetailActivity.this.openPaintingTask(task, true);
                }
                else if (AdSwitch.enabled && !ThemeDetailActivity.this.hasShownEnterAd(task.getId(), false))
                {
                    if (AppFeatureFlags.feature21() && purchaseDialogEnabled)
                    {
                        if (ThemeDetailActivity.this.hasShownEnterAd(task.getId(), false))
                        {
                            if (task.getExecuteStatus() != ExecuteStatus.Processing)
                            {
                                ThemeDetailActivity.this.showTaskPurchaseDialog(task);
                                throw null;
                            }
                            ThemeDetailActivity.this.openPaintingTask(task, false);
                        }
                        else
                            ThemeDetailActivity.unlockTaskByAd(ThemeDetailActivity.this, task);
                    }
                    else
                    {
                        // A Processing task goes through unlockTaskByAd, which still opens it
                        // directly when no ad is due for its placement.
                        if (task.getExecuteStatus() != ExecuteStatus.Processing)
                        {
                            ThemeDetailActivity.this.showTaskPurchaseDialog(task);
                            throw null;
                        }
                        ThemeDetailActivity.unlockTaskByAd(ThemeDetailActivity.this, task);
                    }
                }
                else
                {
                    // Without an ad gate, a Processing task reopens with the reward flag set;
                    // other states go to the purchase dialog.
                    if (task.getExecuteStatus() != ExecuteStatus.Processing)
                    {
                        ThemeDetailActivity.this.showTaskPurchaseDialog(task);
                        throw null;
                    }
                    ThemeDetailActivity.this.openPaintingTask(task, true);
                }
                // 统计
                String id = getThemeId();
                Bundle bundle = new Bundle();
                bundle.putString("cardName", task.getId());
                bundle.putString("moduleName", id);
                bundle.putString("themeName", id);
                Analytics.AnalyticsEvent.logEvent(bundle, "Explorer_Image_onClick");
                Bundle bundle1 = new Bundle();
                bundle1.putString("from", "module");
                Analytics.AnalyticsEvent.logEvent(bundle1, "Image_onClick");
                Analytics.AnalyticsEvent.logImageClick(task.getId());
            }

            // Ids in processingTaskIds are only logged. The dialog is created with no extra
            // argument and made non-cancelable, so back presses and outside touches do not dismiss
            // it.
            public final void showTaskDetailDialog(String taskId)
            {
                if (processingTaskIds.contains(taskId))
                {
                    Logger2.log("Task ", taskId, " is in processing.", "ThemeDetailActivity");
                    return;
                }
                TaskDetailFragment fragment = TaskDetailFragment.Companion.newInstance(taskId, null);
                fragment.setCancelable(false);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                fragment.show(supportFragmentManager, "task_detail_dialog");
            }

            // Works like the activity's static helper of the same name: it logs, returns on a null
            // intent, runs the brand-safety ad-click check, and then starts the intent from the
            // given context.
            public static void startActivityWithSafeDk(Context context, Intent intent)
            {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                if (intent == null)
                {
                    return;
                }
                BrandSafetyUtils.detectAdClick(intent, "bolts");
                context.startActivity(intent);
            }

            // These adapter events are ignored on this screen.
            @Override
            public final void onRefresh()
            {
            }

            @Override
            public final void onLoadMore()
            {
            }

            @Override
            public final void onDismiss()
            {
            }

            @Override
            public final void onEmptyState(@NotNull PaintingTaskBrief brief)
            {
            }

            @Override
            public final void onTaskOpened()
            {
            }

            @Override
            public final void onRetry()
            {
            }
        };
    }

    /**
     * Called when scrolling stops. It finds the visible range and asks an ExhibitionAdapter to
     * prefetch video previews for it. A staggered grid takes the smallest first and the largest
     * last position over all spans: first positions [3, 2] and last positions [8, 9] give 2 to 9.
     * A grid uses only completely visible items. Any other manager, or a range containing -1, does
     * nothing.
     */
    public static final void reportVisibleItems(ThemeDetailActivity activity)
    {
        RecyclerView.LayoutManager layoutManager = activity.rvTaskList.getLayoutManager();
        int first;
        int last;
        if (layoutManager instanceof StaggeredGridLayoutManager)
        {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            Integer firstPosition = ArraysKt.minOrNull(manager.findFirstVisibleItemPositions(null));
            first = firstPosition != null ? firstPosition : -1;
            Integer lastPosition = ArraysKt.maxOrNull(manager.findLastVisibleItemPositions(null));
            last = lastPosition != null ? lastPosition : -1;
        }
        else if (layoutManager instanceof GridLayoutManager)
        {
            // GridLayoutManager extends LinearLayoutManager. Here only completely visible items
            // count, unlike the staggered branch, which also counts partly visible ones.
            LinearLayoutManager manager = (GridLayoutManager) layoutManager;
            first = manager.findFirstCompletelyVisibleItemPosition();
            last = manager.findLastCompletelyVisibleItemPosition();
        }
        else
        {
            last = -1;
            first = -1;
        }
        if (first != -1 && last != -1)
        {
            RecyclerView.Adapter adapter = activity.rvTaskList.getAdapter();
            if (adapter instanceof ExhibitionAdapter)
            {
                ((ExhibitionAdapter) adapter).prefetchVideoPreviews(first, last);
            }
        }
    }

    /**
     * Opens the task directly when no ad is due for its placement. Otherwise it records the
     * attempt. With no unlock image dialog, a ready ad and no ad ticket, it plays the ad through
     * unlockWithAd; in every other case it shows the RewardLoadingDialog with
     * PositionUnlockListener.
     */
    public static final void unlockTaskByAd(ThemeDetailActivity activity, PaintingTaskBrief brief)
    {
        String placement = activity.getUnlockAdPlacement(brief);
        if (!AdPlacementHelper.shouldShowAd(activity, placement, true))
        {
            activity.openPaintingTask(brief, true);
        }
        else
        {
            if (!RewardLoadingDialog.UnlockDialogHelper.isUnlockImageDialogEnabled(activity) && activity.isRewardAdReady()
                    && !activity.adTicketViewModel.hasTicket())
            {
                activity.reportUnlockAttempt(brief.getId());
                activity.unlockWithAd(brief);
                return;
            }
            activity.reportUnlockAttempt(brief.getId());
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            RewardLoadingDialog dialog = RewardLoadingDialog.UnlockDialogHelper.newInstance("unlock_pics");
            dialog.setListener(new PositionUnlockListener(activity, brief, supportFragmentManager));
            dialog.show(supportFragmentManager, "watch_ad_to_unlock");
        }
    }

    /**
     * Shows the confirm dialog for the cost. The charge and what follows it are left to
     * DiamondConfirmCallback, which is built from this activity, the cost and the brief.
     */
    public static final void showDiamondConfirm(ThemeDetailActivity activity, int cost, PaintingTaskBrief brief)
    {
        DiamondConfirmDialog dialog = DiamondConfirmDialog.newInstance(cost);
        dialog.onConfirmListener = new DiamondConfirmCallback(activity, cost, brief);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        dialog.show(supportFragmentManager, "diamond_confirm");
    }

    /**
     * Animated tasks always get the anim placement. Other tasks get the interstitial placement
     * when remote config enables interstitials, and the special-card placement otherwise. The same
     * string is used both to ask whether an ad is due and to mark one shown.
     */
    public final String getUnlockAdPlacement(PaintingTaskBrief brief)
    {
        if (brief.isAnimTask())
        {
            return "ad_unlock_anim";
        }
        if (FirebaseRemoteConfigManager.RemoteConfigSnapshot.current().isInterstitialEnabled())
        {
            return "ad_unlock_inter";
        }
        return "ad_special_card";
    }

    /**
     * Launcher.createIntent writes this extra, and onCreate finishes at once when it is null.
     */
    @Nullable
    public final String getThemeId()
    {
        return getIntent().getStringExtra("extra_theme_id");
    }

    /**
     * Does nothing but log when the id is in processingTaskIds. Otherwise it refreshes the task in
     * the view model and opens the jigsaw screen, the artwork detail screen when feature22 is on,
     * or the painting screen. Only the painting path stores pendingTaskId, which the paged
     * callbacks later match. With feature21, the purchase dialog enabled, the reward flag set and
     * a status other than Processing, it goes to showTaskPurchaseDialog instead.
     */
    public final void openPaintingTask(@NotNull PaintingTaskBrief task, boolean flagReward)
    {
        if (AppFeatureFlags.feature21() && purchaseDialogEnabled && flagReward
                && task.getExecuteStatus() != ExecuteStatus.Processing)
        {
            showTaskPurchaseDialog(task);
            throw null;
        }
        String id = task.getId();
        if (processingTaskIds.contains(id))
        {
            Logger2.log("Task ", id, " is in processing.", "ThemeDetailActivity");
        }
        else
        {
            TaskListViewModel2.refreshTask(model, task.getId());
            if (task.isJigsaw())
            {
                String jigsawId = task.getId();
                task.getJigsawIsLandscape();
                JigsawLauncher.launch(this, jigsawId, "theme_detail");
                throw null;
            }
            if (AppFeatureFlags.feature22())
            {
                // 跳转 Artwork detail页面
                String artworkId = task.getId();
                String themeId = getThemeId();
                ArtworkDetailLauncher.launch(this, artworkId, "theme_detail", themeId == null ? "" : themeId, "", "", "", "");
                throw null;
            }
            // 跳转 PaintingTask页面
            String theme = getThemeId();
            // A null theme id becomes an empty string, so the intent always carries a value.
            startActivityWithSafeDk(this, PaintingTaskActivity.createThemeIntent(this, task.getId(), "theme_detail",
                    theme == null ? "" : theme, null, null, null, null));
            pendingTaskId = id;
        }
    }

    /**
     * Without force, this returns false whenever rewarded ads are off, whatever is stored. With
     * force, it checks the stored set directly. Example: with rewarded ads off and the id stored,
     * an unforced call gives false and a forced call gives true.
     */
    public final boolean hasShownEnterAd(@NotNull String taskId, boolean force)
    {
        if (!AdConfig2.rewardedEnabled && !force)
        {
            return false;
        }
        return PrefsHelper.getStringSet(this, "prefTaskIdSetShownEnterAd").contains(taskId);
    }

    /**
     * With the unlock type enabled in AdManager, readiness comes from the reward ad manager's
     * unlock slot; otherwise it comes from AdManager's unlock locations.
     */
    public final boolean isRewardAdReady()
    {
        return AdManager.isEnabledFor("unlock") ? RewardAdManager.isReady("unlock")
                : AdManager.hasReadyAd(this, PaintingTaskListFragment.unlockAdLocations);
    }

    /**
     * Plays an unlock ad for a task. With the unlock type enabled and interstitials on, it shows a
     * ready unlock reward ad with an UnlockRewardRunnable listener. If that ad is not ready, it
     * loads it and waits in a RewardCountDownTimer behind the overlay. With interstitials off it
     * hands over to unlockWithRewardedVideo. With the unlock type disabled, AdManager shows an ad,
     * and the task opens only when a reward came before the dismissal.
     */
    public final void unlockWithAd(final PaintingTaskBrief task)
    {
        if (AdManager.isEnabledFor("unlock"))
        {
            if (FirebaseRemoteConfigManager.RemoteConfigSnapshot.from(this).isInterstitialEnabled())
            {
                // 使用视频广告
                UnlockRewardRunnable listener = new UnlockRewardRunnable(this, task, this);
                if (RewardAdManager.isReady("unlock"))
                {
                    RewardAdManager.instance.show(listener, "unlock", false);
                }
                else
                {
                    RewardAdManager.load(this, "unlock", false, 12);
                    long timeout = timeoutMillis;
                    long interval = timeout / 10;
                    (countDownTimer = new RewardCountDownTimer(this, listener, this, timeout, interval)).start();
                    setLoadingAdVisible(true);
                }
            }
            else
            {
                unlockWithRewardedVideo(this, task);
            }
        }
        else
        {
            AdManager.show(this, "unlock", unlockAdLocations, new AdCallbacks.AdListener()
            {
                // Set by onRewarded and read by onDismissed. A dismissal without a reward only
                // hides the overlay.
                public boolean rewarded;

                @Override
                public final void onDismissed()
                {
                    ThemeDetailActivity.this.setLoadingAdVisible(false);
                    if (rewarded)
                    {
                        // The placement is marked on dismissal, not on reward, so only a rewarded
                        // ad that was also dismissed counts for the placement.
                        AdPlacementHelper.markShown(ThemeDetailActivity.this.getUnlockAdPlacement(task));
                        ThemeDetailActivity.this.openPaintingTask(task, true);
                    }
                }

                @Override
                public final void onRewarded(int i, @Nullable String str)
                {
                    rewarded = true;
                    ThemeDetailActivity.this.markTaskAdShown(task.getId(), false);
                }
            });
        }
    }

    public final void reportUnlockAttempt(@NotNull String taskId)
    {
        ((PaintingTaskRepository.Tracker) null).recordTask(PaintingTaskRepository.instance, model.appContext, taskId);
    }

    /**
     * Listening is on only for a non-null, non-empty theme id.
     */
    public final void updateThemeLoadState()
    {
        String themeId = getThemeId();
        model.setListening(!TextUtils.isEmpty(themeId));
    }

    /**
     * Clears pendingUnlockBrief before opening it, so a second result cannot reopen the same
     * brief. Nothing happens when no brief is pending.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 104)
        {
            PaintingTaskBrief brief = pendingUnlockBrief;
            if (brief == null)
                return;
            pendingUnlockBrief = null;
            openPaintingTask(brief, true);
        }
    }

    /**
     * Binds views, colors, the list, the view models and their observers, then preloads the
     * continue ad and logs the page view. A null theme id finishes the activity before any layout
     * is set, so id is non-null below.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final String id = getThemeId();
        if (id == null)
        {
            finish();
            return;
        }
        setContentView(R.layout.activity_theme_datail);
        clContainer = (ViewGroup) findViewById(R.id.cl_container);
        longClickContainer = (ViewGroup) findViewById(R.id.long_click_container);
        notHighlightArea = findViewById(R.id.not_highlight_area);
        notHighlightAreaBody = findViewById(R.id.not_highlight_area_body);
        tvTitle = (AppCompatTextView) findViewById(R.id.tv_title);
        tvDescription = (AppCompatTextView) findViewById(R.id.tv_description);
        tvDuration = (AppCompatTextView) findViewById(R.id.tv_duration);
        ivDuration = (AppCompatImageView) findViewById(R.id.iv_duration);
        ivBanner = (AppCompatImageView) findViewById(R.id.iv_banner);
        ivGift = (AppCompatImageView) findViewById(R.id.iv_gift);
        tvReward = (AppCompatTextView) findViewById(R.id.tv_reward);
        clReward1 = (ConstraintLayout) findViewById(R.id.cl_reward_1);
        ivReward1 = (AppCompatImageView) findViewById(R.id.iv_reward_1);
        tvReward1 = (AppCompatTextView) findViewById(R.id.tv_reward_count_1);
        clReward2 = (ConstraintLayout) findViewById(R.id.cl_reward_2);
        ivReward2 = (AppCompatImageView) findViewById(R.id.iv_reward_2);
        tvReward2 = (AppCompatTextView) findViewById(R.id.tv_reward_count_2);
        // The description uses the title color at 0x99 alpha, about 60 percent opacity, in both
        // themes.
        if (isDarkTheme)
        {
            tvTitle.setTextColor(Color.WHITE);
            tvDescription.setTextColor(Color.parseColor("#99FFFFFF"));
            tvDuration.setTextColor(Color.WHITE);
            ivDuration.setImageResource(R.drawable.ic_theme_clock_dark);
            clReward1.setBackgroundResource(R.drawable.bg_theme_reward_dark);
            clReward2.setBackgroundResource(R.drawable.bg_theme_reward_dark);
            tvReward1.setTextColor(getColorStateList(R.color.theme_reward_test_color_dark));
            tvReward2.setTextColor(getColorStateList(R.color.theme_reward_test_color_dark));
        }
        else
        {
            tvTitle.setTextColor(Color.BLACK);
            tvDescription.setTextColor(Color.parseColor("#99000000"));
            tvDuration.setTextColor(Color.BLACK);
            ivDuration.setImageResource(R.drawable.ic_theme_clock_light);
            clReward1.setBackgroundResource(R.drawable.bg_theme_reward_light);
            clReward2.setBackgroundResource(R.drawable.bg_theme_reward_light);
            tvReward1.setTextColor(getColorStateList(R.color.theme_reward_test_color_light));
            tvReward2.setTextColor(getColorStateList(R.color.theme_reward_test_color_light));
        }
        rvTaskList = (RecyclerView) findViewById(R.id.task_list);

        // The adapter receives the theme id, this activity and the collect switch. Its listener is
        // set before it is attached to the list.
        ExhibitionAdapter adapter = PaintingTaskAdapterFactory.create(getApplicationContext(), 0, getThemeId(), this,
                AdConfig2.enableCollect);
        paintingTaskAdapter = adapter;
        adapter.listener = taskClickListener;
        // The adapter builds its own layout manager, which reportVisibleItems later tests for
        // staggered or grid type.
        RecyclerView.LayoutManager manager = adapter.createLayoutManager(adapter, true, false);
        rvTaskList.setLayoutManager(manager);
        rvTaskList.setAdapter(paintingTaskAdapter);
        Resources resources = getResources();
        rvTaskList.addItemDecoration(paintingTaskAdapter.createItemDecoration(resources));
        // Prefetching runs only when scrolling settles to idle, not on every scroll step.
        rvTaskList.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public final void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    ThemeDetailActivity.reportVisibleItems(ThemeDetailActivity.this);
                }
            }
        });

        Application application = getApplication();
        TaskListViewModelFactory themeFactory = new TaskListViewModelFactory(application, id, 1);
        ViewModelStore viewModelStore = getViewModelStore();
        model = new ViewModelProvider(viewModelStore, themeFactory).get(TaskListViewModel2.class);
        // Because id is non-null here, only an empty string takes the paged-task branch. A
        // non-empty id observes the current value of taskFlow, cast to MutableLiveData.
        if (!TextUtils.isEmpty(id))
        {
            ((MutableLiveData) model.taskFlow.getValue()).observe(this, new TaskObserver(2, this, id));
        }
        else
        {
            model.getPagedTasks().observe(this, new UnlockObserver(this, 0));
        }

        RewardViewModelFactory rewardFactory = new RewardViewModelFactory(getApplication());
        ViewModelStore rewardStore = getViewModelStore();
        rewardViewModel = new ViewModelProvider(rewardStore, rewardFactory).get(RewardViewModel.class);
        rewardViewModel.getData().observe(this, new RewardObserver(this, 0));
        // 钻石
        DiamondViewModelFactory diamondFactory = new DiamondViewModelFactory(getApplication());
        // Both of these use the ViewModelProvider(activity, factory) form, so they belong to this
        // activity's store and outlive configuration changes.
        diamondViewModel = new ViewModelProvider(this, diamondFactory).get(DiamondViewModel.class);
        AdTicketViewModelFactory ticketFactory = new AdTicketViewModelFactory(getApplication());
        adTicketViewModel = new ViewModelProvider(this, ticketFactory).get(AdTicketViewModel.class);
        // Each new execute state refreshes the task whose id it carries; the emitted value is cast
        // to ExecuteState.
        new ViewModelProvider(this).get(StateViewModel.class).liveData.observe(this, state -> TaskListViewModel2.refreshTask(model, ((ExecuteState) state).id));

        ((AppCompatImageView) findViewById(R.id.iv_back)).setOnClickListener(new ClickDispatcher2(this, 20));
        loadingView = (ProgressBar) findViewById(R.id.loading);
        emptyView = findViewById(R.id.empty);
        loadingAdView = (LoadingView) findViewById(R.id.loading_ad);
        collectAnimation = (ItemClickCollectView) findViewById(R.id.collect_view);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        // Pull-to-refresh is available only while the layout is enabled: showEmptyState enables it
        // and showLoadedState disables it.
        swipeLayout.setOnRefreshListener(new RefreshAction(this, 24));
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        // Fills the header from a Theme and rebuilds the reward list. The list depends on whether
        // the user is not VIP, whether there is no ad ticket, and whether an active card event is
        // collecting. The banner loads only while the activity is alive.
        final class ThemeInfoBinder extends Lambda implements Function1
        {
            public ThemeInfoBinder()
            {
                super(1);
            }

            @Override
            public final Object invoke(Object o)
            {
                Theme theme = (Theme) o;
                tvTitle.setText(theme.getTitle());
                tvDescription.setText(theme.getDescription());
                tvDuration.setText(theme.getDisplayDuration());
                boolean isVip = mBillingViewModel.isVip();
                // ticketState may be null before its first value, which counts as having no
                // ticket.
                Boolean ticket = (Boolean) adTicketViewModel.ticketState.getValue();
                boolean hasTicket = ticket == null ? Boolean.FALSE : ticket;
                CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                boolean collecting = activateEvent != null ? activateEvent.isEnableCollecting() : false;
                rewards = theme.getRewardList(!isVip, !hasTicket, collecting);
                bindRewards(rewards, isRewardAvailable);
                if (ViewUtils.isActivityAlive(ThemeDetailActivity.this))
                {
                    // Glide decodes the banner as a bitmap into a BannerTarget that holds this
                    // activity.
                    Glide.with(ThemeDetailActivity.this).asBitmap().load(theme.getBannerImage())
                            .into(new BannerTarget(ThemeDetailActivity.this));
                }
                return Unit.INSTANCE;
            }
        }
        // The binder is attached only for a non-null theme id; CallbackObserver passes each theme
        // emission to it.
        ThemeInfoBinder binder = new ThemeInfoBinder();
        String themeId = getThemeId();
        if (themeId != null)
        {
            TaskCollectViewModelFactory collectFactory = new TaskCollectViewModelFactory(getApplication(), themeId);
            new ViewModelProvider(this, collectFactory).get(TaskCollectViewModel.class).themeData
                    .observe(this, new CallbackObserver(binder));
        }
        // LiveData delivers to an observer only once the lifecycle reaches STARTED. So the theme
        // observer above cannot run before this assignment, which ThemeInfoBinder depends on.
        mBillingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        mBillingViewModel.vipData.observe(this, new UnlockObserver(this, 1));
        new ViewModelProvider(this).get(ThemeStateViewModel.class).getState().observe(this, new RewardObserver(this, 1));
        // Preloading the continue ad here lets onPositionPicked find it ready on a later tap.
        if (FirebaseRemoteConfigManager.RemoteConfigSnapshot.from(this).isContinueEnabled())
        {
            RewardAdManager.load(this, "continue", false, 12);
        }
        // A null theme id is logged as an empty key.
        Bundle bundle = new Bundle();
        String themeKey = getThemeId();
        bundle.putString("themeKey", themeKey == null ? "" : themeKey);
        Analytics.AnalyticsEvent.logEvent(bundle, "Theme_DetailPage_show");
    }

    /**
     * Cancelling the stored timer stops any later onTick or onFinish from showing an ad after
     * destruction.
     */
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        CountDownTimer timer = countDownTimer;
        if (timer != null)
            timer.cancel();
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        isResumed = false;
    }

    /**
     * ORs the immersive fullscreen flags into the current visibility on every resume, so other
     * flags stay. It then marks the activity resumed and reapplies theme loading when requested.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        int systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        isResumed = true;
        if (pendingThemeRefresh)
            updateThemeLoadState();
    }

    /**
     * Shared by all ad paths: shown while waiting, hidden when the ad shows, is dismissed or the
     * wait ends.
     */
    public final void setLoadingAdVisible(boolean visible)
    {
        loadingAdView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void showTaskPurchaseDialog(PaintingTaskBrief task)
    {
        getSupportFragmentManager();
        JigsawLauncher.showUnavailable(task);
        throw null;
    }

    /**
     * Enables pull-to-refresh so the user can retry. Clearing isRefreshing lets the next
     * showTaskList show the spinner.
     */
    public final void showEmptyState()
    {
        rvTaskList.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        swipeLayout.setRefreshing(false);
        swipeLayout.setEnabled(true);
        isRefreshing = false;
    }

    /**
     * A load started by pull-to-refresh shows only the swipe indicator, not the spinner.
     */
    public final void showTaskList()
    {
        rvTaskList.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        if (!isRefreshing)
        {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Final state of a load: list visible, spinner and empty view hidden, swipe indicator stopped
     * and pull-to-refresh disabled.
     */
    public final void showLoadedState()
    {
        rvTaskList.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
        swipeLayout.setEnabled(false);
        isRefreshing = false;
    }

    /**
     * Stores the task id in the shown-enter-ad set, saves it and starts a cloud backup of shared
     * preferences. An unforced call is skipped only when rewarded ads and the continue feature are
     * both off. With rewarded ads off and continue on, the id is still stored, and the forced
     * check in onPositionPicked finds it.
     */
    public final void markTaskAdShown(@NotNull String taskId, boolean force)
    {
        if (!AdConfig2.rewardedEnabled && !force)
        {
            if (!FirebaseRemoteConfigManager.RemoteConfigSnapshot.from(this).isContinueEnabled())
            {
                return;
            }
        }
        // The whole set is read, changed and written back. An id already present leaves it
        // unchanged, but it is still saved and backed up.
        HashSet set = PrefsHelper.getStringSet(this, "prefTaskIdSetShownEnterAd");
        set.add(taskId);
        // 存储本地
        PrefsHelper.putStringSet(this, "prefTaskIdSetShownEnterAd", set);
        // 数据备份
        CloudSaveManager.uploadWithDeviceDialog(this, "type_shared_preference");
    }

    /**
     * Hides the gift icon, label and both slots for an empty list; otherwise it fills up to two
     * slots. Slot one always shows its real count. Slot two shows a gift image and an unknown
     * count while rewards are disabled. Every slot's views are enabled only when rewardsEnabled is
     * true.
     */
    public final void bindRewards(List<ThemeReward> rewards, boolean rewardsEnabled)
    {
        if (rewards.isEmpty())
        {
            ivGift.setVisibility(View.GONE);
            tvReward.setVisibility(View.GONE);
            clReward1.setVisibility(View.GONE);
            clReward2.setVisibility(View.GONE);
        }
        else
        {
            ivGift.setVisibility(View.VISIBLE);
            tvReward.setVisibility(View.VISIBLE);
            // getOrNull returns null past the end, so a one-item list fills only slot one, and
            // slot two keeps its current visibility.
            ThemeReward reward = (ThemeReward) CollectionsKt.getOrNull(rewards, 0);
            if (reward != null)
            {
                clReward1.setVisibility(View.VISIBLE);
                // Type 2 uses the active card event's icon URL. With no event or no URL, the slot
                // keeps its previous image.
                if (reward.getRewardType() == 2)
                {
                    CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                    if (activateEvent != null)
                    {
                        String url = activateEvent.getTopGatherPropsIcon();
                        if (url != null)
                        {
                            AppCompatImageView icon = ivReward1;
                            if (ViewUtils.isActivityAlive(this))
                            {
                                Glide.with(this).asBitmap().load(url).into(new IconTarget(icon, rewardsEnabled));
                            }
                        }
                    }
                }
                else
                {
                    int rewardType = reward.getRewardType();
                    // Type 0 maps to the hint icon, type 1 to the ad ticket icon, and any other
                    // value to resource 0, which clears the image.
                    ivReward1.setImageResource(rewardType != 0
                            ? rewardType != 1 ? 0 : R.drawable.ic_ad_ticket_select
                            : R.drawable.ic_hint_select);
                }
                int rewardCount = reward.getRewardCount();
                tvReward1.setText(getString(R.string.multiply_n, Integer.valueOf(rewardCount)));
                clReward1.setEnabled(rewardsEnabled);
                ivReward1.setEnabled(rewardsEnabled);
                tvReward1.setEnabled(rewardsEnabled);
            }

            ThemeReward reward1 = (ThemeReward) CollectionsKt.getOrNull(rewards, 1);
            if (reward1 != null)
            {
                clReward2.setVisibility(View.VISIBLE);
                // While rewards are disabled, slot two shows the gift image whatever the reward
                // type.
                if (!rewardsEnabled)
                {
                    ivReward2.setImageResource(R.drawable.ic_theme_reward_gift);
                }
                else if (reward1.getRewardType() == 2)
                {
                    CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                    if (activateEvent != null)
                    {
                        String url = activateEvent.getTopGatherPropsIcon();
                        if (url != null)
                        {
                            AppCompatImageView icon = ivReward2;
                            if (ViewUtils.isActivityAlive(this))
                            {
                                Glide.with(this).asBitmap().load(url).into(new IconTarget(icon, rewardsEnabled));
                            }
                        }
                    }
                }
                else
                {
                    int rewardType = reward1.getRewardType();
                    ivReward2.setImageResource(rewardType != 0
                            ? rewardType != 1 ? 0 : R.drawable.ic_ad_ticket_select
                            : R.drawable.ic_hint_select);
                }
                int rewardCount = reward1.getRewardCount();
                tvReward2.setText(rewardsEnabled
                        ? getString(R.string.multiply_n, Integer.valueOf(rewardCount))
                        : getString(R.string.multiply_unknown));
                clReward2.setEnabled(rewardsEnabled);
                ivReward2.setEnabled(rewardsEnabled);
                tvReward2.setEnabled(rewardsEnabled);
            }
        }
        // While rewards are enabled and this theme id is not in prefThemeRewardIdSet, the call
        // records the id there and opens ThemeRewardActivity, so it opens once for a theme.
        if (rewardsEnabled)
        {
            HashSet set = PrefsHelper.getStringSet(this, "prefThemeRewardIdSet");
            // A null theme id skips both the save and the launch.
            String themeId = getThemeId();
            if (themeId != null && set.add(themeId))
            {
                PrefsHelper.putStringSet(this, "prefThemeRewardIdSet", set);
                Intent intent = new Intent(this, ThemeRewardActivity.class);
                intent.putExtra("extra_theme_id", themeId);
                startActivityWithSafeDk(this, intent);
            }
        }
    }

    /**
     * Shows the unlock reward ad and opens the task only after a rewarded dismissal. A ready ad is
     * shown at once. Otherwise loading starts and a countdown of timeoutMillis checks every tenth
     * of it. The ad shows on the first tick that finds it ready. At the end, a resumed activity
     * either shows it or, if it is still not ready, shows a failure toast and logs an error event.
     */
    public final void unlockWithRewardedVideo(@NotNull final Activity activity, @NotNull final PaintingTaskBrief task)
    {
        // BooleanHolder carries the reward flag from onRewarded to onDismissed inside the
        // anonymous listener.
        final BooleanHolder rewarded = new BooleanHolder();
        AdCallbacks.AdListener listener = new AdCallbacks.AdListener()
        {
            @Override
            public final void onDismissed()
            {
                ThemeDetailActivity.this.setLoadingAdVisible(false);
                // Every dismissal starts loading the next unlock ad, rewarded or not.
                RewardAdManager.load(activity, "unlock", false, 12);
                if (rewarded.value)
                {
                    ThemeDetailActivity.this.openPaintingTask(task, true);
                }
            }

            @Override
            public final void onRewarded(int i, @Nullable String s)
            {
                rewarded.value = true;
                ThemeDetailActivity.this.markTaskAdShown(task.getId(), false);
                AdPlacementHelper.markShown(ThemeDetailActivity.this.getUnlockAdPlacement(task));
            }

            @Override
            public final void onShown()
            {
                Analytics.AnalyticsEvent.logAdShown("theme_pic");
            }
        };
        if (RewardAdManager.isReady("unlock"))
        {
            RewardAdManager.setListener(listener, "unlock");
            RewardAdManager.show("unlock", false, 6);
            Analytics.AnalyticsEvent.logSimpleEvent(Analytics.instance, "RewardVideo_SpecialCard_show");
        }
        else
        {
            RewardAdManager.load(activity, "unlock", false, 12);
            // The listener is attached during loading, so the ad the timer shows later reports to
            // it.
            RewardAdManager.setListener(listener, "unlock");
            long timeout = timeoutMillis;
            long interval = timeout / 10;
            (countDownTimer = new CountDownTimer(timeout, interval)
            {
                // Runs after the full wait when no tick has shown the ad. The overlay is hidden
                // first, so even an early return leaves the screen usable.
                @Override
                public final void onFinish()
                {
                    ThemeDetailActivity.this.setLoadingAdVisible(false);
                    if (!ThemeDetailActivity.this.isResumed)
                        return;
                    if (RewardAdManager.isReady("unlock"))
                    {
                        RewardAdManager.show("unlock", false, 6);
                        Analytics.AnalyticsEvent.logSimpleEvent(Analytics.instance, "RewardVideo_SpecialCard_show");
                    }
                    else
                    {
                        ToastHelper.Factory.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
                        Bundle bundle = HashUtils.bundleOf("type", "Ad is not ready");
                        Analytics.AnalyticsEvent.logEvent(bundle, "ErrorMessage_onCreate");
                    }
                    cancel();
                }

                // Any tick that finds the ad ready shows it, hides the overlay and cancels the
                // timer, so neither later ticks nor onFinish run.
                @Override
                public final void onTick(long millisUntilFinished)
                {
                    if (ThemeDetailActivity.this.isResumed && RewardAdManager.isReady("unlock"))
                    {
                        cancel();
                    }
                    if (RewardAdManager.isReady("unlock"))
                    {
                        RewardAdManager.show("unlock", false, 6);
                        Analytics.AnalyticsEvent.logSimpleEvent(Analytics.instance, "RewardVideo_SpecialCard_show");
                        ThemeDetailActivity.this.setLoadingAdVisible(false);
                        cancel();
                    }
                }
            }).start();
            setLoadingAdVisible(true);
        }
    }

    /**
     * Same waiting scheme as unlockWithRewardedVideo, but through AdManager, with analytics for
     * request, show, finish and close outcomes. Readiness is checked on
     * PaintingTaskListFragment.unlockAdLocations, while ads are shown with this class's
     * unlockAdLocations. activity is cast to ThemeDetailActivity at the start, so any other
     * activity fails with ClassCastException.
     */
    public final void unlockWithInterstitialAd(@NotNull final Activity activity, @NotNull final PaintingTaskBrief task)
    {
        final BooleanHolder rewarded = new BooleanHolder();
        final ThemeDetailActivity host = (ThemeDetailActivity) activity;
        final AdCallbacks.AdListener listener = new AdCallbacks.AdListener()
        {
            @Override
            public final void onDismissed()
            {
                ThemeDetailActivity.this.setLoadingAdVisible(false);
                AdManager.load(AdManager.instance, host, "unlock", PaintingTaskListFragment.unlockAdLocations);
                // Every dismissal reloads the unlock ad. The task opens and the rewarded close
                // event is logged only when onRewarded ran first.
                if (rewarded.value)
                {
                    ThemeDetailActivity.this.openPaintingTask(task, true);
                    Bundle bundle = HashUtils.bundleOf("adType", "admob");
                    Analytics.AnalyticsEvent.logEvent(bundle, "RV_SpecialCard_Close_Rewarded");
                }
                else
                {
                    Bundle bundle = HashUtils.bundleOf("adType", "admob");
                    Analytics.AnalyticsEvent.logEvent(bundle, "RV_SpecialCard_Close_No_Rewarded");
                }
            }

            // Failed and successful loads share one event name and are told apart by the result
            // value.
            @Override
            public final void onFailed(@Nullable String s)
            {
                Bundle bundle = BundleKt.bundleOf(new Pair<>("result", "fail"),
                        new Pair<>("adType", "admob"));
                Analytics.AnalyticsEvent.logEvent(bundle, "RV_SpecialCard_Request");
            }

            @Override
            public final void onLoaded(@Nullable Object any)
            {
                Bundle bundle = BundleKt.bundleOf(new Pair<>("result", "success"),
                        new Pair<>("adType", "admob"));
                Analytics.AnalyticsEvent.logEvent(bundle, "RV_SpecialCard_Request");
            }

            @Override
            public final void onRewarded(int i, @Nullable String s)
            {
                rewarded.value = true;
                ThemeDetailActivity.this.markTaskAdShown(task.getId(), false);
                AdPlacementHelper.markShown(ThemeDetailActivity.this.getUnlockAdPlacement(task));
                Bundle bundle = HashUtils.bundleOf("adType", "admob");
                Analytics.AnalyticsEvent.logEvent(bundle, "RV_SpecialCard_Finish");
            }

            @Override
            public final void onShown()
            {
                Bundle bundle = HashUtils.bundleOf("adType", "admob");
                Analytics.AnalyticsEvent.logEvent(bundle, "RV_SpecialCard_Show");
                Analytics.AnalyticsEvent.logAdShown("theme_pic");
            }
        };
        if (AdManager.hasReadyAd(this, PaintingTaskListFragment.unlockAdLocations))
        {
            AdManager.show(activity, "unlock", ThemeDetailActivity.unlockAdLocations, listener);
            Analytics.AnalyticsEvent.logSimpleEvent(Analytics.instance, "RewardVideo_SpecialCard_show");
        }
        else
        {
            AdManager.load(AdManager.instance, activity, "unlock", PaintingTaskListFragment.unlockAdLocations);
            ((AdCallbacks.AdLoader) null).instance.preload(activity,
                    AdManager.getAdUnitId("admob_native_ad_enter_detail_sepcial"), false);
            // With 7000 ms this waits up to seven seconds, checking about every 700 ms, and keeps
            // the overlay visible meanwhile.
            long timeout = timeoutMillis;
            long interval = timeout / 10;
            (countDownTimer = new CountDownTimer(timeout, interval)
            {
                @Override
                public final void onFinish()
                {
                    ThemeDetailActivity.this.setLoadingAdVisible(false);
                    // After the full wait, the ad is shown only while the activity is resumed; a
                    // paused activity just loses the overlay.
                    if (!ThemeDetailActivity.this.isResumed)
                        return;
                    if (AdManager.hasReadyAd(host, PaintingTaskListFragment.unlockAdLocations))
                    {
                        AdManager.show(host, "unlock", ThemeDetailActivity.unlockAdLocations, listener);
                        Analytics.AnalyticsEvent.logSimpleEvent(Analytics.instance, "RewardVideo_SpecialCard_show");
                    }
                    else
                    {
                        ToastHelper.Factory.makeText(host, R.string.toast_message_unlock_fail, 0).show();
                        Bundle bundle = HashUtils.bundleOf("type", "Ad is not ready");
                        Analytics.AnalyticsEvent.logEvent(bundle, "ErrorMessage_onCreate");
                    }
                    cancel();
                }

                // A ready ad is shown on the first tick that finds it, and the timer is then
                // cancelled so onFinish does not show it again.
                @Override
                public final void onTick(long millisUntilFinished)
                {
                    if (ThemeDetailActivity.this.isResumed)
                    {
                        if (AdManager.hasReadyAd(host, PaintingTaskListFragment.unlockAdLocations))
                        {
                            cancel();
                        }
                    }
                    if (AdManager.hasReadyAd(host, PaintingTaskListFragment.unlockAdLocations))
                    {
                        AdManager.show(host, "unlock", ThemeDetailActivity.unlockAdLocations, listener);
                        Analytics.AnalyticsEvent.logSimpleEvent(Analytics.instance, "RewardVideo_SpecialCard_show");
                        ThemeDetailActivity.this.setLoadingAdVisible(false);
                        cancel();
                    }
                }
            }).start();
            setLoadingAdVisible(true);
        }
    }

    /**
     * Logs the call, ignores a null intent, runs the brand-safety ad-click check on the intent,
     * then starts it from the given context. Launches in this class use this helper or its copy
     * inside taskClickListener.
     */
    public static void startActivityWithSafeDk(Context context, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
        {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    /**
     * Each touch is reported to the touch detector first, and then dispatched normally with the
     * platform's result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent me)
    {
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }

    /**
     * Builds the intent this activity needs. The theme id goes into the extra that getThemeId
     * reads, and an intent without that extra makes onCreate finish immediately.
     */
    public static final class Launcher
    {
        @NotNull
        public static Intent createIntent(@NotNull Context context, @NotNull String themeId)
        {
            Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra("extra_theme_id", themeId);
            return intent;
        }
    }
}
