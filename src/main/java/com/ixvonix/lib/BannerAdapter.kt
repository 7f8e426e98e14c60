/*
 * Shows banner items as a horizontal carousel in a RecyclerView. When there are two or more items
 * it reports a near-endless item count and wraps each position back onto the real list, so
 * scrolling appears to loop. setItems replaces the list, starts view-model loads for type-0
 * entries and may drop type-10 and type-1 entries. getItemViewType turns each wrapped item's
 * info.type into a view type (1000 for today's daily banner), and onCreateViewHolder picks a
 * layout and holder class from it. onBindViewHolder loads the banner image, wires per-type content
 * and attaches click listeners. Daily-task holders draw their content from selectedTask.
 */
package com.ixvonix.lib

import com.ixvonix.lib.HashUtils as BundleUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.paint.by.number.pixel.art.coloring.pages.R
import com.norsalix.art.PaintingApplication
import com.norsalix.art.banner.BannerInfoTheme
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.ItemLoadingView
import com.norsalix.art.view.ProgressImageView
import com.norsalix.art.view.GifLoadListener
import com.norsalix.art.activity.fragment.ObserverWrapper
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The activity argument is kept only as a plain Context, used for inflating layouts. The fragment
 * is the ViewModel store that setItems and reference binding share, and it is also the lifecycle
 * owner for reference observers.
 */
