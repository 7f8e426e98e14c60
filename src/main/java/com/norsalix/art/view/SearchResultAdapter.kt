/*
 * Drives the search screen's grid: a mode chosen from the current query, the query results, the
 * recommended tasks and the recent queries decides how many rows exist, which view type sits at
 * each position and which task brief backs it. setSearchData replaces the lists, recomputes the
 * mode and rebinds everything, so getItemCount, getItemViewType and getBriefAt must keep the same
 * position layout for each mode. Header rows (titles, recent-query chips, hot-word chips) span the
 * full grid width, while task cards fill one cell each, alternating left and right holders.
 * Binding a card runs a fixed chain of render steps for preview, progress, tag, diamond price,
 * video-ad label and collect button, and press-scale feedback only plays for positions recorded in
 * animatedPositions.
 */
package com.norsalix.art.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.AppFeatureFlags
import com.ixvonix.lib.SearchCollectTouchListener
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.DispatchRunnable8
import com.ixvonix.lib.FileUtils
import com.ixvonix.lib.HolderClickListener
import com.ixvonix.lib.HotWordManager
import com.ixvonix.lib.LocalPreviewLoader
import com.ixvonix.lib.MusicManager
import com.ixvonix.lib.DensityUtils as ScreenUtils
import com.ixvonix.lib.SearchMode
import com.ixvonix.lib.TaskDispatcher
import com.ixvonix.lib.TaskItemClickListener
import com.ixvonix.lib.SearchLongClickListener
import com.ixvonix.lib.ViewUtils
import com.paint.by.number.pixel.art.coloring.pages.R
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.SearchActivity
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.HotWord
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Recent queries are copied into the adapter's own list at construction, so later changes to the
 * caller's list are not seen here.
 */
