/*
 * Feeds a RecyclerView of painting task cards, either from a Paging PagedList or from a local
 * list, and binds each card's preview image, progress, tag badge, price and collect button.
 * loadedPositions picks the source: submitList switches to paged mode, where a header or
 * bonus-banner slot shifts every data index by one, and updateOriginList switches to the local
 * pendingList with no shift. getItemViewType, onCreateViewHolder and BriefSpanSizeLookup share one
 * set of integer view types, so a new type must be added to all three. Holders are nested types,
 * and they reach screens through a TaskActionCallback handed to each holder when it is created.
 */
package com.ixvonix.lib

import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.AppContextProvider as ContextHolder
import com.ixvonix.lib.HashUtils as BundleUtils
import com.ixvonix.lib.AdConfig2 as RemoteConfigFlags
import com.ixvonix.lib.DensityUtils as DeviceUtils
import com.ixvonix.lib.ResourcesKt as ResourceUtils
import com.ixvonix.lib.Analytics as EventLogger
import com.ixvonix.lib.ViewUtils as CommonUtils
import com.ixvonix.lib.Logger2 as LogUtils
import com.ixvonix.lib.PrefsHelper as PrefUtils
import com.ixvonix.lib.GridSpacingItemDecoration as ItemDecorationHelper
import com.ixvonix.lib.BufferPool as GlideLoader
import com.ixvonix.lib.DailyDetailAdapter as DailyListAdapter
import com.ixvonix.lib.DailyDetailAdapter.MonthHeaderViewHolder as MonthViewHolder
import com.norsalix.art.view.ProgressImageView
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Point
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.paint.by.number.pixel.art.coloring.pages.R
import com.norsalix.art.PaintingApplication
import com.norsalix.art.ad.NativeBannerView
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.tasklist.LibraryTaskData
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.ItemClickCollectView
import com.norsalix.art.view.ItemLoadingView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

/**
 * Adapter for the painting task lists. Subclasses adjust layouts through the
 * open hooks below.
 */