class BannerAdapter(context: FragmentActivity, val fragment: androidx.fragment.app.Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = context
    val items = ArrayList<BannerItem>()
    /**
     * Shown only for placeholder banners, meaning type -1 with an empty imageUrl. It is a var, so
     * callers can swap the drawable before binding.
     */
    var defaultImageRes = R.drawable.img_default_banner
    /**
     * Read only when a DailyTaskViewHolder is bound. While it is null, that holder still gets its
     * click listener, but its preview, progress, lock and date views are left as they are.
     */
    var selectedTask: PaintingTaskBrief? = null

    /**
     * Resolved on the first daily-task bind with the badge flag off and held from then on. Later
     * changes are seen only if that same collection object is mutated.
     */
    private val unlockedDates by lazy { GlobalData.unlockDailyTaskIds }
    /**
     * The English locale keeps month names in English whatever the device language. The pattern
     * gives the day, the full month name and a four-digit year.
     */
    private val dateFormat by lazy { SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH) }

    /**
     * Maps any carousel position onto the real list by modulo. With 3 items, position 7 gives
     * index 7 % 3 = 1. A negative position returns null, and so does an empty list, which also
     * avoids a modulo by zero.
     */
    fun getItem(position: Int): BannerItem? {
        if (position < 0) {
            return null
        }

        if (items.size <= 0) {
            return null
        }

        return items[position % items.size]
    }

    /**
     * Returns null in the same cases as getItem, so callers must handle a missing banner.
     */
    fun getBannerKey(position: Int): String? {
        val banner = getItem(position) ?: return null
        return banner.info.key
    }

    /**
     * The real number of banners, unlike getItemCount, which reports Int.MAX_VALUE once there are
     * two or more.
     */
    val size: Int
        get() {
            return items.size
        }

    /**
     * Two or more items report Int.MAX_VALUE, so the user can keep scrolling and getItem wraps
     * each position. A single item reports 1, so it doesn't repeat, and an empty list reports 0.
     */
    override fun getItemCount(): Int {
        return if (items.size > 1) {
            Int.MAX_VALUE
        } else if (items.size == 1) {
            1
        } else {
            if (items.size > 0) items.size else 0
        }
    }

    /**
     * A missing item yields TYPE_NONE, which is 0, the same value as the reference type. With the
     * daily-task flag on, a type-5 banner whose targetKey equals today's key becomes 1000 and gets
     * the daily-task layout. Every other type passes through unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        val banner = getItem(position) ?: return BannerViewHolder.TYPE_NONE

        return if (AppFeatureFlags.isDailyTaskBannerEnabled()) {
            if (banner.info.type == 5 && (banner.info.targetKey == DailyBadgeConfig.getTodayBannerKey())) {
                1000
            } else {
                banner.info.type
            }
        } else {
            banner.info.type
        }
    }

    /**
     * Callbacks a host implements for banner interactions. The adapter only stores the
     * implementation in listener.
     */
    interface BannerActionListener {
        fun onBannerClick(tag: String?)

        fun onTaskSelected(painting: PaintingTaskBrief)
        fun onThemeSelected(tag: String, dailyTime: String?, theme: BannerInfoTheme)
        fun onPreview(id: String)
        fun onDismiss()
        fun onOpenGallery()
        fun onOpenSettings()
        fun onDailyTaskClick(gem: String, space: String, offering: String, date: String, status: String, percentage: Int, preview: String)
        fun onRefresh()
        fun onCategoryClick(category: String)
        fun onLinkClick(link: String)
        fun onOpenUrl(url: String, deeplink: String?)
        fun onAppClick(packageName: String)
    }

    var listener: BannerActionListener? = null

    /**
     * Copies the argument into items, so later changes to the caller's list don't reach the
     * adapter. The loop walks the argument list, not items. For type 10 and type 1, only the last
     * match of each is remembered. items.remove then drops the first element equal to it, so one
     * entry per type is removed. notifyDataSetChanged follows because the whole list may have
     * changed.
     */
    fun setItems(list: ArrayList<BannerItem>) {
        items.clear()
        items.addAll(list)
        val iterator = list.iterator()
        var promoItem: BannerItem? = null
        var refItem: BannerItem? = null
        while (iterator.hasNext()) {
            val item = iterator.next()
            when {
                item.info.type == 0 -> {
                    val id = item.info.targetKey
                    val fragmentActivity = fragment.activity
                    // fragment.activity is null while the fragment is detached. In that case no
                    // early load starts, and the reference branch in onBindViewHolder creates the
                    // view model later.
                    if (fragmentActivity != null && id != null) {
                        // Each reference banner's view model is kept under its own key, the one
                        // that binding looks up.
                        ViewModelProvider(
                            fragment,
                            BannerViewModelFactory(
                                fragmentActivity.application,
                                id
                            )
                        ).get(id, BannerViewModel::class.java)
                            .loadData()
                    }
                }
                item.info.type == 10 -> {
                    promoItem = item
                }
                item.info.type == 1 -> {
                    refItem = item
                }
            }
        }
        // This runs after the loop, so type-0 loads have already started even for a list that is
        // about to shrink.
        if (AdConfig2.disableIAB) {
            if (promoItem != null) {
                items.remove(promoItem)
            }
            if (refItem != null) {
                items.remove(refItem)
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns BannerViewHolder subclasses.
        val viewHolder = holder as BannerViewHolder
        val banner = getItem(position) ?: return
        // defaultImage is true only for a placeholder, meaning type -1 with no imageUrl. It
        // decides whether the last step of this method attaches a click listener.
        val defaultImage = if (banner.info.type == -1 && TextUtils.isEmpty(banner.info.imageUrl)) {
            // 占位广告
            BannerLoadCallback(banner)
            // The image comes from a local drawable, so the loading indicator is hidden right
            // away.
            viewHolder.loadingView.visibility = View.GONE
            viewHolder.bannerImage.setImageResource(defaultImageRes)
            // Any one of these four flags turns clicks off for this holder. Nothing in this class
            // sets clickable back to true, so a recycled holder keeps ignoring setClickListener.
            if (AppFeatureFlags.isPlaceholderClickDisabled() || AppFeatureFlags.isDailyBadgeEnabled() ||
                AppFeatureFlags.isStaticPlaceholderEnabled() || AppFeatureFlags.isPlaceholderClickBlocked()
            ) {
                viewHolder.clickable = false
            }
            true
        } else {
            // 正常的广告
            if (!TextUtils.isEmpty(banner.info.gifUrl)) {
                // An animated banner: the loading view is shown, and GifLoadListener receives the
                // still imageUrl and the callback along with the holder.
                val gifUrl = banner.info.gifUrl
                val imageUrl = banner.info.imageUrl
                val callback = BannerLoadCallback(banner)
                // Glide is tied to an Activity, so when the view's context is not an Activity, or
                // is no longer valid, no request is made.
                val activity = viewHolder.bannerImage.context as? Activity?
                viewHolder.loadingView.visibility = View.VISIBLE
                if (activity != null && ViewUtils.isContextValid(activity)) {
                    Glide.with(activity)
                        .asGif()
                        .addListener(GifLoadListener(viewHolder, imageUrl, callback))
                        .load(gifUrl)
                        .into(viewHolder.bannerImage)
                }
            } else {
                // Banners without a gifUrl load imageUrl as a bitmap through the holder.
                viewHolder.loadBitmap(banner.info.imageUrl, BannerLoadCallback(banner))
            }
            false
        }

        // Each case matches one concrete holder class, so the order of the cases does not matter.
        // PlaceholderViewHolder has no case here and can only get a listener from the defaultImage
        // step below.
        when (viewHolder) {
            is FeatureViewHolder -> {
                val item = getItem(position)
                if (item != null) {
                    viewHolder.setClickListener(PositionListener(this, position))
                }
            }
            is ActionViewHolder -> {
                viewHolder.setClickListener(PositionListener(this, position))
            }
            is CardViewHolder -> {
                val item = getItem(position)
                if (item != null) {
                    viewHolder.setClickListener(PositionListener(this, position))
                }
            }
            is ReferenceViewHolder -> {
                // Only items that are ReferenceItem instances go on. The item keeps a reference to
                // the most recently bound image view.
                val refItem = getItem(position) as? ReferenceItem
                if (refItem != null) {
                    refItem.imageView = viewHolder.referenceImage
                    // The same item object sits at every wrapped position, so this per-item flag
                    // limits it to one observer however many times it is bound. The view model is
                    // fetched by key from the fragment's store, giving the same instance setItems
                    // started loading. A null key is also marked observed, so it is not retried.
                    if (!refItem.isObserved) {
                        val key = refItem.referenceKey
                        if (key != null) {
                            val activity = fragment.activity
                            if (activity != null) {
                                val factory = BannerViewModelFactory(activity.application, key)
                                ViewModelProvider(fragment.viewModelStore, factory)
                                    .get(key, BannerViewModel::class.java)
                                    .loadData().observe(fragment, ReferenceObserver(refItem, key, fragment))
                                refItem.isObserved = true
                            }
                        } else {
                            refItem.isObserved = true
                        }
                    }
                    viewHolder.setClickListener(PositionListener(this, position))
                }
            }
            is FallbackViewHolder -> {
                viewHolder.setClickListener(PositionListener(this, position))
            }
            is PromoViewHolder -> {
                val item = getItem(position)
                if (item != null) {
                    viewHolder.setClickListener(PositionListener(this, position))
                }
            }
            is TagViewHolder -> {
                val item = getItem(position)
                if (item != null) {
                    viewHolder.setClickListener(PositionListener(this, position))
                }
            }
            is TemplateViewHolder -> {
                val item = getItem(position)
                if (item != null) {
                    viewHolder.setClickListener(PositionListener(this, position))
                }
            }
            is SaleViewHolder -> {
                val item = getItem(position)
                if (item != null) {
                    viewHolder.setClickListener(PositionListener(this, position))
                }
            }
            is HeaderViewHolder -> {
                viewHolder.setClickListener(PositionListener(this, position))
            }
            is HiddenViewHolder -> {
                viewHolder.setClickListener(PositionListener(this, position))
            }
            is ImageViewHolder -> {
                val item = getItem(position)
                if (item != null) {
                    viewHolder.setClickListener(PositionListener(this, position))
                    // BundleUtils is an alias for HashUtils. The event is logged on every bind, so
                    // scrolling back to the banner logs it again.
                    val bundle = BundleUtils.create("type", "banner")
                    bundle.putString("app", item.info.appInfo.appId)
                    Analytics.logEvent(bundle, "AppTransfer_Entrance_onCreate")
                }
            }
            is DateViewHolder -> {
                // The view model is scoped to the activity, not the fragment, and the cast assumes
                // the holder's context is an AppCompatActivity.
                val activity = viewHolder.itemView.context as AppCompatActivity
                val factory = TaskViewModelFactory(activity.application, "IAZbYk_RVj")
                val selected = ViewModelProvider(activity, factory)
                    .get(TaskListViewModel2::class.java)
                    .getPagedTasks()
                // isObserving is kept per holder, so rebinding a recycled DateViewHolder does not
                // add a second observer on the same LiveData.
                if (!viewHolder.isObserving) {
                    val observer = TaskObserver(this, viewHolder)
                    selected.observe(activity, ObserverWrapper(observer))
                    viewHolder.isObserving = true
                }
                viewHolder.setClickListener(PositionListener(this, position))
            }
            is DailyTaskViewHolder -> {
                val item = getItem(position)
                item?.let { bannerItem ->
                    viewHolder.setClickListener(PositionListener(this, position))
                    // Nothing below this runs until selectedTask has been assigned.
                    selectedTask?.let { task ->
                        if (task.isDailyBadgeTask()) {
                            if (task.isLightBadge()) {
                                loadPreview(viewHolder, task.dailyBadgeLightUrl, false)
                            } else {
                                loadPreview(viewHolder, task.dailyBadgeDarkUrl, false)
                            }
                            viewHolder.borderView?.visibility = View.GONE
                            viewHolder.lockIcon?.visibility = View.GONE
                        } else {
                            val context = viewHolder.previewImage.context
                            val preview = PaintingTask.getPreviewPath(context, task.id)
                            val original = PaintingTask.getContourImagePath(context, task.id)
                            var path: String? = null
                            // Prefers the saved preview file, falls back to the contour image, and
                            // leaves path null when neither exists on disk.
                            if (!TextUtils.isEmpty(preview) && FileUtils.isFileExist(preview)) {
                                path = preview
                            } else if (!TextUtils.isEmpty(original) && FileUtils.isFileExist(original)) {
                                path = original
                            }
                            // A finished task shows previewFinish, or a generated preview when
                            // that is null. For an unfinished task with a local file, skipCache is
                            // true only while Processing, so a file that is still changing is read
                            // fresh instead of from Glide's caches.
                            if (task.executeStatus == ExecuteStatus.Done) {
                                loadImage(viewHolder, task.previewFinish ?: task.getPreview(true, false))
                            } else if (path != null) {
                                loadPreview(
                                    viewHolder,
                                    path,
                                    task.executeStatus == ExecuteStatus.Processing
                                )
                            } else {
                                loadImage(viewHolder, task.getPreview(true, true))
                            }

                            // The progress view appears only for Processing tasks and shows
                            // task.percentage.
                            if (task.executeStatus == ExecuteStatus.Processing) {
                                viewHolder.progressView.visibility = View.VISIBLE
                                viewHolder.progressView.setProgress(task.percentage)
                            } else {
                                viewHolder.progressView.visibility = View.GONE
                            }

                            // With the badge flag on, the lock follows the task's own unlock
                            // state. Otherwise it follows whether task.date is in unlockedDates.
                            // lockIcon stays null unless the lock flag was on when the holder was
                            // built, so ?. skips it.
                            if (AppFeatureFlags.isDailyBadgeEnabled()) {
                                viewHolder.lockIcon?.visibility =
                                    if (task.isUnlockDailyBadge) View.GONE else View.VISIBLE
                            } else {
                                viewHolder.lockIcon?.visibility =
                                    if (unlockedDates.contains(task.date)) View.GONE else View.VISIBLE
                            }
                            viewHolder.borderView?.visibility = View.VISIBLE
                        }

                        // In badge mode, dailyTime is in seconds and is multiplied by 1000 to get
                        // milliseconds. Otherwise task.date is expected as year-month-day. The
                        // third piece after splitting on "-" is kept exactly as written, leading
                        // zero included, and followed by the three-letter English month. A null
                        // date or a parse failure is caught, reported, and leaves the text empty.
                        viewHolder.dateText.text = if (AppFeatureFlags.isDailyBadgeEnabled()) {
                            dateFormat.format(task.dailyTime * 1000L)
                        } else {
                            try {
                                val dayOfMonth = task.date!!.split("-")[2]
                                val date = SimpleDateFormat(
                                    "yyyy-MM-dd",
                                    Locale.getDefault()
                                ).parse(task.date)
                                if (date != null) {
                                    "$dayOfMonth ${SimpleDateFormat("MMM", Locale.ENGLISH).format(date)}"
                                } else {
                                    ""
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                CrashReporter.report(e)
                                ""
                            }
                        }
                    }
                }
            }
        }
        // Runs last, so for placeholders it sets the listener that no case above set. Other holder
        // types would only have their listener replaced by an equivalent one. setClickListener
        // still checks clickable, so the flags at the top of this method can override this step.
        if (defaultImage && !PaintingApplication.placeholderClickDisabled) {
            viewHolder.setClickListener(PositionListener(this, position))
        }
    }

    /**
     * The base class shared by all banner holders. The image and loading views are looked up once,
     * when the holder is built.
     */
    abstract class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val TYPE_NONE = 0
        }

        val bannerImage: AppCompatImageView
        val loadingView: ItemLoadingView
        /**
         * Checked only inside setClickListener. Setting it to false after a listener is attached
         * does not remove that listener from itemView.
         */
        var clickable = true

        /**
         * When clickable is false nothing is set, so itemView keeps whatever listener it already
         * had.
         */
        fun setClickListener(clickListener: View.OnClickListener) {
            if (clickable) {
                itemView.setOnClickListener(ClickListenerWrapper(clickListener, 23))
            }
        }

        init {
            bannerImage = itemView.findViewById<AppCompatImageView>(R.id.iv_banner_img)
            // The mask gets the bottom background only when the inflated layout contains iv_mask.
            val imgMask = itemView.findViewById<AppCompatImageView>(R.id.iv_mask)
            val imgPreview = itemView.findViewById<AppCompatImageView>(R.id.iv_preview)
            loadingView =
                itemView.findViewById<ItemLoadingView>(R.id.animation_view)
            imgMask?.setBackgroundResource(R.drawable.img_banner_bottom)
        }

        /**
         * The loading view is hidden in onResourceReady and onLoadFailed. Returning false from both callbacks lets
         * Glide deliver the result to the image view as usual.
         */
        fun loadBitmap(imgUrl: String, callback: (Int?) -> Unit) {
            // A request is made only when the image view's context is a valid Activity.
            // Glide.with(activity) ties the request to that activity's lifecycle.
            val activity = bannerImage.context as? Activity
            loadingView.visibility = View.VISIBLE
            if (activity != null && ViewUtils.isContextValid(activity)) {
                Glide.with(activity)
                    .asBitmap()
                    .load(imgUrl)
                    .addListener(object : RequestListener<Bitmap?> {
                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            loadingView.visibility = View.GONE
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            loadingView.visibility = View.GONE
                            return false
                        }
                    })
                    .into(bannerImage)
            }
        }
    }

    class HeaderViewHolder(itemView: View) : BannerViewHolder(itemView)
    class TagViewHolder(itemView: View) : BannerViewHolder(itemView)
    class TemplateViewHolder(itemView: View) : BannerViewHolder(itemView)
    class SaleViewHolder(itemView: View) : BannerViewHolder(itemView)
    class FeatureViewHolder(itemView: View) : BannerViewHolder(itemView)
    class CardViewHolder(itemView: View) : BannerViewHolder(itemView)
    class ActionViewHolder(itemView: View) : BannerViewHolder(itemView)
    class HiddenViewHolder protected constructor() : BannerViewHolder(null!!)
    class ImageViewHolder(itemView: View) : BannerViewHolder(itemView)
    class PromoViewHolder(itemView: View) : BannerViewHolder(itemView)
    /**
     * isObserving is set in onBindViewHolder once TaskObserver is registered. It guards that
     * registration for the life of this holder.
     */
    class DateViewHolder(itemView: View) : BannerViewHolder(itemView) {
        val dayText = itemView.findViewById<TextView>(R.id.tv_day)
        val monthText = itemView.findViewById<TextView>(R.id.tv_month)
        var isObserving = false
    }

    class PlaceholderViewHolder(itemView: View) : BannerViewHolder(itemView)
    class FallbackViewHolder(itemView: View) : BannerViewHolder(itemView)
    /**
     * The lock icon and border are looked up by resource name, and only when their flags are on at
     * construction. A holder keeps those lookups even if the flags change later.
     */
    class DailyTaskViewHolder(itemView: View) : BannerViewHolder(itemView) {
        val previewImage: AppCompatImageView = itemView.findViewById(R.id.iv_preview)
        val progressView: ProgressImageView = itemView.findViewById(R.id.iv_done_label)
        val dateText: AppCompatTextView = itemView.findViewById(R.id.tv_date)
        var lockIcon: AppCompatImageView? = null
        var borderView: View? = null

        init {
            if (AppFeatureFlags.isLockIconEnabled()) {
                lockIcon =
                    itemView.findViewById(
                        itemView.context.resources.getResId(
                            "iv_lock",
                            "id",
                            itemView.context.packageName
                        )
                    )
            }

            if (AppFeatureFlags.isDailyBadgeEnabled()) {
                borderView = itemView.findViewById(
                    itemView.context.resources.getResId(
                        "view_banner_border",
                        "id",
                        itemView.context.packageName
                    )
                )
            }
        }
    }

    /**
     * The holder used for view type 0, which also covers the TYPE_NONE fallback. referenceImage is
     * handed to the ReferenceItem while binding.
     */
    class ReferenceViewHolder(itemView: View) : BannerViewHolder(itemView) {
        val referenceImage: AppCompatImageView

        init {
            referenceImage = itemView.findViewById<AppCompatImageView>(R.id.iv_reference_img)
        }
    }

    companion object {
        /**
         * The key may be null, for example when the position held no banner.
         */
        fun logBannerClick(key: String?) {
            val bundle = BundleUtils.create("banner_key", key)
            Analytics.logEvent(bundle, "Gallery_Banner_onClick")
        }

        /**
         * When skipCache is true, both the memory cache and the disk cache are bypassed, so each
         * call reads the image again. When it is false, Glide's AUTOMATIC disk strategy applies.
         * Both listener callbacks hide the loading view and return false, so Glide still sets the
         * drawable on previewImage or applies its failure handling.
         */
        fun loadPreview(item: DailyTaskViewHolder, image: String?, skipCache: Boolean) {
            if (!ViewUtils.isContextValid(item.previewImage.context)) {
                return
            }

            BufferPool.load(item.previewImage, image)
                .transform(ImageTransform())
                .addListener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        item.loadingView.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        item.loadingView.visibility = View.GONE
                        return false
                    }
                })
                .skipMemoryCache(skipCache)
                .diskCacheStrategy(if (skipCache) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
                .into(item.previewImage)
        }

        /**
         * The same as loadPreview except that no cache settings are applied on top of the request
         * from BufferPool.load. It is used for finished or generated previews that don't change
         * while they are shown.
         */
        fun loadImage(item: DailyTaskViewHolder, image: String?) {
            if (!ViewUtils.isContextValid(item.previewImage.context)) {
                return
            }

            BufferPool.load(item.previewImage, image)
                .transform(ImageTransform())
                .addListener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        item.loadingView.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        item.loadingView.visibility = View.GONE
                        return false
                    }
                })
                .into(item.previewImage)
        }
    }

    /**
     * The layout and the holder class are chosen in two separate steps. View type 0 gets the
     * category layout, 1000 the daily-task layout, and Int.MAX_VALUE the legacy today layout.
     * Every other type, -1 included, gets the image layout. A type-5 banner becomes a
     * SaleViewHolder unless getItemViewType promoted it to 1000. Unknown types get a
     * FallbackViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutRes = when (viewType) {
            0 -> R.layout.layout_banner_category
            1000 -> R.layout.layout_daily_task_banner_item
            Int.MAX_VALUE -> R.layout.layout_banner_daily_legacy_today
            else -> R.layout.layout_banner_image
        }
        val view = LayoutInflater.from(context).inflate(layoutRes, parent, false)
        return when (viewType) {
            -1 -> PlaceholderViewHolder(view)
            0 -> ReferenceViewHolder(view)
            1 -> FallbackViewHolder(view)
            2 -> PromoViewHolder(view)
            3 -> TagViewHolder(view)
            4 -> TemplateViewHolder(view)
            5 -> SaleViewHolder(view)
            10 -> HeaderViewHolder(view)
            11 -> ImageViewHolder(view)
            13, 14 -> FeatureViewHolder(view)
            15 -> ActionViewHolder(view)
            16 -> CardViewHolder(view)
            Int.MAX_VALUE -> DateViewHolder(view)
            1000 -> DailyTaskViewHolder(view)
            else -> FallbackViewHolder(view)
        }
    }
}
