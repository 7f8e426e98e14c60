/*
 * Feeds a grid of daily painting briefs to a RecyclerView, keeping only briefs dated on or before
 * today. updateOriginList rebuilds a private list in which null entries pad out each month, so the
 * next month starts on a fresh row of `columns` cells. getBriefAt reads that list, and the view
 * type, holder and binding all follow from what it returns. The first entry becomes a today card
 * when its date matches the device date. Null entries get hidden holders, and other entries show a
 * day label plus a month label where a month begins.
 */
package com.ixvonix.lib

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.paint.by.number.pixel.art.coloring.pages.R
import com.norsalix.art.model.PaintingTaskBrief
import java.util.Calendar
import kotlin.math.roundToInt

class DailyDetailAdapter(context: Context, private val columns: Int) : ExhibitionAdapter(context, false, false, false, false, true, 0, false, 0, null, false) {

    companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_TODAY = 1
        const val TYPE_NORMAL = 2
    }

    private val context6 = context
    private val items = mutableListOf<PaintingTaskBrief?>()
    /**
     * Positions where a month label was shown; this one set is handed to every
     * MonthHeaderViewHolder, which exposes it as recordedPositions.
     */
    private var recordedPositions: LinkedHashSet<Int> = LinkedHashSet()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            val brief = getBriefAt(0)
            // The first item is shown as today's card when its date is the current date
            var isToday = false
            if (brief != null) {
                val dateYear = brief.dateYear
                if (dateYear != null) {
                    val year = dateYear.toInt()
                    val dateMonth = brief.dateMonth
                    if (dateMonth != null) {
                        val month = dateMonth.toInt()
                        val dateDay = brief.dateDay
                        if (dateDay != null) {
                            val day = dateDay.toInt()
                            val calendar = Calendar.getInstance()
                            // Calendar.MONTH counts from 0, so 1 is added to compare with the
                            // brief's month, which is read as 1-based.
                            isToday = year == calendar.get(Calendar.YEAR) &&
                                month == calendar.get(Calendar.MONTH) + 1 &&
                                day == calendar.get(Calendar.DAY_OF_MONTH)
                        }
                    }
                }
            }
            if (isToday) {
                return TYPE_TODAY
            }
        }
        // Padding slots and positions past the end both give null here and so become TYPE_EMPTY.
        return if (getBriefAt(position) == null) {
            TYPE_EMPTY
        } else {
            TYPE_NORMAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NORMAL -> {
                val itemView = LayoutInflater.from(context6)
                    .inflate(R.layout.layout_module_daily_detail_item, parent, false)
                MonthHeaderViewHolder(itemView, listener, recordedPositions)
            }
            TYPE_TODAY -> {
                val itemView = LayoutInflater.from(context6)
                    .inflate(R.layout.layout_module_daily_detail_today, parent, false)
                TodayViewHolder(itemView, listener)
            }
            else -> {
                // Padding cells reuse the normal item layout; EmptyViewHolder hides it as soon as
                // it is created.
                val itemView = LayoutInflater.from(context6)
                    .inflate(R.layout.layout_module_daily_detail_item, parent, false)
                EmptyViewHolder(itemView, listener)
            }
        }
    }

    override fun bindTaskContent(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.bindTaskContent(viewHolder, position)
        when (viewHolder) {
            is MonthHeaderViewHolder -> {
                // The label shows at positions 0 and 1 and wherever the month differs from the
                // previous slot; a padding null has a null month, so the brief right after padding
                // always qualifies.
                val isShowMonth = position < 2 || getBriefAt(position)?.dateMonth != getBriefAt(position - 1)?.dateMonth
                with (viewHolder) {
                    val month = getBriefAt(position)?.dateMonth
                    val day = getBriefAt(position)?.dateDay
                    if (month == null || day == null) {
                        dayText.isGone = true
                        monthText.isGone = true
                        // This return leaves bindTaskContent itself, not just the with block.
                        return
                    }
                    if (!day.isBlank()) {
                        dayText.text = day
                        dayText.isGone = false
                    } else {
                        dayText.isGone = true
                    }
                    if (isShowMonth) {
                        try {
                            // this.position is the holder's own position as the RecyclerView
                            // reports it, not the position argument.
                            recordedPositions += this.position
                            // Month 1 maps to index 0 of R.array.month; a non-numeric month or one
                            // outside the array throws, and the catch hides the label instead.
                            monthText.text = itemView.context.resources.getStringArray(R.array.month)[month.toInt().minus(1)]
                            monthText.isGone = false
                        } catch (e: Exception) {
                            monthText.isGone = true
                        }
                    } else {
                        monthText.isGone = true
                    }
                }
            }
            is EmptyViewHolder -> { }
        }
    }

    /**
     * Out-of-range positions, including negative ones, return null instead of throwing.
     */
    override fun getBriefAt(position: Int): PaintingTaskBrief? {
        return try {
            items[position]
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    // A paged list handed over whole is laid out the same way.
    override fun submitList(pagedList: PagedList<PaintingTaskBrief>?) = updateOriginList(pagedList ?: emptyList())

    /**
     * The base list is updated first, then the displayed list is rebuilt from scratch.
     */
    override fun updateOriginList(originList: List<PaintingTaskBrief>) {
        super.updateOriginList(originList)
        items.clear()
        originList.forEachIndexed { index, brief ->
            if (brief.beforeOrToday()) {
                if (items.isEmpty()) {
                    items += brief
                } else {
                    // The month is compared with the preceding entry of originList, which may
                    // itself have been left out.
                    originList[index - 1].let { preBrief ->
                        if (preBrief.dateMonth != brief.dateMonth) {
                            // Counting from index 1, padding makes items.size - 1 a multiple of
                            // columns: with columns = 3 and 5 items, mod = 4, 4 % 3 = 1 and (3 -
                            // 1) % 3 = 2 nulls, giving 7 items; with 4 items, mod = 3 gives 0
                            // nulls.
                            val mod = items.size - 1
                            val emptyPlaceSize = (columns - mod % columns) % columns
                            repeat(emptyPlaceSize) {
                                items += null
                            }
                        }
                    }
                    items += brief
                }
            }
        }
        // Nulls may be inserted anywhere, so every row is refreshed rather than a range.
        notifyDataSetChanged()
    }

    class MonthHeaderViewHolder(view: View, listener: TaskActionCallback?, record: LinkedHashSet<Int>) : BriefViewHolder(view, listener, 0) {

        val recordedPositions: MutableSet<Int> = record
        val dayText: AppCompatTextView = view.findViewById(R.id.tv_date_label)
        val monthText: AppCompatTextView = view.findViewById(R.id.tv_month)

        /**
         * Left empty, so progress updates change nothing on these cells.
         */
        override fun updateProgress(current: Int, total: Int, animated: Boolean) {
            // nothing
        }

    }

    class EmptyViewHolder(view: View, listener: TaskActionCallback?) : BriefViewHolder(view, listener, 0) {

        init {
            view.isGone = true
        }

    }

    class TodayViewHolder(view: View, listener: TaskActionCallback?) : BriefViewHolder(view, listener, 0) {

        val layoutItem: View

        init {
            val cardView: CardView? = view.findViewById(R.id.card_preview_container)
            val cardViewBg: CardView = view.findViewById(R.id.preview_card)
            layoutItem = view.findViewById(R.id.layout_item)
            val imageLable: AppCompatImageView = view.findViewById(R.id.iv_today_label)
            val timeName: AppCompatTextView = view.findViewById(R.id.tv_countdown_time_name)
            val timeValue: AppCompatTextView = view.findViewById(R.id.tv_countdown_time_value)
            imageLable.isVisible = true
            cardViewBg.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.module_daily_color))
            // Applied only when the layout has card_preview_container; the value of 4f.dpF,
            // rounded to whole pixels, becomes all four margins.
            cardView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                val mgValue = 4f.dpF
                val margin = mgValue.roundToInt()
                setMargins(margin, margin, margin, margin)
            }
        }

        /**
         * Left empty, so neither progress nor video ad visibility changes this card.
         */
        override fun updateProgress(current: Int, total: Int, animated: Boolean) {
        }

        override fun setVideoAdVisible(visible: Boolean) {
        }

    }

    /**
     * Always false for this adapter.
     */
    override val isStaggeredLayout: Boolean
        get() = false

}