open class ExhibitionAdapter(
    val context: Context,
    val wallpaperMode: Boolean = false,
    var showBorder: Boolean = true,
    val showMetaBadges: Boolean = true,
    val previewMode: Boolean = true,
    val showCollect: Boolean = true,
    val columnCount: Int,
    val hasHeader: Boolean = false,
    val layoutType: Int = 0,
    val lifecycleOwner: LifecycleOwner? = null,
    val hasFooter: Boolean = false,
    val showRankLabel: Boolean = false,
    val showTopThree: Boolean = false,
    val listKey: String? = null,
    val showTouchFeedback: Boolean = !AppFeatureFlags.isTouchFeedbackDisabled()
) : PagedListAdapter<PaintingTaskBrief, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Returned by currentListener(), which onCreateViewHolder passes to each new holder. Holders
     * keep the value they were built with, so setting this after holders exist does not reach
     * them.
     */
    @JvmField
    var listener: TaskActionCallback? = null
    var itemActionListener: OnItemActionListener? = null
    /**
     * Set through setUnlockTasks. bindTaskContent treats any task whose id matches a taskId in
     * this list as unlocked, which hides its diamond price and its video-ad label. Null or empty
     * means no task is unlocked.
     */
    var useLocalList: List<UnlockTaskInfo>? = null
    /**
     * When isDiscountActive() is also true, the shown diamond price is halved with integer
     * division. The video-ad label is hidden whenever this is true, whatever the discount says.
     */
    var halfPriceEnabled: Boolean = false
    /**
     * When true, bindTaskContent passes false to setVideoAdVisible for every card.
     */
    var videoLabelSuppressed: Boolean = false
    /**
     * With this on, tasks marked as Halloween show no diamond price, because a count of 0 hides
     * the price box.
     */
    var halloweenMode: Boolean = false
    /**
     * Written into the Halloween purchase holder's price view on bind. When null, the view keeps
     * whatever it showed before.
     */
    var emptyText: String? = null
    /**
     * While this is 0, every BriefViewHolder bind posts an IndexedRunnable to its item view, to
     * run later on the main thread's message queue.
     */
    var spanCount: Int = 0
    /**
     * Computed once, on first read through isStaggeredLayout. StaggeredLayoutInitializer receives
     * this adapter.
     */
    val lazyFlag: Lazy<Boolean> = lazy(StaggeredLayoutInitializer(this))
    /**
     * Holds the filtered local list while loadedPositions is false. getItemCount and getBriefAt
     * then read it directly, with no header or banner offset.
     */
    val pendingList = ArrayList<PaintingTaskBrief>()
    /**
     * True means paged mode: data comes from the PagedList and header, banner and footer slots are
     * counted. False means local mode, which shows pendingList only. submitList sets this true and
     * updateOriginList sets it false.
     */
    var loadedPositions = true
    /**
     * Position and brief of the first video-preview candidate found by the last
     * prefetchVideoPreviews call. The next call uses it to decide which rows to rebind.
     */
    var firstVisibleRange = Pair<Int?, PaintingTaskBrief?>(null, null)
    /**
     * Position and brief of the last video-preview candidate from the last call. Both halves are
     * null when that range held at most one candidate.
     */
    var lastVisibleRange = Pair<Int?, PaintingTaskBrief?>(null, null)
    /**
     * Adapter positions whose image comes from a local file or the blind placeholder;
     * bindTaskContent adds to it and hands the set to the image loaders. The press-scale animation
     * in onBindViewHolder plays only for positions in this set.
     */
    var unlockTasks = LinkedHashSet<Int>()
    /**
     * Weak references to every ad-banner holder created by onCreateViewHolder, so this list does
     * not keep recycled holders alive.
     */
    var weakHolders = ArrayList<WeakReference<AdBannerViewHolder>>()
    /**
     * Last-modified time of each task's local preview file, keyed by task id. updateOriginList
     * compares against it so that it rebinds only rows whose file changed.
     */
    val modifiedTimes = LinkedHashMap<String, Long>()
    /**
     * Shared with the holder bound at position 0. onBindViewHolder resets it to false there, and
     * startLoadingAnimation waits for it to turn true before hiding the loading view.
     */
    var imageStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    // Long-press preview on task items; subclasses may turn it off.
    open val longPressEnabled: Boolean = true

    /**
     * For Java subclasses: every argument whose bit (1 shl its index, the context being 0) is set
     * in defaults takes its default value instead of the one passed.
     */
    constructor(
        context: Context, wallpaperMode: Boolean, showBorder: Boolean, showMetaBadges: Boolean,
        previewMode: Boolean, showCollect: Boolean, columnCount: Int, hasHeader: Boolean, layoutType: Int,
        lifecycleOwner: LifecycleOwner?, hasFooter: Boolean, showRankLabel: Boolean, showTopThree: Boolean,
        listKey: String?, showTouchFeedback: Boolean, defaults: Int
    ) : this(
        context,
        if (defaults and (1 shl 1) != 0) false else wallpaperMode,
        if (defaults and (1 shl 2) != 0) true else showBorder,
        if (defaults and (1 shl 3) != 0) true else showMetaBadges,
        if (defaults and (1 shl 4) != 0) true else previewMode,
        if (defaults and (1 shl 5) != 0) true else showCollect,
        columnCount,
        if (defaults and (1 shl 7) != 0) false else hasHeader,
        if (defaults and (1 shl 8) != 0) 0 else layoutType,
        if (defaults and (1 shl 9) != 0) null else lifecycleOwner,
        if (defaults and (1 shl 10) != 0) false else hasFooter,
        if (defaults and (1 shl 11) != 0) false else showRankLabel,
        if (defaults and (1 shl 12) != 0) false else showTopThree,
        if (defaults and (1 shl 13) != 0) null else listKey,
        if (defaults and (1 shl 14) != 0) !AppFeatureFlags.isTouchFeedbackDisabled() else showTouchFeedback
    )

    /**
     * Ids equal positions, so an item's id changes when it moves. The ids track slots, not tasks.
     */
    final override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // SpanSizeLookup for GridLayoutManager: how many columns each item takes
    class BriefSpanSizeLookup(
        private val adapter: ExhibitionAdapter,
        private val fullSpan: Int,
        private val checkLastItem: Boolean,
        private val layoutManager: GridLayoutManager,
        private val excludeLastItem: Boolean
    ) : GridLayoutManager.SpanSizeLookup() {

        /**
         * Example: with fullSpan 2, a type-12 ad banner takes both columns, and so does a header
         * at position 0 in paged mode. A plain card of type 2 takes 1 column.
         */
        override fun getSpanSize(position: Int): Int {
            val itemViewType = adapter.getItemViewType(position)
            return when {
                // These view types take a whole row. A type not listed here falls through to the
                // checks below.
                itemViewType == 15 || itemViewType == 19 || itemViewType == 20 ||
                itemViewType == 21 || itemViewType == 22 || itemViewType == 23 ||
                itemViewType == 24 || itemViewType == 26 || itemViewType == 27 ||
                itemViewType == 29 -> {
                    fullSpan
                }
                // The last item spans the row only when the caller asked for it, did not exclude
                // it, and the remote enableModule flag is on.
                checkLastItem && position == layoutManager.itemCount - 1 && !excludeLastItem
                        && RemoteConfigFlags.enableModule -> {
                    fullSpan
                }
                // Matches the header slot that getItemViewType reports as type 1. In local mode
                // there is no header slot, so position 0 is an ordinary cell.
                adapter.loadedPositions && adapter.hasHeader && position == 0 -> {
                    fullSpan
                }
                else -> 1
            }
        }
    }

    // DIFF_CALLBACK：Paging 数据比对的关键回调
    companion object {
        /**
         * Exposed as a static field for Java callers, and handed to the PagedListAdapter
         * constructor.
         */
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaintingTaskBrief>() {
            override fun areItemsTheSame(
                oldItem: PaintingTaskBrief,
                newItem: PaintingTaskBrief
            ): Boolean {
                // isSame decides whether two entries are the same task. DiffUtil asks
                // areContentsTheSame only for pairs that pass this test.
                return oldItem.isSame(newItem)
            }

            override fun areContentsTheSame(
                oldItem: PaintingTaskBrief,
                newItem: PaintingTaskBrief
            ): Boolean {
                // UGC tasks, Halloween tasks and tasks with a badge URL always report changed
                // contents, so every new list rebinds them. Other tasks rebind only when equals()
                // differs.
                return if (!newItem.isUgc
                    && !newItem.isCertainTask("Halloween")
                    && newItem.badgeUrl == null) {
                    oldItem == newItem
                } else {
                    false
                }
            }
        }
    }

    /**
     * 在数据源切换时刷新
     */
    override fun onCurrentListChanged(currentList: PagedList<PaintingTaskBrief>?) {
        // Becomes true once a paged data source with a lifecycle owner has been seen. This happens
        // even when the lifecycle is still INITIALIZED and no observer is attached.
        var observerHandled = false
        // Lists backed by other data source types skip the load-status observer.
        val dataSource = currentList?.dataSource as? PagedTaskDataSource
        if (dataSource != null) {
            val loadStatus = dataSource.loadStatus
            val owner = lifecycleOwner
            if (owner != null) {
                // An observer is attached only after the owner has left INITIALIZED. Each new list
                // adds another ListObserver on that data source's loadStatus.
                if (owner.lifecycle.currentState != Lifecycle.State.INITIALIZED) {
                    loadStatus.observe(owner, ListObserver(this, 14))
                }
                observerHandled = true
            }
        }
        // When no observer was set up, the bonus list rebinds every row whenever a non-empty list
        // arrives. A null or empty list leaves the views as they are.
        if (!observerHandled && listKey == LibraryTaskData.BONUS_LIST_KEY) {
            if (currentList != null && !currentList.isEmpty()) {
                notifyDataSetChanged()
            }
        }
    }

    // getItemCount：header / bonus banner and footer take extra items
    override fun getItemCount(): Int {
        // Local mode counts only pendingList; no header, banner or footer slot exists there.
        if (!loadedPositions) {
            return pendingList.size
        } else {
            // Example: 10 paged items with hasHeader and hasFooter gives 10 + 1 + 1 = 12. An empty
            // list with no header gives 0, and the footer is not added, so nothing is shown.
            var count = super.getItemCount() + (if ((hasHeader || listKey == LibraryTaskData.BONUS_LIST_KEY)) 1 else 0)
            if (count > 0) {
                count += (if (hasFooter) 1 else 0)
            }
            return count
        }
    }

    // getItemViewType：带 header/footer，以及特殊 item 的类型
    override fun getItemViewType(position: Int): Int {
        // 1. header 位置返回头部类型
        // 2. 最后一项是 Footer 时返回 Footer 类型
        if (loadedPositions && hasHeader && position == 0) {
            // onCreateViewHolder inflates type 1 with the gift layout.
            return 1
        } else if (loadedPositions && hasFooter && position == itemCount - 1) {
            // Type 4 is the explore-more footer. It is checked before any brief lookup, so the
            // last slot never reads a task.
            return 4
        }
        // 3. 依次检查各类特殊项类型
        when {
            // Order matters: a featured position wins over every task-type test below, and the
            // bonus-banner test comes after all of them.
            isFeaturedAt(position) -> {
                return 3
            }
            (getBriefAt(position)?.taskType == 3) -> {
                // onCreateViewHolder creates type 12 as an ad-banner holder, and it spans the full
                // row.
                return 12
            }
            (getBriefAt(position)?.isBlind == true) -> {
                // Blind tasks get their own type, but onCreateViewHolder gives them the default
                // card layout.
                return 13
            }
            (getBriefAt(position)?.taskType == 5) -> {
                // Types 17 and 18 become TransferViewHolders, using the category and the recommend
                // transfer layouts respectively.
                return 17
            }
            (getBriefAt(position)?.taskType == 6) -> {
                return 18
            }
            (listKey == LibraryTaskData.BONUS_LIST_KEY && position == 0) -> {
                // Reached only if none of the brief checks above matched position 0.
                return 29
            }
            else -> {
                // The default card type.
                return 2
            }
        }
    }

    /**
     * The base class starts diffing the new list first. The local list is then dropped and the
     * adapter returns to paged counting.
     */
    override fun submitList(pagedList: PagedList<PaintingTaskBrief>?) {
        super.submitList(pagedList)
        pendingList.clear()
        loadedPositions = true
    }

    /**
     * A non-zero layout resource here replaces the default card layout. This happens only for grid
     * layouts that are not in wallpaper mode, have a layoutType other than 1 or 4, and have a
     * column count other than 2.
     */
    open fun getDefaultLayoutRes(): Int {
        return 0
    }

    /**
     * 用 pendingList 保存过滤后的任务，并只刷新有变化的项
     */
    open fun updateOriginList(originList: List<@JvmSuppressWildcards PaintingTaskBrief>) {
        // i indexes list and pendingList together; on this path the two lists have the same size.
        var i = 0
        // From here on, getBriefAt and getItemCount read pendingList, even before it is refilled
        // below.
        loadedPositions = false
        // 过滤掉隐藏的任务，得到最终的 list
        val list = originList.filter { !HiddenTasks.ids.contains(it.id) }
        val size = list.size
        // 数量不同或为空时整体刷新，否则只局部刷新对应的 ViewHolder
        if (size != pendingList.size || size <= 0) {
            pendingList.clear()
            pendingList.addAll(list)
            notifyDataSetChanged()
            return
        }
        // Indices to rebind. They equal adapter positions because local mode has no header offset.
        val indices = ArrayList<Int>()
        for (task in list) {
            val index = i
            // The tests run in order and the first match marks the row. Each later test runs only
            // for briefs that are equal.
            if (task != pendingList[index]) {
                indices.add(index)
            } else if (AppFeatureFlags.isUpdateTimeTracked() && task.lastUpdateTime != pendingList[index].lastUpdateTime) {
                indices.add(index)
            } else if (task.isUgc) {
                indices.add(index)
            } else {
                try {
                    // Detects a preview file written or replaced since the last call. Example: the
                    // first call finds no file, records 0L and marks the row. Once the file
                    // appears with mtime T, the stored 0L differs, so the row is marked again and
                    // T is stored.
                    val previewPath = getLocalPreviewPath(task)
                    val lastModified: Long = if (previewPath != null) {
                        File(previewPath).lastModified()
                    } else {
                        0L
                    }
                    val lastTimeMillis = modifiedTimes[task.id]
                    if (lastTimeMillis == null || lastTimeMillis != lastModified) {
                        modifiedTimes[task.id] = lastModified
                        indices.add(index)
                    }
                } catch (e: SecurityException) {
                    LogUtils.e("j53", "SecurityException " + e.message)
                    indices.add(index)
                }
            }
            i = index + 1
        }
        // The list is replaced before the notifications go out, so the rebinds read the new items.
        pendingList.clear()
        pendingList.addAll(list)
        for (position in indices) {
            notifyItemChanged(position)
        }
    }

    /**
     * Rebinds the whole list, because any card's price and video label may change.
     */
    fun setUnlockTasks(list: List<UnlockTaskInfo>) {
        useLocalList = list
        notifyDataSetChanged()
    }

    /**
     * Looks the type up through getItemViewType. Header, footer and featured positions therefore
     * answer false, even when their brief has task type 3 or 6.
     */
    fun isFullSpanType(position: Int): Boolean {
        val itemViewType: Int = getItemViewType(position)
        return itemViewType == 12 || itemViewType == 18 || itemViewType == 28
    }

    /**
     * When true, ad-banner slots use the recommend-list layout instead of the category one.
     */
    open fun isRecommendLayout(): Boolean {
        return false
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Each holder kind gets its own branch. A holder that matches none of them, such as the
        // gift or bonus-banner holder, is left as created.
        if (viewHolder is BriefViewHolder) {
            // A position with no brief, such as a Paging placeholder or an out-of-range index,
            // leaves the holder unbound.
            val brief = getBriefAt(position) ?: return
            // Only the first cell gets the adapter's flow. Resetting the flow to false keeps
            // holders that wait on it showing their loading view until it is set true again. The
            // emit runs in a newly launched coroutine, so it may happen after this method returns.
            if (position == 0) {
                CoroutineScope(Dispatchers.Main).launch {
                    imageStateFlow.emit(false)
                }
                viewHolder.imageStateFlow = imageStateFlow
            }
            // Binds the image, badges, progress and price before the click and touch handling
            // below.
            bindTaskContent(viewHolder, position)
            // The props count shows brief.block unless the user has the unlimited-props preference
            // or the remote setting is off. The view is touched only when the new event tab is
            // enabled; otherwise it keeps its layout default.
            if (RemoteConfigFlags.enableNewEventTab) {
                val block = brief.block
                val itemContext = viewHolder.itemView.context
                if (!PrefUtils.getBoolean(itemContext, "prefIsUnlimitedPropsCount", false)
                    && FirebaseRemoteConfigManager.getInstance(ContextHolder.getAppContext()).isPropsCountEnabled()) {
                    viewHolder.propsCountView?.visibility = View.VISIBLE
                    viewHolder.propsCountView?.text = block.toString()
                } else {
                    viewHolder.propsCountView?.visibility = View.GONE
                }
            }
            // Holders of that type get no click listener. Every other holder gets a fresh
            // TaskClickListener carrying this position on every bind.
            if (viewHolder !is DailyListAdapter.EmptyViewHolder) {
                viewHolder.itemView.setOnClickListener(TaskClickListener(position, viewHolder, brief, this))
            }
            if (spanCount == 0) {
                viewHolder.itemView.post(IndexedRunnable(12, this, viewHolder))
            }
            // 按下时的缩放反馈
            val touchListener = object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    // The animation plays only for positions in unlockTasks whose brief is
                    // enabled. onTouch returns false in every case, so the click and long-click
                    // listeners still receive the events.
                    if (!unlockTasks.contains(viewHolder.bindingAdapterPosition)) {
                        return false
                    }
                    if (!brief.isEnable) {
                        return false
                    }
                    if (view != null && event != null && event.action == MotionEvent.ACTION_DOWN) {
                        // Scales the view from full size to 90% around its centre over 300 ms.
                        // fillAfter is not set, so the view returns to full size when the
                        // animation ends.
                        val animation = ScaleAnimation(
                            1.0f, 0.9f, 1.0f, 0.9f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                        )
                        animation.duration = 300L
                        view.startAnimation(animation)
                    }
                    return false
                }
            }
            // Long press and press scaling apply only when showCollect and showTouchFeedback are
            // both set. The collect button in bindTaskContent needs showCollect with
            // showTouchFeedback off, so a card gets one or the other.
            if (showCollect && showTouchFeedback) {
                // These returns leave onBindViewHolder entirely, so in jigsaw mode, or with long
                // press disabled, the show event below is not logged either.
                if (AppFeatureFlags.isJigsawMode()) {
                    return
                }
                if (!longPressEnabled) {
                    return
                }
                viewHolder.itemView.setOnTouchListener(touchListener)
                viewHolder.itemView.setOnLongClickListener(TaskLongClickListener(position, viewHolder, brief, this))
            }
            if (!wallpaperMode) {
                // Logged on every bind, so scrolling a card back into view logs it again.
                EventLogger.logTaskShow(brief.id)
            }
        } else if (viewHolder is HalloweenIabViewHolder) {
            // A null value keeps the previous text.
            val text = emptyText
            if (text != null) {
                viewHolder.priceView.text = text
            }
        } else if (viewHolder is AdBannerViewHolder) {
            val adBanner = viewHolder.adBanner
            // With ads enabled, the previous ad views are cleared and a fresh ad is loaded with
            // the application context. With ads disabled, the banner is hidden and any native ad
            // it holds is destroyed.
            if (AdState.isAdEnabled) {
                adBanner.adContainer?.removeAllViews()
                adBanner.loadingView?.visibility = View.VISIBLE
                val applicationContext = adBanner.context.applicationContext
                adBanner.loadAd(applicationContext)
            } else {
                adBanner.visibility = View.GONE
                adBanner.adContainer?.removeAllViews()
                adBanner.nativeAd?.destroy()
                adBanner.nativeAd = null
            }
        } else if (viewHolder is TransferViewHolder) {
            // Transfer entries also need a brief; without one the holder stays as created.
            val brief2 = getBriefAt(position) ?: return
            val holder: TransferViewHolder = viewHolder
            val transferImg = brief2.transferImg
            val transferUrl = brief2.transferUrl
            // The label lets an invalid context skip the image load and the cancel listener, while
            // the item click and logging below still run.
            run transfer@{
                if (transferImg != null) {
                    val width = holder.previewView.width
                    if (!CommonUtils.isContextValid(holder.previewView.context)) {
                        return@transfer
                    }
                    // The width override uses the preview's current width, which is 0 if the view
                    // has not been laid out yet.
                    GlideLoader.load(holder.previewView, transferImg)
                        .addListener(TransferImageListener(holder))
                        .override(width, 0)
                        .into(holder.previewView)
                }
                if (transferUrl != null) {
                    holder.cancelView.setOnClickListener(ActionClickListener(28, transferUrl, holder))
                }
            }
            holder.itemView.setOnClickListener(TransferItemClickListener(this, brief2, position))
            // Logs one creation event per bind, with the transfer URL as app. The type is category
            // for view type 17 and tag for view type 18.
            if (getItemViewType(position) == 17) {
                val params = BundleUtils.create("type", "category")
                params.putString("app", brief2.transferUrl)
                EventLogger.logEvent(params, "AppTransfer_Entrance_onCreate")
            } else if (getItemViewType(position) == 18) {
                val params = BundleUtils.create("type", "tag")
                params.putString("app", brief2.transferUrl)
                EventLogger.logEvent(params, "AppTransfer_Entrance_onCreate")
            }
        }
    }

    /**
     * 绑定每一项内容，设置图片、进度、标签等
     */
    open fun bindTaskContent(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Also called from createPlaceholderView, for a holder that has no click or touch
        // listeners.
        val brief = getBriefAt(position) ?: return
        if (viewHolder !is BriefViewHolder) {
            return
        }
        // The promotion layout shows only the finished preview, and an empty path is passed when
        // there is none. No badges, progress or price are set.
        if (layoutType == 4) {
            val previewFinish = brief.previewFinish
            viewHolder.updateImage(previewFinish ?: "", unlockTasks, false)
            return
        }
        val holder = viewHolder
        // Recorded so that code holding this holder can tell which brief it shows.
        holder.boundBrief = brief
        // Read once here; below, it decides between loading a local file and loading the remote
        // preview.
        val localPreviewPath = getLocalPreviewPath(brief)
        // With meta badges off, both the new marker and the music marker are hidden.
        if (showMetaBadges) {
            val isNew = brief.isNew
            val newView = holder.newView
            if (newView != null) {
                var visibility = View.GONE
                if (isNew) {
                    // The shimmer copies the new view's drawable, padding and margins so that it
                    // lies over it.
                    holder.showShimmer(holder.newTagShimmerView, holder.newShimmerLayout, newView, true)
                    visibility = View.VISIBLE
                }
                newView.visibility = visibility
            }

            val hasMusic = brief.music != null
            val musicVisibility = holder.musicView
            musicVisibility?.visibility = if (hasMusic) View.VISIBLE else View.GONE

        } else {
            holder.newView?.visibility = View.GONE
            holder.musicView?.visibility = View.GONE
        }
        // The bonus list reuses the new marker as a bonus tag, padded on its top and left. It is
        // shown regardless of isNew or showMetaBadges.
        if (listKey == LibraryTaskData.BONUS_LIST_KEY) {
            holder.newView?.let {
                val padding = it.resources.getDimension(R.dimen.bonus_tag_padding).toInt()
                it.setPadding(padding, padding, 0, 0)
                it.setImageResource(R.drawable.ic_tab_bonus)
                holder.showShimmer(holder.newTagShimmerView, holder.newShimmerLayout, it, true)
                it.visibility = View.VISIBLE
            }
        }

        // The border frame is found by resource name once per holder and cached in badgeView. If
        // the layout has no such id, the border step is skipped.
        run border@{
            if (showBorder) {
                if (holder.badgeView == null) {
                    val resources = ContextHolder.getAppContext().resources
                    val borderId = ResourceUtils.getIdentifier(
                        resources, "border_img", "id", ContextHolder.getAppContext().packageName
                    )
                    if (borderId == 0) {
                        return@border
                    }
                    holder.badgeView = holder.itemView.findViewById<FrameLayout>(borderId)
                }
                holder.badgeView?.setBackgroundResource(R.drawable.default_painting_card_border)
            }
        }
        // The image source is chosen in this order. A finished task uses previewFinish, or else
        // the remote preview. An unfinished task uses a local preview or contour file, then the
        // blind placeholder, then the remote preview.
        if (brief.executeStatus == ExecuteStatus.Done) {
            val previewFinish = brief.previewFinish
            // getPreview receives previewMode and whether this position is not featured.
            val previewImg = previewFinish ?: brief.getPreview(previewMode, !isFeaturedAt(position))
            holder.updateImage(
                previewImg, unlockTasks,
                brief.isWallPaper && viewHolder is DailyListAdapter.TodayViewHolder
            )
        } else if (localPreviewPath != null) {
            // ContourImageLoader loads the local file later on the main thread and is told whether
            // the task is in progress. The position joins unlockTasks, so the press animation
            // applies to it.
            val isProcessing = brief.executeStatus == ExecuteStatus.Processing
            holder.previewView.setImageResource(android.R.color.transparent)
            holder.loadingView?.visibility = View.VISIBLE
            if (CommonUtils.isContextValid(holder.previewView.context)) {
                holder.previewView.post(ContourImageLoader(holder, localPreviewPath, isProcessing))
            }
            holder.startLoadingAnimation()
            unlockTasks.add(position)
        } else {
            if (brief.isBlind) {
                holder.previewView.setImageResource(R.drawable.img_blind_preview)
                holder.loadingView?.visibility = View.GONE
                holder.startLoadingAnimation()
                unlockTasks.add(position)
            } else {
                val imageUri = brief.getPreview(previewMode, !isFeaturedAt(position))
                val isWallPaper = brief.isWallPaper &&
                        viewHolder is DailyListAdapter.TodayViewHolder
                holder.updateImage(imageUri, unlockTasks, isWallPaper)
            }

            // The animated gif preview is added only outside lite mode. Since this sits in the
            // branch with no finished task and no local file, it only applies to those cards.
            if (!PaintingApplication.isLiteMode && brief.gifPreview != null) {
                val gifPreview = brief.gifPreview
                val set = unlockTasks
                if (CommonUtils.isContextValid(holder.previewView.context) && gifPreview != null) {
                    holder.previewView.post(GifPreviewLoader(19, holder, gifPreview, set))
                }
            }
        }
        // A finished task with an animation file on disk gets that animation loaded over its
        // static preview.
        val animGif = PaintingTask.getAnimGif(context, brief.id)
        if (brief.executeStatus == ExecuteStatus.Done && FileUtils.exists(animGif)) {
            if (CommonUtils.isContextValid(holder.previewView.context)) {
                holder.previewView.post(AnimGifLoader(26, holder, animGif))
            }
        }
        // Progress and tag depend on status. A done task shows the done label (hidden in the month
        // view) and no tag. A processing task shows its percentage and no tag. Any other status
        // shows 0% and a tag chosen below.
        if (brief.executeStatus == ExecuteStatus.Done) {
            if (viewHolder is MonthViewHolder) {
                holder.doneLabel.visibility = View.GONE
            } else {
                holder.updateProgress(100, brief.jigsawPiecesResId, brief.jigsawIsRotate)
            }
            holder.setTagBadge(0, 0, false)
        } else if (brief.executeStatus == ExecuteStatus.Processing) {
            holder.updateProgress(brief.percentage, brief.jigsawPiecesResId, brief.jigsawIsRotate)
            holder.setTagBadge(0, 0, false)
        } else {
            holder.updateProgress(0, brief.jigsawPiecesResId, brief.jigsawIsRotate)
            // Rank tags replace every other tag for the first three positions. Example: position 1
            // gets tag_top2. These are adapter positions, so a header slot shifts the ranks by
            // one.
            if (showTopThree && position < 3) {
                val drawableRes = when (position) {
                    0 -> R.drawable.tag_top1
                    1 -> R.drawable.tag_top2
                    2 -> R.drawable.tag_top3
                    else -> 0
                }
                holder.setTagBadge(drawableRes, 0, false)
            } else if (showMetaBadges) {
                // dailyTag wins over subScript: values 1, 2 and 4 show the daily tag and 3 shows
                // the VIP tag. Any other value falls through to subScript.
                when (brief.dailyTag) {
                    1, 2, 4 -> {
                        holder.setTagBadge(R.drawable.tag_daily, 0, false)
                    }
                    3 -> {
                        holder.setTagBadge(R.drawable.tag_vip, 0, false)
                    }
                    else -> {
                        // In jigsaw mode, subScript -1 shows the new tag and every other value
                        // shows no tag.
                        if (AppFeatureFlags.isJigsawMode()) {
                            if (brief.subScript == -1) {
                                holder.setTagBadge(R.drawable.tag_new, 0, false)
                            } else {
                                holder.setTagBadge(0, 0, false)
                            }
                        } else {
                            when (brief.subScript) {
                                -8 -> {
                                    holder.setTagBadge(
                                        if (MusicManager.isMusicEnabled()) R.drawable.img_mark_music else 0,
                                        0, false
                                    )
                                }
                                -1 -> {
                                    // Only the new tag animates its shimmer. Example: with the
                                    // inset flag on, not in wallpaper mode, layoutType 0 and
                                    // columnCount 3, the tag gets 4 dp of padding converted to
                                    // pixels. With columnCount 2 it gets none, because
                                    // !wallpaperMode reduces the inner test to columnCount != 2.
                                    var padding = 0.0f
                                    if (AppFeatureFlags.isNewTagInset() || AppFeatureFlags.isNewTagPadded()) {
                                        if (!wallpaperMode && layoutType != 1 && (columnCount != 2 || wallpaperMode)) {
                                            padding = DensityUtils.dpToPx(4.0f)
                                        }
                                    }
                                    holder.setTagBadge(R.drawable.tag_new, CommonUtils.toIntPx(padding), true)
                                }
                                2 -> holder.setTagBadge(R.drawable.tag_hot, 0, false)
                                3 -> {
                                    holder.setTagBadge(
                                        if (!AppFeatureFlags.isTouchFeedbackDisabled()
                                            && !AppFeatureFlags.isSpecialTagDisabled()
                                            && !AppFeatureFlags.isSpecialTagSuppressed()
                                        ) R.drawable.tag_special else 0,
                                        0, false
                                    )
                                }
                                5 -> holder.setTagBadge(R.drawable.tag_featured, 0, false)
                                6 -> holder.setTagBadge(R.drawable.tag_vip, 0, false)
                                7 -> holder.setTagBadge(R.drawable.tag_gift, 0, false)
                                9 -> holder.setTagBadge(R.drawable.tag_animated, 0, false)
                                10 -> holder.setTagBadge(R.drawable.tag_blend, 0, false)
                                11 -> holder.setTagBadge(R.drawable.tag_mystery, 0, false)
                                else -> holder.setTagBadge(0, 0, false)
                            }
                        }
                    }
                }
            } else {
                holder.setTagBadge(0, 0, false)
            }

        }
        // The collect button appears only when the long-press path in onBindViewHolder is off. It
        // is hidden for finished tasks, and in jigsaw mode only a two-column list outside
        // wallpaper mode shows it.
        if (showCollect && !showTouchFeedback) {
            val columns = columnCount
            val isTwoColumn = columns == 2 && !wallpaperMode
            if (RemoteConfigFlags.enableCollect && (!AppFeatureFlags.isJigsawMode() || isTwoColumn)
                && brief.executeStatus != ExecuteStatus.Done) {
                holder.collectView?.visibility = View.VISIBLE
                // isCollect 0 means not collected; any other value shows the activated icon.
                if (brief.isCollect == 0) {
                    holder.collectView?.setImageResource(R.drawable.ic_collect_inactivated)
                } else {
                    holder.collectView?.setImageResource(R.drawable.ic_collect_activated)
                }
                // CollectTouchListener receives the column count taken from columnCount.
                holder.collectView?.setOnTouchListener(CollectTouchListener(holder, brief, columns))
            } else {
                holder.collectView?.visibility = View.GONE
            }
        }
        // Shown only on lists built with a header.
        holder.fbLabelView?.visibility = if (hasHeader) View.VISIBLE else View.GONE
        val unlockList = useLocalList
        // Scans the local unlock list in order for this task id.
        val isUnlocked = if (unlockList == null || unlockList.isEmpty()) {
            false
        } else {
            unlockList.any { it.taskId == brief.id }
        }
        // A price shows only for tasks still at status None that are not unlocked, outside
        // wallpaper mode. A count of 0 hides the price box. Example: a price of 25 with the
        // discount active shows 12.
        if (!isUnlocked && !wallpaperMode && brief.executeStatus == ExecuteStatus.None) {
            if (halloweenMode && brief.isCertainTask("Halloween")) {
                holder.setDiamondCount(0)
            } else {
                holder.setDiamondCount(if (halfPriceEnabled && isDiscountActive()) {
                    brief.diamondPrice / 2
                } else {
                    brief.diamondPrice
                })
            }
        } else {
            holder.setDiamondCount(0)
        }
        // This runs after setDiamondCount, and the order matters: setVideoAdVisible hides the
        // video label whenever the price box is visible.
        if (RemoteConfigFlags.showVideoAdLabel) {
            holder.setVideoAdVisible(!(isUnlocked || halfPriceEnabled || videoLabelSuppressed || !brief.showVideoLabel))
        }

        // With the flag on, a badge URL is loaded into the quest view, and the view is hidden when
        // there is no URL or the context is invalid. With the flag off, the view keeps its
        // previous state.
        if (RemoteConfigFlags.enableBadgeQuest) {
            val badgeUrl = brief.badgeUrl
            if (badgeUrl != null && CommonUtils.isContextValid(holder.itemView.context)) {
                val badgeQuestView = holder.badgeQuestView
                if (badgeQuestView != null) {
                    badgeQuestView.visibility = View.VISIBLE
                    if (CommonUtils.isContextValid(holder.itemView.context)) {
                        Glide.with(holder.itemView.context).load(badgeUrl).into(badgeQuestView)
                    }
                }
            } else {
                holder.badgeQuestView?.visibility = View.GONE
            }
        }
    }

    /**
     * Subclasses can supply another callback. Each holder captures the returned value when it is
     * created.
     */
    open fun currentListener(): TaskActionCallback? {
        return listener
    }

    /**
     * Creates the layout manager used by this adapter's list.
     */
    fun createLayoutManager(
        adapter: ExhibitionAdapter,
        checkLastItem: Boolean,
        excludeLastItem: Boolean
    ): RecyclerView.LayoutManager {
        // Uses 4 columns on tablets and 2 otherwise; the columnCount property has no effect here.
        val columns = if (DeviceUtils.isTablet(context)) 4 else 2
        // The staggered manager has no span lookup. Full-width items there set isFullSpan on their
        // own layout params instead.
        return if (isStaggeredLayout) {
            StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL)
        } else {
            // The span lookup queries the adapter argument, which may differ from this adapter.
            val gridLayoutManager = GridLayoutManager(context, columns)
            gridLayoutManager.orientation = GridLayoutManager.VERTICAL
            // 使用 BriefSpanSizeLookup 控制每个 item 的占列数
            gridLayoutManager.spanSizeLookup =
                BriefSpanSizeLookup(
                    adapter,
                    columns,
                    checkLastItem,
                    gridLayoutManager,
                    excludeLastItem
                )
            gridLayoutManager
        }
    }

    // getBriefAt：根据列表下标返回对应的 PaintingTaskBrief 实例，如果下标越界返回 null
    open fun getBriefAt(position: Int): PaintingTaskBrief? {
        // Paged mode shifts positions by one for a header or the bonus banner. Example: with
        // hasHeader, position 3 reads getItem(2). An IndexOutOfBoundsException from either source
        // becomes null. getItem also reports the read index to the PagedList, which can start
        // loading nearby pages, and it returns null for placeholders.
        return try {
            if (!loadedPositions) {
                pendingList[position]
            } else {
                val i = if (hasHeader) {
                    position - 1
                } else if (listKey == LibraryTaskData.BONUS_LIST_KEY) {
                    position - 1
                } else {
                    position
                }
                getItem(i)
            }
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    // 判断当前布局是否为 StaggeredGrid（瀑布流）模式
    open val isStaggeredLayout: Boolean
        get() = lazyFlag.value

    /**
     * Subclasses return true to let halfPriceEnabled halve the displayed prices.
     */
    open fun isDiscountActive(): Boolean {
        return false
    }

    /**
     * Creates the decoration used by the painting list.
     */
    fun createItemDecoration(resources: Resources): ItemDecorationHelper {
        // Only the spacing argument differs. Staggered lists use 3 dp or 5 dp converted to pixels,
        // depending on the compact-spacing flag; grids use a dimension resource.
        return if (isStaggeredLayout) {
            if (AppFeatureFlags.isCompactSpacing()) {
                ItemDecorationHelper(
                    2,
                    0,
                    CommonUtils.toIntPx(DensityUtils.dpToPx(3.0f))
                )
            } else {
                ItemDecorationHelper(
                    2,
                    0,
                    CommonUtils.toIntPx(DensityUtils.dpToPx(5.0f))
                )
            }
        } else {
            ItemDecorationHelper(
                2,
                0,
                resources.getDimensionPixelSize(R.dimen.task_brief_item_horizontal_half_margin)
            )
        }
    }

    fun isFeaturedAt(position: Int): Boolean {
        // In a grid, every cell is featured when layoutType is 1. In a staggered list, only briefs
        // with taskType 1 are featured.
        return if (!isStaggeredLayout) {
            layoutType == 1
        } else {
            getBriefAt(position)?.taskType == 1
        }
    }

    fun refreshVideoPreview(brief: PaintingTaskBrief?, integer: Int?) {
        // A row is rebound only when its brief offers a video preview and has no local preview
        // file. A missing brief or position does nothing.
        if (brief != null && integer != null && brief.hasVideoPreview()) {
            if (getLocalPreviewPath(brief) == null) {
                notifyItemChanged(integer)
            }

        }
    }

    /**
     * Tracks at most two rows, the first and last video-preview candidates within first..last.
     * Each call rebinds rows that stop being candidates and rows that become candidates, once
     * each.
     */
    fun prefetchVideoPreviews(first: Int, last: Int) {
        if (!PaintingApplication.isLiteMode) {
            val arrayList = ArrayList<Pair<Int, PaintingTaskBrief>>()
            // Positions without a brief are skipped.
            for (i in first..last) {
                getBriefAt(i)?.let {
                    arrayList.add(Pair(i, it))
                }
            }
            // 找第一个和最后一个需要视频预览的项
            val first2: Pair<Int, PaintingTaskBrief>? = arrayList.firstOrNull {
                it.second.hasVideoPreview() && getLocalPreviewPath(it.second) == null
            }
            var last2: Pair<Int, PaintingTaskBrief>? = arrayList.lastOrNull {
                it.second.hasVideoPreview() && getLocalPreviewPath(it.second) == null
            }
            // Pair equality compares both the position and the brief, so a single candidate is
            // kept only as the first.
            if (first2 == last2) {
                last2 = null
            }
            // Example: with previous candidates 3 and 7 and new ones 5 and 7, row 3 is rebound
            // here and row 7 is skipped because it is still tracked. Row 5 is rebound below as
            // new, and the new last, 7, is skipped.
            if (firstVisibleRange.first != first2?.first && firstVisibleRange.first != last2?.first) {
                firstVisibleRange.let {
                    refreshVideoPreview(it.second, it.first)
                }
            }
            if (lastVisibleRange.first != first2?.first && lastVisibleRange.first != last2?.first) {
                lastVisibleRange.let {
                    refreshVideoPreview(it.second, it.first)
                }
            }
            if (firstVisibleRange.first != first2?.first && lastVisibleRange.first != first2?.first) {
                refreshVideoPreview(first2?.second, first2?.first)
            }
            if (firstVisibleRange.first != last2?.first && lastVisibleRange.first != last2?.first) {
                refreshVideoPreview(last2?.second, last2?.first)
            }
            // Stored for the next call; null halves mean there was no candidate.
            firstVisibleRange = Pair(first2?.first, first2?.second)
            lastVisibleRange = Pair(last2?.first, last2?.second)
        }
    }

    /**
     * Checks the file system on every call, preferring the preview image over the contour image.
     * Example: an empty preview path with an existing contour file returns the contour path. If
     * neither file exists, it returns null.
     */
    fun getLocalPreviewPath(brief: PaintingTaskBrief): String? {
        val previewPath = PaintingTask.getPreviewPath(
            context,
            brief.id
        )
        val contourImagePath = PaintingTask.getContourImagePath(context, brief.id)
        return when {
            !TextUtils.isEmpty(previewPath) && FileUtils.exists(previewPath!!) -> previewPath
            !TextUtils.isEmpty(contourImagePath) && FileUtils.exists(contourImagePath!!) -> contourImagePath
            else -> null
        }
    }

    // createViewHolder：根据 viewType 创建不同类型的 ViewHolder 布局；包含推广、普通列表、Header/Footer 等
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 当 layoutType 定义为 4 时，使用专门的 Promotion 样式卡片
        if (layoutType == 4) {
            // layoutType 4 overrides viewType entirely: every slot, header and footer included,
            // becomes a promotion card. The holder's flag receives the layoutType value.
            val inflate = LayoutInflater.from(context).inflate(R.layout.layout_painting_task_brief_promotion_item, parent, false)
            val listener = currentListener()
            return BriefViewHolder(inflate, listener, layoutType)
        }

        // 依次判断并根据 viewType 加载不同的 XML layout，并创建对应的 ViewHolder 实例
        return when (viewType) {
            // The view-type numbers here must match getItemViewType and BriefSpanSizeLookup.
            1 -> {
                val inflate = LayoutInflater.from(context).inflate(R.layout.layout_gift_item, parent, false)
                GiftViewHolder(context, inflate)
            }
            11 -> {
                val inflate = LayoutInflater.from(context).inflate(R.layout.layout_halloween_iab_item, parent, false)
                HalloweenIabViewHolder(context, inflate, currentListener())
            }
            4 -> {
                val inflate = LayoutInflater.from(context).inflate(R.layout.layout_explore_more, parent, false)
                ExploreMoreViewHolder(context, inflate, currentListener())
            }
            12 -> {
                val layoutResInt = if (isRecommendLayout()) {
                    R.layout.layout_recommend_list_ad_banner  // 推荐列表布局
                } else {
                    R.layout.layout_category_list_ad_banner   // 普通分类列表布局
                }
                val inflate = LayoutInflater.from(context).inflate(layoutResInt, parent, false)
                // Each banner holder is also recorded weakly in weakHolders.
                return AdBannerViewHolder(context, inflate).also { adBannerViewHolder ->
                    weakHolders.add(WeakReference(adBannerViewHolder))
                }
            }
            17 -> {
                val inflate = LayoutInflater.from(context).inflate(R.layout.layout_category_list_transfer_item, parent, false)
                TransferViewHolder(context, inflate, currentListener())
            }
            18 -> {
                val inflate = LayoutInflater.from(context).inflate(R.layout.layout_recommend_list_transfer_item, parent, false)
                TransferViewHolder(context, inflate, currentListener())
            }
            29 -> {
                val inflate = LayoutInflater.from(context).inflate(R.layout.layout_bonus_banner, parent, false)
                // Inflating with the RecyclerView as parent gives layout params from its layout
                // manager, so the cast succeeds only under a staggered grid. Under a
                // GridLayoutManager, BriefSpanSizeLookup already gives type 29 the full span.
                BaseViewHolder(inflate).apply {
                    itemView.layoutParams?.let {
                        if (it is StaggeredGridLayoutManager.LayoutParams) {
                            it.isFullSpan = true
                        }
                    }
                }
            }
            else -> {
                // Handles the plain (2), featured (3) and blind (13) card types, among others.
                // Wallpaper mode is checked first. After it, featured type 3 in a staggered list
                // and layoutType 1 in a grid pick the wallpaper layouts, and the remaining grids
                // use the margin layout or getDefaultLayoutRes.
                val container = if (wallpaperMode) {
                    if (!isStaggeredLayout) {
                        R.layout.layout_painting_task_brief_item_margin
                    } else if (viewType == 3) {
                        R.layout.layout_painting_task_brief_staggered_wallpaper_item
                    } else {
                        R.layout.layout_painting_task_brief_staggered_item_margin
                    }
                } else if (isStaggeredLayout && viewType == 3) {
                    R.layout.layout_painting_task_brief_staggered_wallpaper_item
                } else if (!isStaggeredLayout && layoutType == 1) {
                    R.layout.layout_painting_task_brief_wallpaper_item
                } else if (columnCount == 2 && !isStaggeredLayout) {
                    R.layout.layout_painting_task_brief_item_margin
                } else if (!isStaggeredLayout) {
                    if (getDefaultLayoutRes() != 0) {
                        getDefaultLayoutRes()
                    } else {
                        R.layout.layout_painting_task_brief_item_margin
                    }
                } else {
                    R.layout.layout_painting_task_brief_staggered_item_margin
                }
                val inflate = LayoutInflater.from(context).inflate(container, parent, false)
                // Featured cards are flagged with 1 and all others with 0.
                val isBulb = if (viewType == 3) 1 else 0
                // Logs the chosen layout's resource entry name every time a holder is created.
                LogUtils.d("j53", "layoutName==" + context.resources.getResourceEntryName(container))
                BriefViewHolder(inflate, currentListener(), isBulb)
            }
        }
    }


    /**
     * Maps each observer that RecyclerView registers to the wrapper registered in its place.
     */
    private val observerWrappers =
        LinkedHashMap<RecyclerView.AdapterDataObserver, RecyclerView.AdapterDataObserver>()

    // 有 header 时用包装类替换原始 observer
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // With a header, observers are wrapped before registration. Without one, they are
        // registered unchanged and no map entry is made.
        if (hasHeader) {
            val wrapper = AdapterDataObserverWrapper(observer)
            observerWrappers[observer] = wrapper
            super.registerAdapterDataObserver(wrapper)
        } else {
            super.registerAdapterDataObserver(observer)
        }
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // Removing by the original observer finds the wrapper that was actually registered. When
        // there is no wrapper, the observer itself is unregistered.
        super.unregisterAdapterDataObserver(observerWrappers.remove(observer) ?: observer)
    }

    /**
     * 为指定位置创建并绑定一个新的 itemView，并清除其容器的外边距。
     */
    fun createPlaceholderView(viewHolder: RecyclerView.ViewHolder, position: Int): View? {
        // Returns null when the existing item view is not inside a ViewGroup, because the new view
        // is inflated against that parent.
        val parent = viewHolder.itemView.parent as? ViewGroup ?: return null
        // The new holder is not attached to the parent, and only bindTaskContent runs on it. It
        // therefore has no click, touch or long-press listeners and logs no show event.
        val createdHolder = onCreateViewHolder(parent, getItemViewType(position))
        // 将 position 对应的数据绑定到新的 ViewHolder
        bindTaskContent(createdHolder, position)
        // 清除容器视图的外边距
        if (createdHolder is BriefViewHolder) {
            // Only the container's margins are cleared; the item view's own layout params are left
            // as they are.
            val layoutParams = createdHolder.containerView?.layoutParams?.also { params ->
                if (params is ViewGroup.MarginLayoutParams) {
                    with(params) {
                        topMargin = 0
                        bottomMargin = 0
                        marginStart = 0
                        marginEnd = 0
                    }
                }
            }
            createdHolder.containerView?.layoutParams = layoutParams
            createdHolder.containerView?.requestLayout()
        }
        return createdHolder.itemView
    }

    /**
     * The listener type held by itemActionListener.
     */
    interface OnItemActionListener {
        fun onItemAction(event: ItemActionEvent)
    }

    /**
     * 礼物 ViewHolder，绑定礼物 Item 视图
     */
    class GiftViewHolder(context: Context, view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        val openGiftText: View = view.findViewById(R.id.tv_open_gift)

        companion object {
            const val typeId = 0
        }

        init {
            // Taps on the whole row go to a GiftClickListener, attached once at creation rather
            // than on each bind.
            view.setOnClickListener(GiftClickListener(context, 27))
        }
    }

    /**
     * viewTypeFlag is 1 for featured cards, 0 for other cards and 4 for promotion cards. listener
     * is the callback that was current when onCreateViewHolder ran.
     */
    open class BriefViewHolder(itemView: View, val listener: TaskActionCallback?, val viewTypeFlag: Int) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val typeId = 0
        }

        /**
         * Set only when the holder is bound at position 0, and kept after the holder is rebound
         * elsewhere.
         */
        var imageStateFlow: StateFlow<Boolean>? = null
        var boundBrief: PaintingTaskBrief? = null  // Currently bound brief
        /**
         * Filled in by bindTaskContent the first time it runs with showBorder on.
         */
        var badgeView: FrameLayout? = null
        /**
         * These nullable lookups let card layouts that lack some of the ids still build a holder.
         */
        val loadingView: ItemLoadingView? = itemView.findViewById(R.id.animation_view)
        val previewView: AppCompatImageView = itemView.findViewById(R.id.iv_preview)
        val tagView: AppCompatImageView? = itemView.findViewById(R.id.iv_tag)
        val shimmerLayout: ShimmerFrameLayout? = itemView.findViewById(R.id.shimmer_layout)
        val tagShimmerView: AppCompatImageView? = itemView.findViewById(R.id.iv_tag_shimmer)
        val newShimmerLayout: ShimmerFrameLayout? = itemView.findViewById(R.id.new_shimmer_layout)
        val newTagShimmerView: AppCompatImageView? = itemView.findViewById(R.id.iv_new_tag_shimmer)
        val doneLabel: AppCompatImageView = itemView.findViewById(R.id.iv_done_label)
        val progressLabel: AppCompatImageView? = itemView.findViewById(R.id.iv_progress_label)
        val maskView: AppCompatImageView? = itemView.findViewById(R.id.iv_mask)
        val videoAdView: AppCompatImageView? = itemView.findViewById(R.id.iv_video_ad)
        val collectView: AppCompatImageView? = itemView.findViewById(R.id.iv_collect)
        val newView: AppCompatImageView? = itemView.findViewById(R.id.iv_new)
        val musicView: AppCompatImageView? = itemView.findViewById(R.id.iv_music)
        val fbLabelView: AppCompatImageView? = itemView.findViewById(R.id.iv_fb_label)
        val containerView: View? = itemView.findViewById(R.id.cl_container)
        val notHighlightView: View?
        val diamondContainer: ConstraintLayout?
        val diamondCountView: AppCompatTextView?
        val badgeQuestView: AppCompatImageView?
        val shortDateFormat: Lazy<SimpleDateFormat>
        /**
         * Both date formats are built on first use. monthDayFormat always uses English month
         * names.
         */
        val monthDayFormat: Lazy<SimpleDateFormat>
        /**
         * Found by resource name, so layouts without the tv_props_count id leave it null.
         */
        var propsCountView: AppCompatTextView? = null
        /**
         * Each holder keeps at most one wave animation; updateProgress cancels the old one before
         * starting another.
         */
        private var waveAnimator: ObjectAnimator? = null

        init {
            itemView.findViewById<ItemClickCollectView>(R.id.collect_view)
            itemView.findViewById<CardView>(R.id.card_local_border)
            notHighlightView = itemView.findViewById(R.id.not_highlight_area)
            diamondContainer = itemView.findViewById(R.id.cl_diamond_container)
            diamondCountView = itemView.findViewById(R.id.tv_diamond_count)
            badgeQuestView = itemView.findViewById(R.id.iv_badge_quest)
            shortDateFormat = lazy { SimpleDateFormat("MM/dd", Locale.getDefault()) }
            monthDayFormat = lazy { SimpleDateFormat("MMM'.'dd", Locale.ENGLISH) }
            // Makes the preview and tag views clip their drawing to their outline.
            previewView.clipToOutline = true
            tagView?.clipToOutline = true
            val propsId = ResourceUtils.getIdentifier(
                itemView.context.resources, "tv_props_count", "id", itemView.context.packageName
            )
            if (propsId != 0) {
                propsCountView = itemView.findViewById<AppCompatTextView?>(propsId)
            }
        }

        /**
         * A count of 0 hides the price box. A positive count shows the box and hides the video-ad
         * icon.
         */
        fun setDiamondCount(count: Int) {
            if (count == 0) {
                diamondContainer?.visibility = View.GONE
            } else {
                diamondContainer?.visibility = View.VISIBLE
                diamondCountView?.text = count.toString()
                videoAdView?.visibility = View.GONE
            }
        }

        /**
         * The load itself happens later, through a BriefImageLoader posted to the preview view.
         * The loading view stays visible until something hides it.
         */
        fun updateImage(imagePath: String?, unlockTasks: LinkedHashSet<Int>?, isWallPaper: Boolean) {
            loadingView?.visibility = View.VISIBLE
            previewView.setImageResource(android.R.color.transparent)  // Clear the old image before loading
            if (!CommonUtils.isContextValid(previewView.context)) {
                return
            }
            previewView.post(BriefImageLoader(this, isWallPaper, imagePath, unlockTasks))
        }

        /**
         * A drawableRes of 0 hides the tag; the padding goes on all four sides. The shimmer
         * follows shouldAnimate, so a hidden tag passed false also stops any shimmer.
         */
        fun setTagBadge(@DrawableRes drawableRes: Int, padding: Int, shouldAnimate: Boolean) {
            if (drawableRes != 0) {
                tagView?.visibility = View.VISIBLE
                tagView?.setPadding(padding, padding, padding, padding)
                tagView?.setImageResource(drawableRes)
            } else {
                tagView?.visibility = View.GONE
            }
            showShimmer(tagShimmerView, shimmerLayout, tagView, shouldAnimate)
        }

        /**
         * The price box takes precedence: while it is visible, the video-ad icon stays hidden
         * whatever show says.
         */
        open fun setVideoAdVisible(show: Boolean) {
            if (diamondContainer?.visibility == View.VISIBLE) {
                videoAdView?.visibility = View.GONE
            } else {
                videoAdView?.visibility = if (!show) View.GONE else View.VISIBLE
            }
        }

        // percentage: Int, iconRes: Int, isRotate: Boolean
        @SuppressLint("ObjectAnimatorBinding")
        open fun updateProgress(percentage: Int, iconRes: Int, isRotate: Boolean) {
            // doneLabel visibility and display
            if (percentage < 100 && AppFeatureFlags.isJigsawMode()) {
                // The done label is hidden below 100% in jigsaw mode, or when it is not a
                // ProgressImageView. Otherwise it is shown, with either the jigsaw icon or a
                // progress value. Example: 40% on a ProgressImageView outside jigsaw mode shows
                // the label with progress 40.
                doneLabel.visibility = View.GONE
            } else if (percentage < 100 && doneLabel !is ProgressImageView) {
                doneLabel.visibility = View.GONE
            } else {
                doneLabel.visibility = View.VISIBLE
                if (AppFeatureFlags.isJigsawMode() && !AppFeatureFlags.isUpdateTimeTracked()) {
                    doneLabel.setImageResource(iconRes)
                } else {
                    (doneLabel as? ProgressImageView)?.setProgress(percentage)
                }
            }
            // progressLabel visibility and display
            val progressView = progressLabel as? ProgressImageView
            // The progress label shows only strictly between 0 and 100. At 0 or at 100 it is
            // hidden and any wave animation stops.
            if (progressView != null) {
                if (percentage < 100 && percentage > 0) {
                    progressView.setProgress(percentage)
                    progressView.visibility = View.VISIBLE
                    if (AppFeatureFlags.isJigsawMode()) {
                        waveAnimator?.cancel()
                        // In jigsaw mode this restarts on every call: the previous animator is
                        // cancelled first. An endless, one-second linear sweep of waveShiftRatio
                        // from 0 to 1 then begins.
                        with(ObjectAnimator.ofFloat(progressLabel, "waveShiftRatio", 0.0f, 1.0f)) {
                            waveAnimator = this
                            repeatCount = ObjectAnimator.INFINITE
                            duration = 1000L
                            interpolator = LinearInterpolator()
                            start()
                        }
                        (progressLabel as ProgressImageView).setImageResource(iconRes)
                    }
                } else {
                    waveAnimator?.cancel()
                    waveAnimator = null
                    progressView.visibility = View.GONE
                }
            }
            // maskView visibility and display
            if (AppFeatureFlags.isJigsawMode() && !AppFeatureFlags.isUpdateTimeTracked()) {
                // Rotating jigsaw tasks show a mask, using the done version at 100% or more;
                // without rotation the mask is hidden. Outside this mode the mask keeps its
                // previous state.
                if (isRotate) {
                    maskView?.visibility = View.VISIBLE
                    if (percentage >= 100) {
                        maskView?.setImageResource(R.drawable.img_jigsaw_done_rotate)
                    } else {
                        maskView?.setImageResource(R.drawable.img_jigsaw_progress_rotate)
                    }
                } else {
                    maskView?.visibility = View.GONE
                }
            }
        }

        fun showShimmer(
            shimmerView: AppCompatImageView?,
            shimmerLayout: ShimmerFrameLayout?,
            targetView: AppCompatImageView?,
            shouldAnimate: Boolean
        ) {
            // With no target view, the shimmer is left as it is.
            if (targetView == null) return
            // Lite mode keeps the shimmer off even when it is requested.
            if (shouldAnimate && !PaintingApplication.isLiteMode) {
                shimmerLayout?.visibility = View.VISIBLE
                // Copying the target's padding, margins and drawable puts the shimmer directly
                // over it.
                shimmerLayout?.setPadding(
                    targetView.paddingLeft,
                    targetView.paddingTop,
                    targetView.paddingRight,
                    targetView.paddingBottom
                )
                val tagParams = targetView.layoutParams as? ViewGroup.MarginLayoutParams
                val lpShimmer = shimmerLayout?.layoutParams as? ViewGroup.MarginLayoutParams
                if (tagParams != null && lpShimmer != null) {
                    lpShimmer.setMargins(
                        tagParams.leftMargin, tagParams.topMargin,
                        tagParams.rightMargin, tagParams.bottomMargin
                    )
                    shimmerLayout.layoutParams = lpShimmer
                }
                shimmerLayout?.startShimmer()
                shimmerView?.visibility = View.VISIBLE
                shimmerView?.setImageDrawable(targetView.drawable)
            } else {
                shimmerLayout?.visibility = View.GONE
                shimmerLayout?.stopShimmer()
                shimmerView?.visibility = View.GONE
            }
        }

        fun startLoadingAnimation() {
            // Each call launches its own coroutine on the main dispatcher. It suspends until the
            // flow holds true, and with a null flow it hides the loading view at once.
            CoroutineScope(Dispatchers.Main).launch {
                imageStateFlow?.first { it }
                loadingView?.visibility = View.GONE
            }
        }
    }

    class ExploreMoreViewHolder(context: Context, view: View, onEmptyStateCallback: TaskActionCallback?) : RecyclerView.ViewHolder(
        view
    ) {
        companion object {
            const val typeId = 0
        }

        init {
            val container: AppCompatImageView = view.findViewById(R.id.iv_icon)
            val labelView: AppCompatTextView = view.findViewById(R.id.tv_text)

            // Some app variants hide the icon and label.
            if (AppFeatureFlags.isExploreIconHidden() || AppFeatureFlags.isExploreTextHidden() || AppFeatureFlags.isExploreEntryHidden()
                || AppFeatureFlags.isExploreMoreDisabled() || AppFeatureFlags.isExploreMoreOff() || AppFeatureFlags.isExploreLinkHidden()
                || AppFeatureFlags.isCompactSpacing() || AppFeatureFlags.isExploreDisabled() || AppFeatureFlags.isExploreOff()) {
                container.visibility = View.GONE
                labelView.visibility = View.GONE
            }
            // The icon and the label get separate listeners, built with different codes.
            container.setOnClickListener(IconClickListener(23, onEmptyStateCallback, context))
            labelView.setOnClickListener(IconClickListener(17, onEmptyStateCallback, context))
            (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        }

    }

    class HalloweenIabViewHolder(context: Context, view: View, onEmptyStateCallback: TaskActionCallback?) : RecyclerView.ViewHolder(
        view
    ) {
        companion object {
            const val typeId = 0
        }

        /**
         * Filled from the adapter's emptyText on bind.
         */
        val priceView: AppCompatTextView = view.findViewById(R.id.tv_unlock_halloween_price)

        init {
            // Logged once per holder creation, not once per bind.
            EventLogger.logEvent("HalloweenList_IAPButton_onCreate")

            view.setOnClickListener(IabClickListener(onEmptyStateCallback, 29))
        }

    }

    class TransferViewHolder(context: Context, view: View, c1: TaskActionCallback?) : RecyclerView.ViewHolder(
        view
    ) {
        companion object {
            const val typeId = 0
        }

        val listener = c1
        val animationView: ItemLoadingView = view.findViewById(R.id.animation_view)
        val previewView: AppCompatImageView = view.findViewById(R.id.iv_preview)
        /**
         * Gets its click listener on bind, and only when the brief has a transfer URL.
         */
        val cancelView: AppCompatImageView = view.findViewById(R.id.iv_cancel)
        // Told when the user dismisses this entrance (its cancel button).
        var transferListener: TransferCancelListener? = null
    }

    class AdBannerViewHolder(context: Context, view: View) : RecyclerView.ViewHolder(
        view
    ) {
        val adBanner: NativeBannerView = view.findViewById(R.id.ad)

        init {
            // Automatic refresh is turned off at creation; onBindViewHolder requests each load
            // through loadAd.
            adBanner.autoRefresh = false

            (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let {
                // Applies only under a staggered grid, where these layout params come from the
                // layout manager.
                it.isFullSpan = true
            }
        }

    }

    // Every callback is optional: a list's screen overrides the ones it handles.
    interface TaskActionCallback {
        /**
         * Every method here has an empty default body, so implementations override only the ones
         * they need.
         */
        fun onOffsetChanged(x: Float, y: Float) {}

        fun onEmptyState(brief: PaintingTaskBrief) {}

        fun onTaskOpened() {}

        fun onDismiss() {}

        fun onTaskChecked(brief: PaintingTaskBrief, isClicked: Boolean) {}

        fun onPreviewToggled(isShowing: Boolean, view: View?, anchorView: View?) {}

        /**
         * The default delegates to Defaults.handleTaskPoint, whose body is empty.
         */
        fun onLongPress(point: Point, brief: PaintingTaskBrief) = Defaults.handleTaskPoint(brief, point)

        fun onCollageReady(
            location: IntArray,
            brief: PaintingTaskBrief,
            position: Int,
            isRefresh: Boolean,
            bitmap: Bitmap,
            taskDetail: Boolean
        ) {}

        fun onSlotClicked(position: Int, taskId: PaintingTaskBrief) {}
        fun onPositionPicked(position: Int, taskId: PaintingTaskBrief) {}

        fun onLoadMore() {}

        fun onRefresh() {}

        fun onRetry() {}

        object Defaults {
            @JvmStatic
            fun handleTaskPoint(brief: PaintingTaskBrief, point: Point) {

            }
        }

    }
}
