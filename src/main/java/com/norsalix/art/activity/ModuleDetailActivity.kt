/*
 * Shows the tasks of one module or theme in a grid and routes each tap to a task screen, a diamond
 * purchase or a rewarded-ad unlock. onCreate reads the launching intent's extras to pick the
 * layout, adapter and grid span rules, then wires the view models. Task lists arrive through
 * LiveData; each emission fills the adapter and rebuilds diamondPriceEntries, which refreshPrices
 * combines with unlockTaskInfos and isVip to fill the bottom purchase bars. taskClickListener
 * picks a path per task and most paths end in openTask. Ad waits share countDownTimer and
 * isResumed: a timer polls for a ready ad for up to unlockTimeoutMillis, and onDestroy cancels it.
 */
package com.norsalix.art.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import com.ixvonix.lib.Resource
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.ixvonix.lib.ViewUtils as ActivityUtils
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.AdPlacementHelper as AdFrequencyController
import com.ixvonix.lib.AdManager
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.AdLocation as AdUnitInfo
import com.ixvonix.lib.AdLocations as AdUnitProvider
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AppFeatureFlags
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.CloudSaveManager
import com.ixvonix.lib.DailyDetailAdapter
import com.ixvonix.lib.DatabaseHolder
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.DesignerTaskAdapter
import com.ixvonix.lib.DiamondConfirmListener
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.DiamondViewModelFactory
import com.ixvonix.lib.DensityUtils as DimenUtils
import com.ixvonix.lib.GridSpacingItemDecoration
import com.ixvonix.lib.Logger2 as LogUtils
import com.ixvonix.lib.ModuleTaskAdapter
import com.ixvonix.lib.ExhibitionAdapter as PaintingTaskListAdapter
import com.ixvonix.lib.PaintingTaskRepository
import com.ixvonix.lib.PrefsHelper
import com.ixvonix.lib.PriceViewModel
import com.ixvonix.lib.PriceViewModelFactory
import com.ixvonix.lib.RewardAdManager as RewardAdLoader
import com.ixvonix.lib.RewardAdManager
import com.ixvonix.lib.StateViewModel
import com.ixvonix.lib.TaskLauncher
import com.ixvonix.lib.TaskListViewModel2
import com.ixvonix.lib.TaskListViewModelFactory
import com.ixvonix.lib.ToastHelper as ToastUtils
import com.ixvonix.lib.UnlockAdCountDownTimer
import com.ixvonix.lib.UnlockAdListener
import com.paint.by.number.pixel.art.coloring.pages.R
import com.norsalix.art.activity.fragment.DiamondConfirmDialog
import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import com.norsalix.art.activity.fragment.PromotionStoreDialog
import com.norsalix.art.activity.fragment.TaskDetailFragment
import com.ixvonix.lib.TaskPreviewDialog
import com.norsalix.art.activity.fragment.WatchAdUnlockDialog
import com.ixvonix.lib.AdManager as AdHelper
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.Module
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.ItemClickCollectView
import com.norsalix.art.view.LoadingView
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger

/**
 * The views are bound in onCreate, some after the LiveData observers are registered. Those
 * observers receive values only once the activity is started, so by then every view that
 * refreshPrices and the state helpers touch is bound.
 */
class ModuleDetailActivity : BaseActivity() {
    lateinit var clBuyNonSubscribeGetPremium: ConstraintLayout
    lateinit var clBuyNonSubscribeBuy: ConstraintLayout
    lateinit var tvNonSubscribePremiumPrice: AppCompatTextView
    lateinit var tvNonSubscribePrice: AppCompatTextView
    lateinit var paintingTaskAdapter: PaintingTaskListAdapter
    lateinit var collectAnimation: ItemClickCollectView
    lateinit var longClickContainer: ViewGroup
    lateinit var model: TaskListViewModel2
    lateinit var priceViewModel: PriceViewModel
    var diamondViewModel: DiamondViewModel? = null
    lateinit var adTicketViewModel: AdTicketViewModel
    lateinit var billingViewModel: BillingViewModel
    lateinit var unlockTaskViewModel: com.ixvonix.lib.UnlockTaskViewModel
    var isLoading: Boolean = false
    /**
     * Renaming the JVM getter stops this property's getter from clashing with the platform
     * Activity's own final isResumed() method. onResume sets the flag, onPause clears it, and the
     * ad timers read it to avoid showing a toast or an ad while the screen is in the background.
     */
    @get:JvmName("isResumedFlag")
    var isResumed = false
    /**
     * Holds the ad-wait timer started last by unlockTask, showRewardVideoUnlock or
     * showAdmobUnlock. onDestroy cancels only the timer referenced here.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * onActivityResult opens this task when a result with request code 104 and RESULT_OK arrives.
     * The field is cleared before the task opens, so a second matching result finds null and does
     * nothing.
     */
    var pendingTask: PaintingTaskBrief? = null
    /**
     * Mirrors billingViewModel.premiumState and is false for null. It halves the price in
     * handleDiamondClick and decides which purchase bar refreshPrices shows.
     */
    var isVip: Boolean = false
    var lastUnlockTask: PaintingTaskBrief? = null
    /**
     * Sum of the prices of loaded priced tasks that have not been unlocked, recomputed on every
     * refreshPrices call.
     */
    var totalDiamondPrice: Int = 0
    var isDataLoaded: Boolean = false
    /**
     * Pull-to-refresh sets this to true so that showLoadingState leaves the centre spinner hidden
     * while the swipe indicator is already spinning. showEmptyState and hideLoadingState reset it
     * to false.
     */
    var isLoadingDone: Boolean = false
    lateinit var swipeLayout: SwipeRefreshLayout
    lateinit var clContainer: ViewGroup
    /**
     * The nullable views are looked up in whichever of the three layouts was set, and every use
     * goes through a safe call, so a layout without them still works.
     */
    var notHighlightArea: View? = null
    var notHighlightAreaBody: View? = null
    var titleDivider: View? = null
    var tvModuleDate: AppCompatTextView? = null
    lateinit var rvTaskList: RecyclerView
    var ivDesignerImage: AppCompatImageView? = null
    var tvDesignerName: AppCompatTextView? = null
    var tvDesignerInfo: AppCompatTextView? = null
    var clFollowButton: ConstraintLayout? = null
    lateinit var clDiamondContainer: ConstraintLayout
    lateinit var tvDiamondCount: AppCompatTextView
    lateinit var loadingView: ProgressBar
    lateinit var emptyView: View
    lateinit var loadingAdView: LoadingView
    lateinit var clBuySubscribe: ConstraintLayout
    lateinit var tvSubscribePrice: AppCompatTextView
    lateinit var tvSubscribeOriginalPrice: AppCompatTextView
    lateinit var clBuyNonSubscribe: ConstraintLayout