class SearchResultAdapter(
    val context: Context,
    recentList: ArrayList<String>,
    taskClickListener: SearchActivity.TaskClickListener,
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Receives task clicks, query selections and preview events from the holders and their helper
     * listeners; the activity's listener is used only through the TaskActionListener interface.
     */
    var listener: TaskActionListener = taskClickListener
    /**
     * Unlocked tasks matched by id in shouldShowLockedDiamond; null or empty means every card is
     * treated as locked.
     */
    var unlockTasks: List<UnlockTaskInfo>? = null
    /**
     * Passed to PaintingTaskBrief.getPreview when a card has no local preview or contour file.
     */
    val useCompressedPreview = true
    val showDailyTag = true
    val showCollect = true
    /**
     * With this and showCollect both true, renderCollectButton always hides the collect button,
     * while onBindViewHolder installs the press-scale and long-press listeners on cards.
     */
    val collectDisabled = true
    /**
     * Either this or hasDiscount being true suppresses the video-ad label in renderVideoAdLabel.
     */
    var hasPurchased = false
    var hasDiscount = false
    /**
     * Starts at MODE_RECENT_ONLY and is replaced by init or updateSearchMode; every count, view
     * type and brief lookup reads it, so it must change together with the lists.
     */
    var mode = MODE_RECENT_ONLY
    var query: String = ""
    /**
     * Owned copies cleared and refilled by setSearchData; getBriefAt indexes straight into these
     * lists by adapter position.
     */
    val queryTaskResults = ArrayList<PaintingTaskBrief>()
    val recommendTaskResults = ArrayList<PaintingTaskBrief>()
    val recentQueries = ArrayList<String>()
    /**
     * This same list object is handed to every RecommendQueryHolder created in onCreateViewHolder.
     */
    val hotWords = ArrayList<HotWord>()
    /**
     * Positions whose cards may play the press-scale animation; localPreviewRender adds local and
     * blind previews directly and hands the set to the remote and GIF loaders.
     */
    var animatedPositions = LinkedHashSet<Int>()
    var pendingTaskCache = Pair<Int?, PaintingTaskBrief?>(null, null)
    var pendingGifCache = Pair<Int?, PaintingTaskBrief?>(null, null)

    init {
        this.recentQueries.addAll(recentList)
        // Falls back to HotWordManager.defaultHotWords only when getHotWords returns null; an
        // empty list returned from it is kept as is.
        this.hotWords.addAll(HotWordManager.instance.getHotWords() ?: HotWordManager.defaultHotWords)
        // Without recent queries the starting mode shows only the hot-word section instead of the
        // recent section.
        if (this.recentQueries.isEmpty()) {
            mode = MODE_NO_RECENT
        }
    }

    /**
     * Null lists are treated as empty and a null query is stored as the empty string. The mode is
     * recomputed from the raw query, where null and empty both mean no query, and a full rebind
     * follows because the whole row layout can change between modes.
     */
    fun setSearchData(
        query: String?, queryTaskResults: List<PaintingTaskBrief>?,
        recommendTaskResults: List<PaintingTaskBrief>?
    ) {
        this.queryTaskResults.clear()
        if (queryTaskResults != null) {
            this.queryTaskResults.addAll(queryTaskResults)
        }
        this.recommendTaskResults.clear()
        if (recommendTaskResults != null) {
            this.recommendTaskResults.addAll(recommendTaskResults)
        }
        this.query = query ?: ""

        updateSearchMode(query)
        notifyDataSetChanged()
    }

    /**
     * Checks run top to bottom and the first match wins. Example: query "cat" with 12 results and
     * 5 recommendations is not empty, has results, fewer than 40 and some recommendations, so
     * MODE_RESULTS_MIXED; the same query with 0 results and 0 recommendations gives MODE_EMPTY.
     */
    fun updateSearchMode(query: String?) {
        val listNoQuery = query == null || query.isEmpty()
        // With no query, the mode depends only on whether recommendations and recent queries are
        // present, giving four combinations.
        mode = if (listNoQuery && recommendTaskResults.isEmpty() && recentQueries.isEmpty()) {
            MODE_NO_RECENT
        } else if (listNoQuery && recommendTaskResults.isEmpty() && recentQueries.isNotEmpty()) {
            MODE_RECENT_ONLY
        } else if (listNoQuery && recommendTaskResults.isNotEmpty() && recentQueries.isEmpty()) {
            MODE_HOT_ONLY
        } else if (listNoQuery && recommendTaskResults.isNotEmpty() && recentQueries.isNotEmpty()) {
            MODE_RECENT_AND_HOT
        } else if (!listNoQuery && queryTaskResults.isEmpty() && recommendTaskResults.isEmpty()) {
            MODE_EMPTY
        } else if (!listNoQuery && queryTaskResults.isEmpty() && recommendTaskResults.isNotEmpty()) {
            MODE_RESULTS_HOT
        } else if (!listNoQuery && queryTaskResults.size >= 40) {
            MODE_RESULTS_FULL
        } else if (!listNoQuery && queryTaskResults.isNotEmpty() && queryTaskResults.size < 40 && recommendTaskResults.isEmpty()) {
            MODE_RESULTS_FULL
        } else if (!listNoQuery && queryTaskResults.isNotEmpty() && queryTaskResults.size < 40 && recommendTaskResults.isNotEmpty()) {
            MODE_RESULTS_MIXED
        } else {
            MODE_NO_RECENT
        }
    }

    /**
     * Only takes effect if a GridLayoutManager is already set when the adapter is attached; any
     * other layout manager is left untouched.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // 标题类条目占满整行，作品条目占1格
        (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = getItemViewType(position)
                    // View types 0 to 6 are headers and take a whole row, which assumes 4 columns
                    // on large screens and 2 otherwise; task types 7 and above take one cell.
                    if (viewType < ITEM_TYPE_TASK_LEFT) {
                        return if (ScreenUtils.isLargeScreen(context)) 4 else 2
                    }
                    return 1
                }
            }
    }

    /**
     * Must agree with getItemViewType and getBriefAt: each mode counts its headers through
     * mode.headerCount plus the task list or lists it shows, and the empty, no-recent and
     * recent-only modes show headers alone.
     */
    override fun getItemCount(): Int {
        return when {
            mode == MODE_EMPTY || mode == MODE_NO_RECENT -> mode.headerCount
            mode == MODE_HOT_ONLY || mode == MODE_RECENT_AND_HOT || mode == MODE_RESULTS_HOT -> mode.headerCount + recommendTaskResults.size
            mode == MODE_RECENT_ONLY -> mode.headerCount
            mode == MODE_RESULTS_FULL -> mode.headerCount + queryTaskResults.size
            mode == MODE_RESULTS_MIXED -> queryTaskResults.size + recommendTaskResults.size + mode.headerCount
            else -> mode.headerCount
        }
    }

    /**
     * Task cards alternate left and right so each holder gets the side margin of its column; the
     * parity rule shifts with the number of headers before the first card in each mode.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            mode == MODE_EMPTY -> ITEM_TYPE_NO_RESULT_TITLE
            mode == MODE_NO_RECENT -> {
                if (position == 0) ITEM_TYPE_HOT_TITLE else ITEM_TYPE_HOT_QUERY
            }

            // Layout: 0 hot title, 1 hot-word chips, 2 may-like title, then cards from 3 with odd
            // positions on the left.
            mode == MODE_HOT_ONLY -> {
                when (position) {
                    1 -> ITEM_TYPE_HOT_QUERY
                    2 -> ITEM_TYPE_MAY_LIKE_TITLE
                    0 -> ITEM_TYPE_HOT_TITLE
                    else -> if (position % 2 == 1) ITEM_TYPE_MARGIN_TASK_LEFT else ITEM_TYPE_MARGIN_TASK_RIGHT
                }
            }

            // Layout: recent title, recent chips, hot title, then every later position is a
            // hot-word row.
            mode == MODE_RECENT_ONLY -> {
                when (position) {
                    0 -> ITEM_TYPE_RECENT_TITLE
                    1 -> ITEM_TYPE_RECENT_QUERY
                    2 -> ITEM_TYPE_HOT_TITLE
                    else -> ITEM_TYPE_HOT_QUERY
                }
            }

            // Five headers, then cards from 5, so odd positions are left cards: 5 left, 6 right, 7
            // left.
            mode == MODE_RECENT_AND_HOT -> {
                when (position) {
                    0 -> ITEM_TYPE_RECENT_TITLE
                    1 -> ITEM_TYPE_RECENT_QUERY
                    2 -> ITEM_TYPE_HOT_TITLE
                    3 -> ITEM_TYPE_HOT_QUERY
                    4 -> ITEM_TYPE_MAY_LIKE_TITLE
                    else -> if (position % 2 == 1) ITEM_TYPE_MARGIN_TASK_LEFT else ITEM_TYPE_MARGIN_TASK_RIGHT
                }
            }

            // Cards start at 1, so 1 is left, 2 right, 3 left.
            mode == MODE_RESULTS_FULL -> {
                when {
                    (position == 0) -> ITEM_TYPE_REFRESH_TITLE
                    (position - 1) % 2 == 0 -> ITEM_TYPE_MARGIN_TASK_LEFT
                    else -> ITEM_TYPE_MARGIN_TASK_RIGHT
                }
            }

            // Two headers, so cards start at 2 and even positions are left.
            mode == MODE_RESULTS_HOT -> {
                when (position) {
                    0 -> ITEM_TYPE_NO_RESULT_TITLE
                    1 -> ITEM_TYPE_MAY_LIKE_TITLE
                    else -> if (position % 2 == 0) ITEM_TYPE_MARGIN_TASK_LEFT else ITEM_TYPE_MARGIN_TASK_RIGHT
                }
            }

            // Example with 3 results: 0 title, 1 to 3 result cards (1 left, 2 right, 3 left), 4
            // may-like title, then recommendations from 5 where (5 - 3) is even so 5 is a left
            // margin card and 6 a right one.
            mode == MODE_RESULTS_MIXED -> {
                when {
                    (position == 0) -> ITEM_TYPE_REFRESH_TITLE
                    (position == queryTaskResults.size + 1) -> ITEM_TYPE_MAY_LIKE_TITLE
                    (position > 0 && position < queryTaskResults.size + 1) -> if (position % 2 == 1) ITEM_TYPE_TASK_LEFT else ITEM_TYPE_TASK_RIGHT
                    (position - queryTaskResults.size) % 2 == 0 -> ITEM_TYPE_MARGIN_TASK_LEFT
                    else -> ITEM_TYPE_MARGIN_TASK_RIGHT
                }
            }

            else -> ITEM_TYPE_HOT_TITLE
        }
    }

    /**
     * Prefers an existing preview file, then an existing contour image; a path that is empty or
     * whose file is missing is skipped, and null means neither exists.
     */
    fun getLocalPreviewPath(item: PaintingTaskBrief): String? {
        val localPreviewPath = PaintingTask.getPreviewPath(context, item.id)
        val localContourPath = PaintingTask.getContourImagePath(context, item.id)
        return when {
            !TextUtils.isEmpty(localPreviewPath) && FileUtils.exists(
                localPreviewPath
            ) -> {
                localPreviewPath
            }

            !TextUtils.isEmpty(localContourPath) && FileUtils.exists(
                localContourPath
            ) -> {
                localContourPath
            }

            else -> {
                null
            }
        }
    }

    /**
     * Rebinds the row only when the brief has a video preview and no local preview or contour
     * file; a null item or position does nothing.
     */
    fun refreshItemIfPreviewReady(item: PaintingTaskBrief?, position: Int?) {
        if (item == null || position == null) return
        if (item.hasVideoPreview() && getLocalPreviewPath(item) == null) {
            notifyItemChanged(position)
        }
    }

    /**
     * Maps an adapter position to the brief behind it, or null for headers and out-of-range
     * positions. Single-list modes subtract mode.headerCount and bounds-check the index.
     */
    fun getBriefAt(position: Int): PaintingTaskBrief? {
        val offsetPosition = position - mode.headerCount
        return when {
            mode == MODE_EMPTY || mode == MODE_NO_RECENT -> null
            mode == MODE_HOT_ONLY -> {
                if (offsetPosition >= 0 && offsetPosition < recommendTaskResults.size) recommendTaskResults[offsetPosition] else null
            }

            mode == MODE_RECENT_ONLY -> null
            mode == MODE_RECENT_AND_HOT -> {
                if (offsetPosition >= 0 && offsetPosition < recommendTaskResults.size) recommendTaskResults[offsetPosition] else null
            }

            mode == MODE_RESULTS_FULL -> {
                if (offsetPosition >= 0 && offsetPosition < queryTaskResults.size) queryTaskResults[offsetPosition] else null
            }

            mode == MODE_RESULTS_HOT -> {
                if (offsetPosition >= 0 && offsetPosition < recommendTaskResults.size) recommendTaskResults[offsetPosition] else null
            }

            mode == MODE_RESULTS_MIXED -> {
                when {
                    // Example with 3 results and 2 recommendations: positions 1 to 3 give results
                    // 0 to 2, position 4 is the title, and positions 5 and 6 satisfy 5 > 4 and 6 <
                    // 7, giving recommendations 0 and 1.
                    position in 1..queryTaskResults.size -> {
                        queryTaskResults[position - 1]
                    }

                    position > queryTaskResults.size + 1 && position < queryTaskResults.size + recommendTaskResults.size + 2 -> {
                        recommendTaskResults[position - queryTaskResults.size - 2]
                    }

                    else -> null
                }
            }

            else -> null
        }
    }

    /**
     * Reads bindingAdapterPosition from the holder rather than the position argument, and uses it
     * for the brief, the bind and the touch listeners. The subclass checks must come before
     * TitleHolder, since RecentTitleHolder and RefreshTitleHolder are TitleHolders and would
     * otherwise miss their button wiring. Recent chips are rebuilt from recentQueries on every
     * bind, each query serving as both fields of a HotWord.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val adapterPosition = viewHolder.bindingAdapterPosition
        if (viewHolder is RecentTitleHolder) {
            viewHolder.bindTitle(queryTaskResults.size, query)
        } else if (viewHolder is RefreshTitleHolder) {
            viewHolder.bindTitle(queryTaskResults.size, query)
            // 刷新所有热门搜索词条目
            val refreshAction = {
                val count = itemCount
                for (index in 0 until count) {
                    if (getItemViewType(index) == ITEM_TYPE_HOT_QUERY) {
                        notifyItemChanged(index)
                    }
                }
            }
            // Hot-word rows are found by view type because their positions differ by mode;
            // rebinding them calls refresh on their chip group.
            viewHolder.refreshButton.setOnClickListener { refreshAction() }
        } else if (viewHolder is TitleHolder) {
            viewHolder.bindTitle(queryTaskResults.size, query)
        } else if (viewHolder is RecentQueryHolder) {
            (viewHolder.itemView as? MultipleTextViewGroup)?.words = recentQueries.map { HotWord(it, it) }
            (viewHolder.itemView as? MultipleTextViewGroup)?.refresh()
            (viewHolder.itemView as? MultipleTextViewGroup)?.setOnMultipleTVItemClickListener(
                RecentQueryClickListener(viewHolder, recentQueries)
            )
        } else if (viewHolder is RecommendQueryHolder) {
            (viewHolder.itemView as? MultipleTextViewGroup)?.refresh()
        } else if (viewHolder is PaintingTaskHolder) {
            // If no brief maps to the position, the holder is left as it was.
            val brief = getBriefAt(adapterPosition) ?: return
            bindTaskItem(viewHolder, adapterPosition)
            viewHolder.itemView.setOnClickListener(TaskItemClickListener(viewHolder, this, brief, 4))
            val touchListener = OnTouchListener(animatedPositions, adapterPosition)
            // Press-scale and long-press listeners are installed together; when AppFeatureFlags
            // turns long press off, bind returns before either is set.
            if (showCollect && collectDisabled) {
                if (AppFeatureFlags.disablesLongPress()) {
                    return
                }
                viewHolder.itemView.setOnTouchListener(touchListener)
                viewHolder.itemView.setOnLongClickListener(
                    SearchLongClickListener(this, viewHolder, adapterPosition, brief)
                )
            }
        }
    }

    /**
     * Header view types each get their own layout; all task types share one card layout and differ
     * only in holder class and side margins. ITEM_TYPE_HOT_TITLE gets a RefreshTitleHolder, the
     * one header whose refresh button onBindViewHolder wires up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ITEM_TYPE_RECENT_TITLE -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_search_recent_title, parent, false)
                RecentTitleHolder(viewType, view, listener)
            }

            ITEM_TYPE_RECENT_QUERY -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_search_recent_query, parent, false)
                RecentQueryHolder(view, listener)
            }

            ITEM_TYPE_HOT_TITLE -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_search_hot_title, parent, false)
                RefreshTitleHolder(view, viewType)
            }

            ITEM_TYPE_HOT_QUERY -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_search_recommend_query, parent, false)
                RecommendQueryHolder(view, hotWords, listener)
            }

            ITEM_TYPE_REFRESH_TITLE -> {
                // The centered-style flag swaps the result header layout while keeping the plain
                // TitleHolder.
                val view = if (AppFeatureFlags.usesCenteredSearchStyle()) {
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_search_no_result_center, parent, false)
                } else {
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_search_title, parent, false)
                }
                TitleHolder(view, viewType)
            }

            ITEM_TYPE_MAY_LIKE_TITLE -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_search_title, parent, false)
                TitleHolder(view, viewType)
            }

            ITEM_TYPE_NO_RESULT_TITLE -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_search_no_result_title, parent, false)
                TitleHolder(view, viewType)
            }

            // Plain and margin left types share a holder; the stored viewType is the only
            // difference.
            ITEM_TYPE_TASK_LEFT, ITEM_TYPE_MARGIN_TASK_LEFT -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_painting_task_brief_item_margin, parent, false)
                LeftMarginTaskHolder(viewType, view, listener)
            }

            ITEM_TYPE_TASK_RIGHT, ITEM_TYPE_MARGIN_TASK_RIGHT -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_painting_task_brief_item_margin, parent, false)
                RightMarginTaskHolder(viewType, view, listener)
            }

            else -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_painting_task_brief_item_margin, parent, false)
                PaintingTaskHolder(viewType, view, listener)
            }
        }
    }

    /**
     * Picks the header text from its viewType; result counts and the query are passed in on every
     * bind, and any type not listed gets empty text.
     */
    open class TitleHolder(view: View, val viewType: Int) : ViewHolder(view) {
        val titleText: AppCompatTextView = view.findViewById(R.id.tv_title)

        open fun bindTitle(resultCount: Int, currentSearch: String) {
            titleText.text = if (viewType == ITEM_TYPE_RECENT_TITLE) {
                itemView.context.getString(R.string.search_recent)
            } else if (viewType == ITEM_TYPE_HOT_TITLE) {
                itemView.context.getString(R.string.search_hot)
            } else if (viewType == ITEM_TYPE_NO_RESULT_TITLE) {
                // The no-result string is formatted with the query and rendered as HTML, so markup
                // inside the resource is applied.
                var text = itemView.context.resources.getString(R.string.search_no_result, currentSearch)
                // Flags swap the colour code inside the HTML string, checked in order: purple
                // highlight first, then centered style, then white highlight.
                if (AppFeatureFlags.usesPurpleHighlight() || AppFeatureFlags.usesWhiteHighlight() || usesCenteredStyle()) {
                    text = if (AppFeatureFlags.usesPurpleHighlight()) {
                        text.replace("#333333", "#883BE3", false)
                    } else if (usesCenteredStyle()) {
                        text.replace("#333333", "#B251FB", false)
                    } else {
                        text.replace("#333333", "#FFFFFF", false)
                    }
                }
                HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else if (viewType == ITEM_TYPE_MAY_LIKE_TITLE) {
                // The wording depends only on whether there were zero query results.
                if (resultCount == 0) itemView.context.getString(R.string.search_may_like) else itemView.context.getString(
                    R.string.search_may_like2
                )
            } else if (viewType == ITEM_TYPE_REFRESH_TITLE) {
                // Centered style renders the formatted result title as HTML; otherwise it is plain
                // text.
                if (usesCenteredStyle()) {
                    val text =
                        itemView.context.resources.getString(R.string.search_result_color_title, currentSearch)
                    HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    itemView.context.getString(R.string.search_result_title, currentSearch)
                }
            } else {
                ""
            }
        }

        private fun usesCenteredStyle(): Boolean {
            return AppFeatureFlags.usesCenteredSearchStyle()
        }
    }

    class RefreshTitleHolder(view: View, viewType: Int) :
        TitleHolder(view, viewType) {
        val refreshButton: AppCompatImageView = view.findViewById(R.id.iv_refresh)
    }

    /**
     * The constructor's position argument is stored as the TitleHolder viewType.
     */
    class RecentTitleHolder(
        position: Int,
        view: View,
        val listener: TaskActionListener?
    ) :
        TitleHolder(view, position) {
        companion object {
            const val DEFAULT_CODE = 0
        }

        val deleteButton: AppCompatImageView = view.findViewById(R.id.iv_delete)

        /**
         * The delete listener is reattached on every bind after the title text is set.
         */
        override fun bindTitle(resultCount: Int, currentSearch: String) {
            super.bindTitle(resultCount, currentSearch)
            deleteButton.setOnClickListener(HolderClickListener(this, 18))
        }
    }

    class RecentQueryHolder(view: View, val listener: TaskActionListener?) : ViewHolder(
        view
    ) {
        val viewType = ITEM_TYPE_RECENT_QUERY
    }

    /**
     * Words and the click listener are set once here, and only if the inflated view is a
     * MultipleTextViewGroup; later binds just call refresh.
     */
    class RecommendQueryHolder(
        view: View,
        queryList: ArrayList<HotWord>,
        listener: TaskActionListener?
    ) : ViewHolder(view) {
        init {
            if (view is MultipleTextViewGroup) view.words = queryList
            if (view is MultipleTextViewGroup) view.setOnMultipleTVItemClickListener(
                RecommendQueryClickListener(listener, queryList, this)
            )
        }
    }

    /**
     * Holds the views of one task card; the render steps in the adapter set their state on each
     * bind.
     */
    open class PaintingTaskHolder(
        val viewType: Int,
        view: View,
        val listener: TaskActionListener?
    ) : ViewHolder(view) {
        /**
         * Views typed nullable may be absent from the layout; the non-null ones must exist in
         * every inflated card layout, or creating the holder fails.
         */
        val container: View? = view.findViewById(R.id.cl_container)
        val loadingView: ItemLoadingView? = view.findViewById(R.id.animation_view)
        @JvmField val previewImage: AppCompatImageView = view.findViewById(R.id.iv_preview)
        val tagImage: AppCompatImageView = view.findViewById(R.id.iv_tag)
        val doneLabel: AppCompatImageView = view.findViewById(R.id.iv_done_label)
        val videoAdLabel: AppCompatImageView = view.findViewById(R.id.iv_video_ad)
        val collectButton: AppCompatImageView? = view.findViewById(R.id.iv_collect)
        val diamondContainer: ConstraintLayout? = view.findViewById(R.id.cl_diamond_container)
        val diamondCountText: AppCompatTextView? = view.findViewById(R.id.tv_diamond_count)

        /**
         * A count of 0 hides the price badge; any other count shows it and hides the video-ad
         * label, so the price takes precedence.
         */
        fun setDiamondCount(diamond: Int) {
            if (diamond == 0) {
                diamondContainer?.visibility = View.GONE
            } else {
                diamondContainer?.visibility = View.VISIBLE
                diamondCountText?.text = diamond.toString()
                videoAdLabel.visibility = View.GONE
            }
        }

        /**
         * 0 means no tag and hides the tag image.
         */
        fun setTagDrawable(@DrawableRes drawId: Int) {
            if (drawId != 0) {
                tagImage.visibility = View.VISIBLE
                tagImage.setImageResource(drawId)
            } else {
                tagImage.visibility = View.GONE
            }
        }

        /**
         * A ProgressImageView label is always shown and receives the raw progress. A plain image
         * is shown only at 100 or more.
         */
        fun setDownloadProgress(progress: Int) {
            if (progress >= 100 || doneLabel is ProgressImageView) {
                doneLabel.visibility = View.VISIBLE
                if (doneLabel is ProgressImageView) {
                    doneLabel.setProgress(progress)
                }
            } else {
                doneLabel.visibility = View.GONE
            }
        }

        companion object {
            const val DEFAULT_FLAG = 0
        }
    }

    /**
     * On non-large screens adds a 14 dp left margin to left-column cards; large screens keep the
     * layout's own margins.
     */
    class LeftMarginTaskHolder(
        position: Int,
        view: View,
        listener: TaskActionListener?
    ) : PaintingTaskHolder(position, view, listener) {
        init {
            if (!ScreenUtils.isLargeScreen(view.context)) {
                val margin = ViewUtils.roundToInt(DensityUtils.dpToPx(14F))
                view.layoutParams.let { (it as MarginLayoutParams).setMargins(margin, 0, 0, 0) }
                // Reassigning the same layout params makes the view apply the changed margins.
                view.layoutParams = view.layoutParams
            }
        }
    }

    /**
     * Mirror of LeftMarginTaskHolder with the 14 dp margin on the right.
     */
    class RightMarginTaskHolder(
        position: Int,
        view: View,
        listener: TaskActionListener?
    ) : PaintingTaskHolder(position, view, listener) {
        init {
            if (!ScreenUtils.isLargeScreen(view.context)) {
                val margin = ViewUtils.roundToInt(DensityUtils.dpToPx(14F))
                view.layoutParams.let { (it as MarginLayoutParams).setMargins(0, 0, margin, 0) }
                view.layoutParams = view.layoutParams
            }
        }
    }

    /**
     * The render steps run in a fixed order: renderDiamondStatus must run before
     * renderVideoAdLabel, which reads the diamond container's visibility to decide whether the ad
     * label may show.
     */
    fun bindTaskItem(holder: ViewHolder, position: Int) {
        val binded = getBriefAt(position) ?: return
        if (holder is PaintingTaskHolder) {
            localPreviewRender(holder, binded, position)
            renderDownloadProgress(holder, binded)
            renderDailyTag(holder, binded)
            val showLocked = shouldShowLockedDiamond(binded)
            renderDiamondStatus(holder, binded, showLocked)
            renderVideoAdLabel(holder, binded, showLocked)
            renderCollectButton(holder, binded)
        }
    }

    /**
     * Uses a local preview or contour file when one exists; otherwise a blind task gets a
     * placeholder drawable and any other task loads its remote preview, with an optional GIF on
     * top. Loads are posted to the image view, so they run after the current bind.
     */
    private fun localPreviewRender(
        holder: PaintingTaskHolder,
        binded: PaintingTaskBrief,
        position: Int
    ) {
        val localPreview = getLocalPreviewPath(binded)
        if (localPreview != null) {
            holder.loadingView?.visibility = View.VISIBLE
            // Skips posting the load when the view's context is no longer valid, leaving the
            // loading indicator visible.
            if (ViewUtils.isContextValid(holder.previewImage.context)) {
                holder.previewImage.post(
                    LocalPreviewLoader(
                        18,
                        holder,
                        localPreview
                    )
                )
            }
            // Local files are marked ready for press feedback as soon as the load is posted.
            animatedPositions.add(position)
        } else {
            if (binded.isBlind) {
                holder.previewImage.setImageResource(R.drawable.img_blind_preview)
                holder.loadingView?.visibility = View.GONE
                animatedPositions.add(position)
            } else {
                // The second argument to getPreview is always true here; the loading view stays
                // visible until the posted loader handles it.
                val loadPath = binded.getPreview(useCompressedPreview, true)
                holder.loadingView?.visibility = View.VISIBLE
                if (ViewUtils.isContextValid(holder.previewImage.context)) {
                    holder.previewImage.post(
                        DispatchRunnable8(
                            24,
                            holder,
                            loadPath,
                            animatedPositions
                        )
                    )
                }
            }

            // GIF previews are only tried when no local file exists and the application-wide
            // switch has not disabled them.
            if (!PaintingApplication.disableGifPreview && binded.gifPreview != null) {
                val gifUrl = binded.gifPreview
                if (ViewUtils.isContextValid(holder.previewImage.context) && gifUrl != null) {
                    holder.previewImage.post(TaskDispatcher(17, holder, gifUrl, animatedPositions))
                }
            }
        }
    }

    private fun renderDownloadProgress(
        holder: PaintingTaskHolder,
        binded: PaintingTaskBrief
    ) {
        // Finished tasks always show the done label at 100. Unfinished ones either hide it under
        // the hidesDoneLabel flag or pass their percentage, which a ProgressImageView shows as is
        // and a plain label only shows at 100 or more.
        if (binded.executeStatus == ExecuteStatus.Done) {
            holder.setDownloadProgress(100)
        } else {
            if (AppFeatureFlags.hidesDoneLabel() && showDailyTag) {
                holder.doneLabel.visibility = View.GONE
            } else {
                holder.setDownloadProgress(binded.percentage)
            }
        }
    }

    private fun renderDailyTag(
        holder: PaintingTaskHolder,
        binded: PaintingTaskBrief
    ) {
        // Tags are only shown for unfinished tasks: dailyTag 1, 2 and 4 map to the daily tag and 3
        // to the VIP tag; any other dailyTag falls through to subScript. subScript -8 shows the
        // music mark only while music is enabled, and unmatched values hide the tag.
        if (showDailyTag && binded.executeStatus != ExecuteStatus.Done) {
            when (binded.dailyTag) {
                1 -> holder.setTagDrawable(R.drawable.tag_daily)
                2 -> holder.setTagDrawable(R.drawable.tag_daily)
                3 -> holder.setTagDrawable(R.drawable.tag_vip)
                4 -> holder.setTagDrawable(R.drawable.tag_daily)
                else -> when (binded.subScript) {
                    -1 -> holder.setTagDrawable(R.drawable.tag_new)
                    2 -> holder.setTagDrawable(R.drawable.tag_hot)
                    3 -> holder.setTagDrawable(R.drawable.tag_special)
                    4 -> holder.setTagDrawable(R.drawable.tag_wallpaper)
                    5 -> holder.setTagDrawable(R.drawable.tag_featured)
                    6 -> holder.setTagDrawable(R.drawable.tag_vip)
                    7 -> holder.setTagDrawable(R.drawable.tag_gift)
                    9 -> holder.setTagDrawable(R.drawable.tag_animated)
                    10 -> holder.setTagDrawable(R.drawable.tag_blend)
                    11 -> holder.setTagDrawable(R.drawable.tag_mystery)
                    -8 -> if (MusicManager.isMusicEnabled()) holder.setTagDrawable(
                        R.drawable.img_mark_music
                    ) else holder.setTagDrawable(0)
                    else -> holder.setTagDrawable(0)
                }
            }
        } else {
            holder.setTagDrawable(0)
        }
    }

    /**
     * Returns false only when the brief's id appears in unlockTasks. Example: unlockTasks null
     * gives true for every task; a list holding the task's id gives false.
     */
    private fun shouldShowLockedDiamond(binded: PaintingTaskBrief): Boolean {
        // 已解锁的任务不显示钻石/广告标签，直接显示预览图即可
        val unlockList = unlockTasks
        var isUnlock = false
        if (unlockList != null && unlockList.isNotEmpty()) {
            for (unlocked in unlockList) {
                if (unlocked.taskId == binded.id) {
                    isUnlock = true
                    break
                }
            }
        }
        return !isUnlock
    }

    private fun renderDiamondStatus(
        holder: PaintingTaskHolder,
        binded: PaintingTaskBrief,
        shouldShowLockedDiamond: Boolean
    ) {
        // The price shows only for locked tasks with ExecuteStatus.None; a diamondPrice of 0 hides
        // the badge as well.
        if (shouldShowLockedDiamond && binded.executeStatus == ExecuteStatus.None) {
            holder.setDiamondCount(binded.diamondPrice)
        } else {
            holder.setDiamondCount(0)
        }
    }

    private fun renderVideoAdLabel(
        holder: PaintingTaskHolder,
        binded: PaintingTaskBrief,
        shouldShowLockedDiamond: Boolean
    ) {
        // When AdConfig2 turns the label off, its visibility is left untouched, so it keeps
        // whatever an earlier bind or setDiamondCount set.
        if (AdConfig2.showVideoAdLabel) {
            // 仅展示“待解锁”的广告标签
            val showAdLabel =
                shouldShowLockedDiamond && !(hasDiscount || hasPurchased) && binded.showVideoLabel
            // A visible price badge always hides the ad label, even when showAdLabel is true.
            if (holder.diamondContainer != null && holder.diamondContainer.visibility == View.VISIBLE) {
                holder.videoAdLabel.visibility = View.GONE
            } else {
                holder.videoAdLabel.visibility = if (showAdLabel) View.VISIBLE else View.GONE
            }
        }
    }

    private fun renderCollectButton(
        holder: PaintingTaskHolder,
        binded: PaintingTaskBrief
    ) {
        // Returns early with the button hidden whenever collecting is turned off by the flags.
        if (!showCollect || collectDisabled) {
            holder.collectButton?.visibility = View.GONE
            return
        }

        if (binded.executeStatus == ExecuteStatus.Done) {
            holder.collectButton?.visibility = View.GONE
        } else {
            holder.collectButton?.visibility = View.VISIBLE
            // isCollect 0 shows the inactive icon; any other value shows the active one.
            if (binded.isCollect == 0) {
                holder.collectButton?.setImageResource(R.drawable.ic_collect_inactivated)
            } else {
                holder.collectButton?.setImageResource(R.drawable.ic_collect_activated)
            }
            holder.collectButton?.visibility = View.VISIBLE
            holder.collectButton?.setOnTouchListener(SearchCollectTouchListener(1, holder, binded))
        }
    }

    /**
     * Scales a card down on press, but only if its position is in animatedPositions;
     * ScaleAnimatorListener restores the size when the shrink ends.
     */
    @SuppressLint("ClickableViewAccessibility")
    private class OnTouchListener(
        private val animatedPositions: LinkedHashSet<Int>, private val position: Int
    ) : View.OnTouchListener {

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (!animatedPositions.contains(position)) return false
            v?.let {
                event?.let {
                    // 按下时缩小，动画结束后恢复原大小
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            val animator =
                                v.animate().scaleX(0.9f)
                                    .scaleY(0.9f)
                            // ViewPropertyAnimator starts by itself, so no explicit start call is
                            // needed after setting duration and listener.
                            animator.setDuration(300L)
                            animator.setListener(ScaleAnimatorListener(animator, v))
                        }
                    }
                }
            }
            // Always returns false so the card still receives the event and its click and
            // long-click listeners keep working.
            return false
        }
    }

    /**
     * Callbacks the adapter's holders and helper listeners use to report clicks, query choices,
     * recent-list clearing and preview results to the host.
     */
    interface TaskActionListener {
        fun onTaskClick(brief: PaintingTaskBrief)
        fun onTaskPreviewShown(
            imagesArray: IntArray,
            brief: PaintingTaskBrief,
            originalBitmap: Bitmap,
            needHidden: Boolean
        )

        fun onTaskUriResolved(brief: PaintingTaskBrief, path: String)
        fun onRecentCleared()
        fun onQuerySelected(query: String)
        fun onClearRecentRequested()
        fun onPreviewAction(
            isLocalPreview: Boolean,
            previewImage: View?,
            loadingView: View?,
        )
    }

    companion object {
        val MODE_EMPTY = SearchMode(1)
        val MODE_NO_RECENT = SearchMode(2)
        val MODE_HOT_ONLY = SearchMode(3)
        val MODE_RECENT_ONLY = SearchMode(4)
        val MODE_RECENT_AND_HOT = SearchMode(5)
        val MODE_RESULTS_FULL = SearchMode(1)
        val MODE_RESULTS_HOT = SearchMode(2)
        val MODE_RESULTS_MIXED = SearchMode(2)

        /**
         * Header types must stay below ITEM_TYPE_TASK_LEFT, because the span lookup gives the full
         * row to every type under 7 and one cell to the rest.
         */
        private const val ITEM_TYPE_RECENT_TITLE = 0
        private const val ITEM_TYPE_RECENT_QUERY = 1
        private const val ITEM_TYPE_HOT_TITLE = 2
        private const val ITEM_TYPE_HOT_QUERY = 3
        private const val ITEM_TYPE_REFRESH_TITLE = 4
        private const val ITEM_TYPE_MAY_LIKE_TITLE = 5
        private const val ITEM_TYPE_NO_RESULT_TITLE = 6
        private const val ITEM_TYPE_TASK_LEFT = 7
        private const val ITEM_TYPE_TASK_RIGHT = 8
        private const val ITEM_TYPE_MARGIN_TASK_LEFT = 9
        private const val ITEM_TYPE_MARGIN_TASK_RIGHT = 10
    }


}