    /**
     * A task id in this set makes showTaskDetail and openTask log a message and return without
     * opening anything. As a set, it ignores duplicate ids.
     */
    val processingTaskIds = LinkedHashSet<String>()
    /**
     * Latest list from priceViewModel. A task id that appears here counts as already paid: the
     * click handlers open the task directly, and refreshPrices leaves its price out of the total.
     */
    var unlockTaskInfos: List<UnlockTaskInfo> = ArrayList()
    /**
     * Pairs of task id and diamond price, taken from the current list emission and holding only
     * tasks whose price is above zero. The list is rebuilt on each emission, so it always matches
     * the list on screen.
     */
    var diamondPriceEntries = ArrayList<Pair<String, Int>>()

    /**
     * Both ad-wait timers run for this long and tick every tenth of it, 700 ms. Ad readiness is
     * therefore polled about ten times before onFinish gives up.
     */
    val unlockTimeoutMillis = 7_000L
    /**
     * Always true, so the lite-mode conditions that include it depend only on their other terms.
     */
    val isRecheckEnabled = true
    val taskHandler = ModuleDetailTaskHandler()

    /**
     * Handles clicks and gestures on the task items of the list.
     */
    val taskClickListener: PaintingTaskListAdapter.TaskActionCallback = object : PaintingTaskListAdapter.TaskActionCallback {
        // A call with show false and null views, as the preview dialog's destroy observer makes,
        // clears the highlight and hides the body overlay.
        override fun onPreviewToggled(show: Boolean, preview: View?, content: View?) {
            TaskPreviewDialog.updateHighlight(
                show, preview, content,
                rvTaskList, notHighlightArea, longClickContainer
            )
            notHighlightAreaBody?.visibility = if (show) View.VISIBLE else View.GONE
        }

        // Centres a 52 dp burst animation on the touch point, then shifts it 13 dp right and down.
        // Worked example: if dpToPx(52) gives 104 and dpToPx(13) gives 26, the half-size is 52, so
        // a tap at (300, 400) places the view at (274, 374).
        fun onCollectClick(x: Float, y: Float) {
            val size = DimenUtils.dpToPx(52.0f).toInt()
            val parent = collectAnimation.parent
            // The params class is matched to the parent's type so the parent receives params of
            // its own kind. A parent of any other type gets plain ViewGroup params.
            collectAnimation.layoutParams = when (parent) {
                is ConstraintLayout -> ConstraintLayout.LayoutParams(size, size)
                is CoordinatorLayout -> CoordinatorLayout.LayoutParams(size, size)
                else -> ViewGroup.LayoutParams(size, size)
            }
            val half = (size / 2).toFloat()
            collectAnimation.x = x - half + DimenUtils.dpToPx(13.0f).toInt()
            collectAnimation.y = y - half + DimenUtils.dpToPx(13.0f).toInt()
            collectAnimation.visibility = View.VISIBLE
            collectAnimation.rewind()
            collectAnimation.playBurst()
            // A Handler built without arguments uses the calling thread's looper, here the main
            // thread, and hides the burst 500 ms after it starts.
            Handler().postDelayed({
                collectAnimation.visibility = View.GONE
            }, 500L)
        }

        // The preview dialog is anchored at the screen location r. This same listener is set as
        // its callback, so actions taken inside the preview come back through the routing below.
        override fun onCollageReady(
            r: IntArray, t: PaintingTaskBrief,
            position: Int, isPrivateTheme: Boolean, bitmap: Bitmap, showPromotion: Boolean
        ) {
            val fragmentManager = supportFragmentManager
            val f = TaskPreviewDialog.newInstance(showPromotion)
            f.anchorLocation = r
            f.loadImagePreview(t, position, isPrivateTheme)
            f.callback = this@ModuleDetailActivity.taskClickListener
            f.showThemeModule(bitmap)
            // When the dialog is destroyed, however it was closed, the highlight is cleared and
            // the list becomes fully visible again.
            f.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    onPreviewToggled(false, null, null)
                }
            })
            f.show(fragmentManager, "")
        }

        // Only a checked task triggers a refresh of that task in the model; unchecking does
        // nothing here.
        override fun onTaskChecked(task: PaintingTaskBrief, checked: Boolean) {
            if (checked) {
                TaskListViewModel2.refreshTask(model, task.id)
            }
        }

        override fun onLongPress(point: Point, brief: PaintingTaskBrief) {
            PaintingTaskListAdapter.TaskActionCallback.Defaults.handleTaskPoint(brief, point)
        }

        // The branch order sets precedence. A Done task always opens its detail, even if it is
        // priced. A premium user opens tasks for which isCertainTask("Halloween") holds without
        // paying. Priced tasks come next, then ad gating, and everything else opens directly.
        // Example: a Done task with diamondPrice 30 shows its detail and is never charged.
        override fun onPositionPicked(i: Int, c: PaintingTaskBrief) {
            when {
                c.executeStatus == ExecuteStatus.Done -> {
                    showTaskDetail(c.id)
                }

                c.isCertainTask("Halloween") && billingViewModel.isPremium() -> {
                    openTask(c, true)
                }

                c.diamondPrice > 0 -> {
                    // An entry for this id means the diamonds were already spent, so the task
                    // opens without a second charge.
                    val isUnlocked = unlockTaskInfos.any { it.taskId == c.id }
                    if (isUnlocked) {
                        openTask(c, true)
                    } else {
                        handleDiamondClick(c)
                    }
                }

                // isTaskShownEnterAd without force returns false whenever enter-ad recording is
                // off. In that case every unpriced, unfinished task reaches this branch while ads
                // are enabled.
                AdConfig2.enabled && !isTaskShownEnterAd(c.id, false) -> {
                    // For subScript 6, when ads are on and nothing is purchased, the promotion
                    // screen starts instead. The task itself is not opened in this branch.
                    if (c.subScript == 6 && AdConfig2.enabled && !AdConfig2.isPurchased) {
                        val i = ChristmasPromotionActivity.newIntent(
                            this@ModuleDetailActivity, false,
                            "4.99usd_week", null, "vip"
                        )
                        startActivityWithBrandSafety(this@ModuleDetailActivity, i)
                    } else if (FirebaseRemoteConfigManager.getInstance(this@ModuleDetailActivity).isContinueAdEnabled()
                        && isTaskShownEnterAd(c.id, true)
                    ) {
                        if (RewardAdManager.isReady("continue")) {
                            RewardAdManager.show(ContinueAdListener(this@ModuleDetailActivity, c), "continue", false)
                        } else {
                            openTask(c, true)
                        }
                    } else {
                        // The frequency controller decides per placement whether an ad is due now.
                        // If none is due, the task opens at no cost.
                        val placement = adPlacementFor(c)
                        if (!AdFrequencyController.isAdRequired(this@ModuleDetailActivity, placement, true)) {
                            openTask(c, true)
                        } else if (!WatchAdUnlockDialog.isDialogRequired(this@ModuleDetailActivity) &&
                            isUnlockAdAvailable() && !adTicketViewModel.hasAdTicket()
                        ) {
                            logUnlockClick(c.id)
                            // The mediation setting for the unlock slot decides which of the two
                            // reward flows runs; both open the task only after a reward.
                            if (AdHelper.usesMediation("unlock")) {
                                showRewardVideoUnlock(this@ModuleDetailActivity, c)
                            } else {
                                showAdmobUnlock(this@ModuleDetailActivity, c)
                            }
                        } else {
                            logUnlockClick(c.id)
                            val fragmentManager = supportFragmentManager
                            // The dialog's listener receives the task and the fragment manager, so
                            // the unlock can continue after the user agrees to watch.
                            val dialog = WatchAdUnlockDialog.newInstance("unlock_pics")
                            dialog.onWatchListener =
                                TaskUnlockDialogListener(this@ModuleDetailActivity, c, fragmentManager)
                            dialog.show(fragmentManager, "watch_ad_to_unlock")
                        }
                    }
                }

                else -> {
                    openTask(c, true)
                }
            }
            // The click is logged after any branch, including the branches that show a dialog or a
            // promotion instead of opening the task.
            logTaskClick(c)
        }

        // Follows the same order as onPositionPicked, without the subScript and Halloween cases. A
        // priced task that is already Processing opens instead of being charged again.
        override fun onSlotClicked(i: Int, c: PaintingTaskBrief) {
            when {
                c.executeStatus == ExecuteStatus.Done -> {
                    showTaskDetail(c.id)
                }

                c.diamondPrice > 0 -> {
                    val isUnlocked = unlockTaskInfos.any { it.taskId == c.id }
                    // Example: a task that is priced, not unlocked and not yet started goes to the
                    // diamond flow. If the same task is already Processing, it opens directly.
                    if (!isUnlocked && c.executeStatus != ExecuteStatus.Processing) {
                        handleDiamondClick(c)
                    } else {
                        openTask(c, true)
                    }
                }

                AdConfig2.enabled && !isTaskShownEnterAd(c.id, false) -> {
                    if (AppFeatureFlags.isLiteMode() && isRecheckEnabled) {
                        if (isTaskShownEnterAd(c.id, false)) {
                            if (c.executeStatus != ExecuteStatus.Processing) {
                                showTaskPromotion(c)
                            }
                            openTask(c, false)
                        } else {
                            showUnlockTask(c)
                        }
                    } else {
                        // Outside lite mode, a task that is not in progress first shows the
                        // promotion and then goes through the same unlock flow as showUnlockTask.
                        if (c.executeStatus != ExecuteStatus.Processing) {
                            showTaskPromotion(c)
                        }
                        showUnlockTask(c)
                    }
                }

                else -> {
                    // Tasks that need no ad and no diamonds still show the promotion first, unless
                    // they are already in progress.
                    if (c.executeStatus != ExecuteStatus.Processing) {
                        showTaskPromotion(c)
                    }
                    openTask(c, true)
                }
            }
            logTaskClick(c)
        }

        // The dialog is made non-cancelable, so back presses and outside taps do not dismiss it.
        private fun showTaskDetail(taskId: String) {
            // A task in processingTaskIds is logged and skipped, which keeps a second detail
            // dialog from opening while work on it is still running.
            if (processingTaskIds.contains(taskId)) {
                LogUtils.logJoined("Task ", taskId, " is in processing.", "ModuleDetailActivity")
                return
            }
            val fragment = TaskDetailFragment.newInstance(taskId, null)
            fragment.isCancelable = false
            fragment.show(supportFragmentManager, "task_detail_dialog")
        }

        // These callbacks are deliberately left empty; the screen ignores retry, load-more,
        // dismiss and refresh events from the adapter.
        override fun onRetry() {
        }

        override fun onLoadMore() {
        }

        override fun onDismiss() {
        }

        override fun onRefresh() {
        }

        fun onTaskOpened(brief: PaintingTaskBrief) {
        }

        fun onHeaderClick() {
        }
    }

    /**
     * Sends three analytics events. The first carries the card, module and theme names. The second
     * has "from" set to module. The last is a per-task click count. The intent extras may be null,
     * and the Bundle accepts null strings.
     */
    private fun logTaskClick(task: PaintingTaskBrief) {
        val moduleId = intent.getStringExtra("extra_module_id")
        val themeId = intent.getStringExtra("extra_module_theme_id")
        val bundle = Bundle()
        bundle.putString("cardName", task.id)
        bundle.putString("moduleName", moduleId)
        bundle.putString("themeName", themeId)
        Analytics.logEventWithParams(bundle, "Explorer_Image_onClick")
        val fromBundle = Bundle()
        fromBundle.putString("from", "module")
        Analytics.logEventWithParams(fromBundle, "Image_onClick")
        Analytics.logTaskClick(task.id)
    }

    /**
     * VIP users pay half, using integer division, so a price of 45 becomes 22. If diamondViewModel
     * is null, the "== true" check fails and the price is treated as unaffordable. On a shortfall,
     * the insufficient-diamond toast is always shown, and the store dialog is added only when
     * PromotionStoreDialog.shouldShow allows it.
     */
    private fun handleDiamondClick(task: PaintingTaskBrief) {
        val price = if (isVip) task.diamondPrice / 2 else task.diamondPrice
        if (diamondViewModel?.canAfford(price) == true) {
            showDiamondConfirm(price, task)
        } else {
            if (PromotionStoreDialog.shouldShow(this)) {
                PromotionStoreDialog.newInstance("purchase")
                    .show(supportFragmentManager, "promotion_store_dialog")
            }
            ToastUtils.makeText(this, R.string.diamond_insufficient, Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Unlike onPositionPicked, this hands the direct-ad case to unlockTask, which picks the ad
     * flow itself. The early return keeps the dialog from opening once an ad flow has started.
     */
    private fun showUnlockTask(brief: PaintingTaskBrief) {
        val placement = adPlacementFor(brief)
        if (!AdFrequencyController.isAdRequired(this, placement, true)) {
            openTask(brief, true)
            return
        }
        // The two checks are nested, so a user holding an ad ticket falls through to the dialog
        // even when an ad is ready.
        if (!WatchAdUnlockDialog.isDialogRequired(this) && isUnlockAdAvailable()) {
            if (!adTicketViewModel.hasAdTicket()) {
                logUnlockClick(brief.id)
                unlockTask(brief)
                return
            }
        }
        logUnlockClick(brief.id)
        val fragmentManager = supportFragmentManager
        val dialog = WatchAdUnlockDialog.newInstance("unlock_pics")
        dialog.onWatchListener = TaskUnlockDialogListener(this, brief, fragmentManager)
        dialog.show(fragmentManager, "watch_ad_to_unlock")
    }

    /**
     * The listener gets the price that is already discounted, so the amount charged matches the
     * amount shown in the dialog.
     */
    private fun showDiamondConfirm(price: Int, task: PaintingTaskBrief) {
        val fragment = DiamondConfirmDialog.newInstance(price)
        fragment.onConfirmListener = DiamondConfirmListener(this, price, task)
        fragment.show(supportFragmentManager, "diamond_confirm")
    }

    /**
     * Animated tasks always use their own placement. Other tasks use the interstitial-unlock
     * placement when the remote flag is on, and the special-card placement otherwise. The same key
     * goes to isAdRequired and recordAdWatched, so the frequency count is kept per placement.
     */
    fun adPlacementFor(task: PaintingTaskBrief): String {
        if (task.isAnimTask()) {
            return "ad_unlock_anim"
        }
        if (FirebaseRemoteConfigManager.getDefault().isUnlockInterEnabled()) {
            return "ad_unlock_inter"
        }
        return "ad_special_card"
    }

    /**
     * Passing isNew as false skips the lite-mode promotion. onSlotClicked does this when it has
     * already shown the promotion itself.
     */
    fun openTask(task: PaintingTaskBrief, isNew: Boolean) {
        if (AppFeatureFlags.isLiteMode() && isRecheckEnabled && isNew && task.executeStatus != ExecuteStatus.Processing) {
            showTaskPromotion(task)
        }
        val taskId = task.id
        // This guard runs after the promotion, so the promotion can still appear for a task that
        // is then skipped as processing.
        if (processingTaskIds.contains(taskId)) {
            LogUtils.logJoined("Task ", taskId, " is in processing.", "ModuleDetailActivity")
            return
        }
        // The model refreshes this task's entry before any screen is launched, so the list shows
        // its new state on return.
        TaskListViewModel2.refreshTask(model, task.id)
        if (task.isJigsaw()) {
            val jigsawId = task.id
            task.jigsawIsLandscape
            TaskLauncher.startJigsaw(this, jigsawId, "module_detail")
        }
        if (AppFeatureFlags.isClassicMode()) {
            TaskLauncher.startClassic(this, task.id, "module_detail")
        }
        // The painting screen is launched with the source "module_detail" through the wrapper that
        // reports the intent before starting it.
        startActivityWithBrandSafety(
            this,
            PaintingTaskActivity.newIntent(this, task, "module_detail")
        )
    }

    /**
     * Without force, the method returns false whenever recording is disabled, so callers treat
     * every task as not yet shown. With force, it reads the stored set regardless. Example:
     * recording off and the id stored gives false for (id, false) and true for (id, true).
     */
    fun isTaskShownEnterAd(taskId: String, force: Boolean): Boolean {
        if (!AdConfig2.isEnterAdRecordEnabled && !force) return false
        return PrefsHelper.getStringSet(this, "prefTaskIdSetShownEnterAd").contains(taskId)
    }

    /**
     * The check follows the same mediation switch as the unlock flows, so the readiness it reports
     * comes from the source that will actually show the ad.
     */
    fun isUnlockAdAvailable(): Boolean {
        return if (AdHelper.usesMediation("unlock")) {
            RewardAdManager.isReady("unlock")
        } else {
            AdHelper.isRewardedReady(this, PaintingTaskListFragment.unlockAdLocations)
        }
    }

    /**
     * There are three paths. With mediation and the interstitial-unlock flag on, the ad is shown
     * at once if ready; otherwise it starts loading, a 7 s UnlockAdCountDownTimer starts and the
     * overlay appears. With mediation and the flag off, showRewardVideoUnlock runs. Without
     * mediation, the rewarded ad is shown with the inline listener below.
     */
    fun unlockTask(c: PaintingTaskBrief) {
        if (AdHelper.usesMediation("unlock")) {
            if (FirebaseRemoteConfigManager.getInstance(this).isUnlockInterEnabled()) {
                val unlock = UnlockAdListener(this, c, this)
                if (RewardAdManager.isReady("unlock")) {
                    RewardAdManager.show(unlock, "unlock", false)
                } else {
                    RewardAdLoader.load(this, "unlock")
                    countDownTimer = UnlockAdCountDownTimer(
                        this, unlock, this,
                        unlockTimeoutMillis, unlockTimeoutMillis / 10
                    ).apply {
                        start()
                    }
                    showLoadingAd(true)
                }
            } else {
                showRewardVideoUnlock(this, c)
            }
        } else {
            AdHelper.showRewarded(
                this, "unlock", UNLOCK_AD_UNITS,
                object : AdManager.AdListener {
                    // The listener keeps its own flag, so closing the ad before the reward arrives
                    // leaves the task locked.
                    private var rewarded = false

                    override fun onAdClosed() {
                        showLoadingAd(false)
                        if (rewarded) {
                            // On this path the ad is counted toward frequency when the ad is
                            // closed, not when the reward arrives.
                            AdFrequencyController.recordAdWatched(adPlacementFor(c))
                            openTask(c, true)
                        }
                    }

                    override fun onRewarded(i: Int, t: String?) {
                        rewarded = true
                        // This call is made without force, so the id is stored only when enter-ad
                        // recording or continue ads are enabled.
                        markTaskAdShown(c.id, false)
                    }
                }
            )
        }
    }

    /**
     * The unlock is recorded under the model's module key, so the same task id shown in two
     * modules is counted separately.
     */
    fun logUnlockClick(taskId: String) {
        PaintingTaskRepository.recordTaskUnlock(model.moduleKey, taskId)
    }

    /**
     * Passes true exactly when the theme id extra is non-empty, that is, for intents built by
     * newThemeIntent. It runs on state changes, on pull-to-refresh and on the first resume after a
     * state change.
     */
    fun updateThemeSubscription() {
        val themeId = intent.getStringExtra("extra_module_theme_id")
        model.setListening(!TextUtils.isEmpty(themeId))
    }

    /**
     * Shows or hides the overlay that covers the wait for an ad to load.
     */
    fun showLoadingAd(isShow: Boolean) {
        loadingAdView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showTaskPromotion(brief: PaintingTaskBrief) {
        val fragmentManager = supportFragmentManager
        TaskLauncher.showPromotion(brief)
    }

    /**
     * Only request code 104 with RESULT_OK is handled; any other result leaves pendingTask in
     * place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 104) {
            val task = pendingTask ?: return
            pendingTask = null
            openTask(task, true)
        }
    }

    /**
     * Marks the collected tasks of [list] and hands the list to the adapter.
     */
    class AppendCollectCallback(
        val activity: ModuleDetailActivity,
        val list: PagedList<PaintingTaskBrief>
    ) : DatabaseHolder.ResultCallback<Set<String>> {
        /**
         * Both callbacks do nothing once the activity is destroyed, because they touch its adapter
         * and views. On an error the list is still shown, with its collect flags left as they
         * were.
         */
        override fun onError(e1: Throwable) {
            if (activity.isDestroyed) {
                return
            }
            activity.paintingTaskAdapter.updateOriginList(list)
            activity.hideLoadingState()
        }

        /**
         * collect becomes 1 for ids in the result and 0 otherwise, overwriting any earlier value.
         * Example: result {a} over tasks a and b gives 1 and 0.
         */
        override fun onSuccess(result: Set<String>) {
            if (!activity.isDestroyed) {
                for (brief in list) {
                    brief.collect = if (result.contains(brief.id)) 1 else 0
                }
                activity.paintingTaskAdapter.updateOriginList(list)
                activity.hideLoadingState()
            }
        }
    }

    /**
     * Marks the collected tasks of [list] and submits the list to the adapter.
     */
    class ReplaceCollectCallback(
        val activity: ModuleDetailActivity,
        val list: PagedList<PaintingTaskBrief>
    ) : DatabaseHolder.ResultCallback<Set<String>> {
        /**
         * Same handling as AppendCollectCallback, except that it calls submitList instead of
         * updateOriginList.
         */
        override fun onError(e1: Throwable) {
            if (activity.isDestroyed) {
                return
            }
            activity.paintingTaskAdapter.submitList(list)
            activity.hideLoadingState()
        }

        /**
         * Marks the collect flags the same way, then replaces the adapter's list and clears the
         * loading state.
         */
        override fun onSuccess(result: Set<String>) {
            if (!activity.isDestroyed) {
                for (brief in list) {
                    brief.collect = if (result.contains(brief.id)) 1 else 0
                }
                activity.paintingTaskAdapter.submitList(list)
                activity.hideLoadingState()
            }
        }
    }

    /**
     * The order matters. Extras are read first because they choose the layout. Views are bound
     * from that layout, then the adapter and grid are set up, and the view-model observers come
     * last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing type gives -1, which matches no branch, so the default layout and
        // ModuleTaskAdapter are used.
        val moduleType = intent.getIntExtra("extra_module_type", -1)
        // The theme id takes precedence as the list key. Example: when both extras are present the
        // theme id is used, and when neither is present the key is the empty string.
        val moduleId = if (intent.hasExtra("extra_module_theme_id")) {
            intent.getStringExtra("extra_module_theme_id")
        } else {
            intent.getStringExtra("extra_module_id")
        } ?: ""
        val title = intent.getStringExtra("extra_module_title") ?: "Theme"
        val description = intent.getStringExtra("extra_module_description")
        val image = intent.getStringExtra("extra_module_image")
        val themeId = intent.getStringExtra("extra_module_theme_id")
        val taskType: Int = intent.getIntExtra("extra_task_type", 0)

        // The title is stored per key in a shared map and falls back to "Theme" when the extra is
        // missing.
        PaintingTaskRepository.moduleTitles[moduleId] = title

        // Types 1 and 9 get the designer layout except in lite mode, type 4 gets the daily layout,
        // and every other type gets the default layout. Example: type 9 in lite mode uses the
        // default layout.
        var layoutRes = R.layout.activity_module_datail
        if (moduleType == 1 || moduleType == 9) {
            if (!AppFeatureFlags.isLiteMode()) {
                layoutRes = R.layout.activity_module_designer_datail
            }
        } else if (moduleType == 4) {
            layoutRes = R.layout.activity_module_daily_datail
        }
        setContentView(layoutRes)
        clContainer = findViewById(R.id.cl_container)
        longClickContainer = findViewById(R.id.long_click_container)
        notHighlightArea = findViewById(R.id.not_highlight_area)
        notHighlightAreaBody = findViewById(R.id.not_highlight_area_body)
        // The title view is dereferenced without a safe call, so every layout must contain it. The
        // description view is optional.
        findViewById<AppCompatTextView>(R.id.tv_title).text = title
        titleDivider = findViewById(R.id.v_title_divider)
        tvModuleDate = findViewById(R.id.tv_module_date)
        findViewById<AppCompatTextView>(R.id.tv_description)?.text = description

        val banner = findViewById<AppCompatImageView>(R.id.iv_banner)
        banner?.let {
            // Glide.with throws for a destroyed activity, so the banner loads only while the
            // activity is alive.
            if (ActivityUtils.isAlive(this)) {
                Glide.with(this).load(image).into(it)
            }
        }
        val bannerMask = findViewById<AppCompatImageView>(R.id.iv_banner_mask)
        ivDesignerImage = findViewById(R.id.iv_designer_image)
        tvDesignerName = findViewById(R.id.tv_designer_name)
        tvDesignerInfo = findViewById(R.id.tv_designer_info)
        clFollowButton = findViewById(R.id.cl_follow_button)

        // For designer types, the image container is hidden and the name is made invisible, so it
        // still takes up its space. The follow button is hidden, but its listener is still
        // attached.
        if (moduleType == 1 || moduleType == 9) {
            findViewById<View>(R.id.cl_designer_image_container)?.run {
                visibility = View.GONE
                tvDesignerName?.visibility = View.INVISIBLE
            }
            ivDesignerImage?.let {
                val url = intent.getStringExtra("extra_designer_image")
                if (ActivityUtils.isAlive(this)) {
                    Glide.with(this).load(url).fallback(R.drawable.img_account).into(it)
                }
            }
            tvDesignerName?.text = intent.getStringExtra("extra_designer_name")
            tvDesignerInfo?.text = intent.getStringExtra("extra_designer_info")
            val followUrl = intent.getStringExtra("extra_designer_url")
            clFollowButton?.visibility = View.GONE
            clFollowButton?.setOnClickListener {
                // Only a non-empty URL is opened in an external viewer; null or empty leaves the
                // click without effect.
                if (!followUrl.isNullOrEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(followUrl)))
                }
            }
        }
        rvTaskList = findViewById(R.id.task_list)
        // The header flag is 1 only for module type 5 or task type 1. Example: type 5 with task
        // type 0 gives 1, and type 6 with task type 0 gives 0.
        val showHeaderView = if (moduleType != 5 && taskType != 1) 0 else 1
        // Daily modules on large screens use four columns; everything else uses two.
        val themeSnapSpanCount = if (DensityUtils.isLargeScreen(this) && moduleType == 4) 4 else 2

        // Daily and designer modules get their own adapters, and the designer adapter receives the
        // designer extras for its header row. All other types share ModuleTaskAdapter with the
        // application context.
        val adapter: PaintingTaskListAdapter = when (moduleType) {
            4 -> {
                DailyDetailAdapter(this@ModuleDetailActivity, themeSnapSpanCount)
            }

            9 -> {
                val designerImage = intent.getStringExtra("extra_designer_image")
                val name = intent.getStringExtra("extra_designer_name")
                val info = intent.getStringExtra("extra_designer_info")
                val url = intent.getStringExtra("extra_designer_url")
                DesignerTaskAdapter(
                    this@ModuleDetailActivity,
                    designerImage, name, info, url, showHeaderView
                )
            }

            else -> ModuleTaskAdapter(applicationContext, showHeaderView, moduleType)
        }
        paintingTaskAdapter = adapter
        // Setting the listener routes every item action through taskClickListener.
        paintingTaskAdapter.listener = taskClickListener

        val gridLayoutManager = GridLayoutManager(this, themeSnapSpanCount).apply {
            orientation = RecyclerView.VERTICAL
            // Daily modules span the first item, designer modules the last one, across the whole row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    var spanSize = 1
                    if (moduleType != 4) {
                        if (moduleType == 9) {
                            // Example with two columns and eleven items: position 10, the last,
                            // spans both columns.
                            if (position == paintingTaskAdapter.itemCount - 1) {
                                spanSize = themeSnapSpanCount
                            }
                        }
                    } else if (position == 0) {
                        spanSize = themeSnapSpanCount
                    }
                    return spanSize
                }
            }
        }
        rvTaskList.layoutManager = gridLayoutManager
        rvTaskList.adapter = paintingTaskAdapter
        // The decoration uses the same span count as the layout manager, so the item spacing lines
        // up with the columns.
        val itemDecoration = GridSpacingItemDecoration(
            themeSnapSpanCount, 0, resources.getDimensionPixelSize(
                R.dimen.task_brief_item_horizontal_half_margin
            )
        )
        rvTaskList.addItemDecoration(itemDecoration)
        // Notify the adapter of the fully visible range once scrolling stops.
        rvTaskList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Both positions are NO_POSITION when no item is fully visible, and the check
                    // below skips prefetching in that case.
                    val layoutManager = rvTaskList.layoutManager as GridLayoutManager
                    val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastVisible = (rvTaskList.layoutManager as GridLayoutManager)
                        .findLastCompletelyVisibleItemPosition()

                    if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
                        (rvTaskList.adapter as? PaintingTaskListAdapter)?.prefetchVideoPreviews(
                            firstVisible,
                            lastVisible
                        )
                    }
                }
            }
        })

        // The view model comes from the activity's store, keyed by the factory's module key and
        // type, so it survives configuration changes.
        model = ViewModelProvider(
            viewModelStore, TaskListViewModelFactory(
                application,
                moduleId,
                moduleType
            )
        ).get(TaskListViewModel2::class.java)
        // Theme screens observe the LiveData held in taskFlow and merge it with updateOriginList.
        // Module screens observe getPagedTasks and replace the list with submitList.
        if (!TextUtils.isEmpty(themeId)) {
            (model.taskFlow.value as LiveData<Resource<PagedList<PaintingTaskBrief>>>).observe(this) { res -> val tasks = res?.data
                // A null resource, null data or an empty list all show the empty state.
                if (tasks.isNullOrEmpty()) {
                    showEmptyState()
                } else {
                    paintingTaskAdapter.updateOriginList(tasks)
                    hideLoadingState()
                    // The null check skips PagedList placeholders. Example: prices 0, 30 and 20
                    // give the entries (id2, 30) and (id3, 20).
                    diamondPriceEntries = tasks.filter { it != null && it.diamondPrice > 0 }.mapTo(ArrayList()) { Pair(it.id, it.diamondPrice) }
                    refreshPrices()
                }
            }
        } else {
            model.getPagedTasks().observe(this) { res -> val tasks = res?.data
                if (tasks.isNullOrEmpty()) {
                    showEmptyState()
                } else {
                    paintingTaskAdapter.submitList(tasks)
                    hideLoadingState()
                    // the bottom bar offers the module's priced tasks together
                    diamondPriceEntries = tasks.filter { it != null && it.diamondPrice > 0 }.mapTo(ArrayList()) { Pair(it.id, it.diamondPrice) }
                    refreshPrices()
                }
            }
        }

        priceViewModel = ViewModelProvider(viewModelStore, PriceViewModelFactory(application))
            .get(PriceViewModel::class.java)
        priceViewModel.getPriceData().observe(this) {
            // A null emission keeps the previous list but still recomputes the prices.
            unlockTaskInfos = it ?: unlockTaskInfos
            refreshPrices()
        }

        clDiamondContainer = findViewById(R.id.cl_diamond_add_container)
        tvDiamondCount = findViewById(R.id.tv_diamond_count)
        // This view model is scoped to the activity and is also read by handleDiamondClick's
        // affordability check.
        diamondViewModel = ViewModelProvider(this, DiamondViewModelFactory(application))
            .get(DiamondViewModel::class.java)
        val iabDiamond = AdConfig2.iabDiamond
        // The diamond counter is shown only when diamond purchases are on and the module type is
        // 6, 9 or 10; the count is observed only in that case.
        if (iabDiamond && (moduleType == 6 || moduleType == 9 || moduleType == 10)) {
            clDiamondContainer.visibility = View.VISIBLE
            clDiamondContainer.setOnClickListener {
                PromotionStoreDialog.newInstance("purchase")
                    .show(supportFragmentManager, "promotion_store_dialog")
            }
            diamondViewModel?.diamondCount?.observe(this) { count ->
                tvDiamondCount.text = count.toString()
            }
        } else {
            clDiamondContainer.visibility = View.GONE
        }

        adTicketViewModel = ViewModelProvider(this, AdTicketViewModelFactory(application))
            .get(AdTicketViewModel::class.java)
        unlockTaskViewModel = ViewModelProvider(this).get(com.ixvonix.lib.UnlockTaskViewModel::class.java)

        // Any state change resubscribes the list, so a change made on another screen is reflected
        // here.
        ViewModelProvider(this).get(StateViewModel::class.java).liveData.observe(this) {
            updateThemeSubscription()
        }

        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }

        loadingView = findViewById(R.id.loading)
        emptyView = findViewById(R.id.empty)
        loadingAdView = findViewById(R.id.loading_ad)
        collectAnimation = findViewById(R.id.collect_view)

        swipeLayout = findViewById(R.id.refresh_layout)
        // Setting isLoadingDone before resubscribing keeps the centre spinner hidden while the
        // swipe indicator shows.
        swipeLayout.setOnRefreshListener {
            isLoadingDone = true
            updateThemeSubscription()
        }
        swipeLayout.setColorSchemeColors(resources.getColor(R.color.colorAccent))

        clBuySubscribe = findViewById(R.id.cl_buy_subscribe)
        // All three purchase areas open the same store dialog with the "purchase" source.
        clBuySubscribe.setOnClickListener {
            PromotionStoreDialog.newInstance("purchase")
                .show(supportFragmentManager, "promotion_store_dialog")
        }
        tvSubscribePrice = clBuySubscribe.findViewById(R.id.tv_price)
        tvSubscribeOriginalPrice = clBuySubscribe.findViewById(R.id.tv_original_price)
        // Strike-through is added to the paint's other flags.
        tvSubscribeOriginalPrice.paint.flags = tvSubscribeOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        clBuyNonSubscribe = findViewById(R.id.cl_buy_non_subscribe)
        clBuyNonSubscribeGetPremium = findViewById(R.id.cl_non_subscribe_get_premium)
        clBuyNonSubscribeGetPremium.setOnClickListener {
            PromotionStoreDialog.newInstance("purchase")
                .show(supportFragmentManager, "promotion_store_dialog")
        }
        clBuyNonSubscribeBuy = findViewById(R.id.cl_non_subscribe_buy)
        clBuyNonSubscribeBuy.setOnClickListener {
            PromotionStoreDialog.newInstance("purchase")
                .show(supportFragmentManager, "promotion_store_dialog")
        }
        tvNonSubscribePremiumPrice = clBuyNonSubscribeGetPremium.findViewById(R.id.tv_premium_price)
        tvNonSubscribePrice = clBuyNonSubscribeBuy.findViewById(R.id.tv_price)

        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        // Every premium change recomputes the bars, because the VIP state decides which bar is
        // visible.
        billingViewModel.premiumState.observe(this) { premium ->
            isVip = premium == true
            refreshPrices()
        }

        // This second observer of the same state marks isLoading, so onResume resubscribes once
        // after the state changed while the screen was away.
        ViewModelProvider(this).get(StateViewModel::class.java).liveData.observe(this) {
            isLoading = true
        }

        // The continue ad starts loading early so it may already be ready when a task is tapped.
        if (FirebaseRemoteConfigManager.getInstance(this).isContinueAdEnabled()) {
            RewardAdLoader.load(this, "continue")
        }
    }

    /**
     * Cancelling the timer stops its callbacks from touching views or showing ads after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        // The immersive full-screen flags are OR-ed onto the current flags on every resume, so
        // they are reapplied each time the screen returns.
        val uiOptions =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        window.decorView.systemUiVisibility = uiOptions
        isResumed = true

        // The flag is consumed here, so one state change causes one resubscription.
        if (isLoading) {
            isLoading = false
            updateThemeSubscription()
        }
    }

    /**
     * Swiping is enabled so the user can retry an empty result by pulling; hideLoadingState
     * disables it again once content arrives.
     */
    fun showEmptyState() {
        rvTaskList.visibility = View.GONE
        loadingView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        swipeLayout.isRefreshing = false
        swipeLayout.isEnabled = true
        isLoadingDone = false
    }

    /**
     * The spinner appears only when the load was not started by a pull, so two indicators never
     * show at once.
     */
    fun showLoadingState() {
        rvTaskList.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        if (!isLoadingDone) {
            loadingView.visibility = View.VISIBLE
        }
    }

    /**
     * Once content is shown, swiping is disabled and the refresh indicator stops.
     */
    fun hideLoadingState() {
        rvTaskList.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        emptyView.visibility = View.GONE
        swipeLayout.isRefreshing = false
        swipeLayout.isEnabled = false
        isLoadingDone = false
    }

    /**
     * When recording is off and force is false, the id is still stored if continue ads are
     * enabled, so later forced checks can find it. Example: recording off, continue ads off and
     * force false returns without writing. After each write, the preferences are uploaded by the
     * cloud save manager.
     */
    fun markTaskAdShown(taskId: String, force: Boolean) {
        if (!AdConfig2.isEnterAdRecordEnabled && !force) {
            if (!FirebaseRemoteConfigManager.getInstance(this).isContinueAdEnabled()) return
        }
        val shownTaskIds = PrefsHelper.getStringSet(this, "prefTaskIdSetShownEnterAd")
        shownTaskIds.add(taskId)
        PrefsHelper.putStringSet(this, "prefTaskIdSetShownEnterAd", shownTaskIds)
        CloudSaveManager.uploadWithDeviceDialog(this, "type_shared_preference")
    }

    /**
     * Example: entries (a, 30), (b, 20) and (c, 10) with b unlocked give a total of 40 and a half
     * price of 20. A VIP user sees the subscribe bar with 20 and a struck-through 40. Others see
     * 40 and a premium price of 20. An odd total of 41 halves to 20.
     */
    fun refreshPrices() {
        var total = 0
        for (entry in diamondPriceEntries) {
            val taskId = entry.first
            val price = entry.second
            val isUnlocked = unlockTaskInfos.any { it.taskId == taskId }
            if (!isUnlocked) {
                total += price
            }
        }
        totalDiamondPrice = total
        if (totalDiamondPrice > 0) {
            val subscribePrice = totalDiamondPrice / 2
            tvSubscribePrice.text = subscribePrice.toString()
            tvSubscribeOriginalPrice.text =
                getString(R.string.diamond_original_price, totalDiamondPrice)
            tvNonSubscribePrice.text = totalDiamondPrice.toString()
            tvNonSubscribePremiumPrice.text = subscribePrice.toString()
            clBuySubscribe.visibility = if (isVip) View.VISIBLE else View.GONE
            clBuyNonSubscribe.visibility = if (isVip) View.GONE else View.VISIBLE
        } else {
            clBuySubscribe.visibility = View.GONE
            clBuyNonSubscribe.visibility = View.GONE
        }
    }

    /**
     * The listener is installed in both branches. If the unlock slot is ready, reportShow is
     * called at once. Otherwise loading starts and a 7 s timer polls for readiness. On reward, the
     * task is marked as shown and the ad is counted toward frequency. On close, the slot reloads
     * and the task opens only if a reward arrived.
     */
    fun showRewardVideoUnlock(context: Activity, task: PaintingTaskBrief) {
        var rewarded = false
        val callback = object : AdManager.AdListener {
            override fun onAdClosed() {
                showLoadingAd(false)
                RewardAdLoader.load(context, "unlock")
                if (rewarded) {
                    openTask(task, true)
                }
            }

            override fun onRewarded(i: Int, t: String?) {
                rewarded = true
                markTaskAdShown(task.id, false)
                AdFrequencyController.recordAdWatched(adPlacementFor(task))
            }

            override fun onAdShown() {
                Analytics.logRewardSource("theme_pic")
            }
        }
        if (RewardAdManager.isReady("unlock")) {
            RewardAdManager.setListener(callback, "unlock")
            RewardAdLoader.reportShow("unlock")
            Analytics.logEvent("RewardVideo_SpecialCard_show")
        } else {
            RewardAdLoader.load(context, "unlock")
            RewardAdManager.setListener(callback, "unlock")
            countDownTimer =
                object : CountDownTimer(unlockTimeoutMillis, unlockTimeoutMillis / 10) {
                    override fun onFinish() {
                        // While paused, the finish only hides the loading view: no toast.
                        showLoadingAd(false)
                        if (!isResumed) {
                            return
                        }
                        if (RewardAdManager.isReady("unlock")) {
                            RewardAdLoader.reportShow("unlock")
                            Analytics.logEvent("RewardVideo_SpecialCard_show")
                        } else {
                            ToastUtils.makeText(
                                context,
                                R.string.toast_message_unlock_fail,
                                Toast.LENGTH_SHORT
                            ).show()
                            val bundle = Bundle()
                            bundle.putString("type", "Ad is not ready")
                            Analytics.logEventWithParams(bundle, "ErrorMessage_onCreate")
                        }
                        cancel()
                    }

                    // On the first tick that finds the slot ready, reportShow runs, the overlay
                    // hides and the timer stops.
                    override fun onTick(millisUntilFinished: Long) {
                        if (isResumed && RewardAdManager.isReady("unlock")) {
                            cancel()
                        }
                        if (RewardAdManager.isReady("unlock")) {
                            RewardAdLoader.reportShow("unlock")
                            Analytics.logEvent("RewardVideo_SpecialCard_show")
                            showLoadingAd(false)
                            cancel()
                        }
                    }
                }.apply {
                    start()
                }
            showLoadingAd(true)
        }
    }

    /**
     * This non-mediation flow checks readiness against PaintingTaskListFragment.unlockAdLocations
     * and shows through UNLOCK_AD_UNITS. Every stage logs an event tagged with adType: load
     * result, show, finish, and close with or without a reward.
     */
    fun showAdmobUnlock(context: Activity, task: PaintingTaskBrief) {
        var rewarded = false
        val callback = object : AdManager.AdListener {
            override fun onAdClosed() {
                showLoadingAd(false)
                // Closing the ad starts loading the next unlock ad, whether or not a reward was
                // earned.
                AdHelper.loadRewarded(context, "unlock", PaintingTaskListFragment.unlockAdLocations)
                if (rewarded) {
                    openTask(task, true)
                    val bundle = Bundle()
                    bundle.putString("adType", "admob")
                    Analytics.logEventWithParams(bundle, "RV_SpecialCard_Close_Rewarded")
                } else {
                    val bundle = Bundle()
                    bundle.putString("adType", "admob")
                    Analytics.logEventWithParams(bundle, "RV_SpecialCard_Close_No_Rewarded")
                }
            }

            override fun onAdFailedToLoad(message: String?) {
                val bundle = Bundle()
                bundle.putString("result", "fail")
                bundle.putString("adType", "admob")
                Analytics.logEventWithParams(bundle, "RV_SpecialCard_Request")
            }

            override fun onAdLoaded(o: Any?) {
                val bundle = Bundle()
                bundle.putString("result", "success")
                bundle.putString("adType", "admob")
                Analytics.logEventWithParams(bundle, "RV_SpecialCard_Request")
            }

            override fun onRewarded(i: Int, t: String?) {
                rewarded = true
                markTaskAdShown(task.id, false)
                AdFrequencyController.recordAdWatched(adPlacementFor(task))
                val bundle = Bundle()
                bundle.putString("adType", "admob")
                Analytics.logEventWithParams(bundle, "RV_SpecialCard_Finish")
            }

            override fun onAdShown() {
                val bundle = Bundle()
                bundle.putString("adType", "admob")
                Analytics.logEventWithParams(bundle, "RV_SpecialCard_Show")
                Analytics.logRewardSource("theme_pic")
            }
        }

        val adUnits = PaintingTaskListFragment.unlockAdLocations
        if (AdHelper.isRewardedReady(this, adUnits)) {
            AdHelper.showRewarded(context, "unlock", UNLOCK_AD_UNITS, callback)
            Analytics.logEvent("RewardVideo_SpecialCard_show")
        } else {
            AdHelper.loadRewarded(context, "unlock", adUnits)
            // While it waits for the rewarded ad, a native ad for the detail screen is preloaded
            // as well.
            AdManager.instance.nativeAdLoader.preload(
                context,
                AdHelper.getPlacementId("admob_native_ad_enter_detail_sepcial"),
                false
            )
            countDownTimer =
                object : CountDownTimer(unlockTimeoutMillis, unlockTimeoutMillis / 10) {
                    override fun onFinish() {
                        // While paused, the finish only hides the loading view, so no toast
                        // appears in the background.
                        showLoadingAd(false)
                        if (!isResumed) {
                            return
                        }
                        // After the full wait, a ready ad is shown. Otherwise the unlock-failed
                        // toast and an "Ad is not ready" error event are sent.
                        if (AdHelper.isRewardedReady(context, PaintingTaskListFragment.unlockAdLocations)) {
                            AdHelper.showRewarded(context, "unlock", UNLOCK_AD_UNITS, callback)
                            Analytics.logEvent("RewardVideo_SpecialCard_show")
                        } else {
                            ToastUtils.makeText(
                                context,
                                R.string.toast_message_unlock_fail,
                                Toast.LENGTH_SHORT
                            ).show()
                            val bundle = Bundle()
                            bundle.putString("type", "Ad is not ready")
                            Analytics.logEventWithParams(bundle, "ErrorMessage_onCreate")
                        }
                        cancel()
                    }

                    // The ad is shown as soon as it is ready, the overlay hides and the timer
                    // stops, so onFinish does not run for that wait.
                    override fun onTick(millisUntilFinished: Long) {
                        if (isResumed) {
                            if (AdHelper.isRewardedReady(context, PaintingTaskListFragment.unlockAdLocations)) {
                                cancel()
                            }
                        }
                        if (AdHelper.isRewardedReady(context, PaintingTaskListFragment.unlockAdLocations)) {
                            AdHelper.showRewarded(context, "unlock", UNLOCK_AD_UNITS, callback)
                            Analytics.logEvent("RewardVideo_SpecialCard_show")
                            showLoadingAd(false)
                            cancel()
                        }
                    }
                }.apply {
                    start()
                }
            showLoadingAd(true)
        }
    }

    /**
     * Each touch event is reported before normal dispatch, and the result of normal dispatch is
     * returned unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", ev)
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        /**
         * The unlock ad units are resolved once, when the class is initialised, and are exposed as
         * a static field for Java callers.
         */
        @JvmField
        val UNLOCK_AD_UNITS: List<AdUnitInfo> = AdUnitProvider.getAdUnits("ad_location_unlock")

        /**
         * The task's id is stored as the theme id, which onCreate prefers as the list key and
         * which selects the theme list path. The designer extras are null when the task has no
         * designer.
         */
        fun newThemeIntent(
            context: FragmentActivity,
            moduleType: Int,
            moduleKey: String,
            task: PaintingTaskBrief
        ): Intent {
            val intent = Intent(context, ModuleDetailActivity::class.java)
            intent.putExtra("extra_module_type", moduleType)
            intent.putExtra("extra_module_id", moduleKey)
            intent.putExtra("extra_module_title", task.title)
            intent.putExtra("extra_module_description", task.description)
            intent.putExtra("extra_module_image", task.preview)
            intent.putExtra("extra_module_theme_id", task.id)
            intent.putExtra("extra_designer_name", task.designer?.name)
            intent.putExtra("extra_designer_image", task.designer?.avatar)
            intent.putExtra("extra_designer_info", task.designer?.info)
            intent.putExtra("extra_designer_url", task.socialUrl)
            intent.putExtra("extra_task_type", task.taskType)
            return intent
        }

        /**
         * No theme id, description or designer extras are set, so onCreate keys the list by the
         * module id and uses the paged path.
         */
        fun newModuleIntent(context: FragmentActivity, module: Module): Intent {
            val intent = Intent(context, ModuleDetailActivity::class.java)
            intent.putExtra("extra_module_type", module.moduleType)
            intent.putExtra("extra_module_id", module.id)
            intent.putExtra("extra_module_title", module.title)
            intent.putExtra("extra_module_image", module.moduleImage)
            return intent
        }

        /**
         * A null intent is ignored. Otherwise the call is logged and the intent is passed to the
         * brand-safety click detector before the activity starts.
         */
        @JvmStatic
        fun startActivityWithBrandSafety(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }
}
