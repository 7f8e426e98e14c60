package com.norsalix.art.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AppFeatureFlags
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.DataStoreName
import com.ixvonix.lib.EventCountDownTimer
import com.ixvonix.lib.EventListViewModel
import com.ixvonix.lib.EventListViewModelFactory
import com.ixvonix.lib.PaintingTaskRepository
import com.ixvonix.lib.PreferenceDataStore
import com.ixvonix.lib.PrefsHelper
import com.ixvonix.lib.StateViewModel
import com.ixvonix.lib.TaskNavigator
import com.ixvonix.lib.TimerFactory
import com.ixvonix.lib.ToastHelper as ToastUtils
import com.ixvonix.lib.UnlockTaskViewModel
import com.ixvonix.lib.ImageLoader as ViewImageLoader
import com.ixvonix.lib.AdHelperFactory
import com.norsalix.art.PaintingApplication
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.activity.fragment.CardEventUnlockDialog
import com.norsalix.art.view.CardEventTaskView
import com.paint.by.number.pixel.art.coloring.pages.R
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.LinkedHashSet

class CardEventActivity : BaseActivity() {

    /**
     * Pulses the start button three times: the keyframes go 1, 0.9, 1 three times across 1000 ms
     * after a 500 ms delay, so each dip and return takes roughly a third of a second. Both scale
     * axes take the same value, so the button shrinks evenly. Being lazy, it is built on its first
     * start, which only happens in updateFloatingButton, after vgStart has been looked up.
     */
    private val startButtonAnimator = lazy {
        ValueAnimator.ofFloat(1f, 0.9f, 1f, 0.9f, 1f, 0.9f, 1f).apply {
            addUpdateListener { animation ->
                vgStart.scaleX = animation.animatedValue as Float
                vgStart.scaleY = animation.animatedValue as Float
            }
            addListener(StartButtonAnimatorListener(this@CardEventActivity))
            repeatCount = 0
            startDelay = 500
            duration = 1000
        }
    }

    private lateinit var tvStart: AppCompatTextView
    private lateinit var tvX: AppCompatTextView
    private lateinit var tvStartCount: AppCompatTextView

    private lateinit var vgPurchase: ViewGroup
    private lateinit var tvPrice: AppCompatTextView
    private lateinit var tvUnlockAll: AppCompatTextView
    private lateinit var eventIcon: AppCompatImageView

    private lateinit var eventStartIcon: AppCompatImageView

    lateinit var loadingView: View

    private var floatButtonView: View? = null

    var cardEventInfo: CardEventInfo? = null
    /**
     * Maps a slot index to its card view: 0 is the hidden card, 1 to 9 the visible grid, anything
     * else null. bindTasks puts list item n into slot n, so the first resource of an event lands
     * on the hidden view; the loops over 0..9 elsewhere use the null result to skip.
     */
    private fun getTaskView(index: Int): CardEventTaskView? {
        return when (index) {
            0 -> taskViewHidden
            1 -> taskView1
            2 -> taskView2
            3 -> taskView3
            4 -> taskView4
            5 -> taskView5
            6 -> taskView6
            7 -> taskView7
            8 -> taskView8
            9 -> taskView9
            else -> null
        }
    }

    private lateinit var eventListViewModel: EventListViewModel
    private var startAnimationTimer = TimerFactory.createStartAnimationTimer()
    private var blinkTimer = TimerFactory.createBlinkTimer()
    /**
     * Ids checked by openTask; a task whose id is in this set is not opened.
     */
    private val processingTaskIds = LinkedHashSet<String>()
    private lateinit var eventStateViewModel: UnlockTaskViewModel
    /**
     * Pending unlocks, rebuilt on every UnlockTaskViewModel emission from tasks that have progress
     * but are not yet in the saved unlocked list. A click on a locked card only opens the unlock
     * dialog while this list is non-empty.
     */
    private var taskList: MutableList<UnlockTaskInfo> = ArrayList()
    private var isResumed = false
    private lateinit var billingViewModel: BillingViewModel
    private var countDownTimer: EventCountDownTimer? = null
    /**
     * Set just before the unlock dialog is shown and cleared by its onClose and by onPause; while
     * set, new unlock dialogs and the back key are ignored.
     */
    private var isProcessingUnlock = false // 用于跟踪是否正在处理解锁
    /**
     * Read from preferences each time the event resource reports success, not on resume.
     */
    private var isUnlimitedProps = false // 是否无限道具
    private var couponsTipsIcon: AppCompatImageView? = null // 券提示图标
    private var couponCountJob: Job? = null
    // True while the get-more button waits for its rewarded ad (ActionClickListener kind 6).
    var isRewardLoading = false
    /**
     * Its isActive follows onResume and onPause, and it is destroyed in onDestroy.
     */
    val rewardHelper = AdHelperFactory.create()

    companion object {
        // 当前购买的事件key
        var currentEventKey: String? = null

        // Returns silently for a null intent; otherwise passes the intent to the brand-safety
        // ad-click check under the tag "bolts" before starting it from the given context.
        fun startActivityWithAdDetection(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }

    /**
     * Builds the launch intent; onCreate finishes at once when extra_id is missing, and extra_from
     * is only used as the "from" field of the CardEvent_show analytics event.
     */
    object Launcher {
        /** 启动活动界面 */
        fun createIntent(
            context: FragmentActivity,
            event: EventItem,
            from: String
        ) = Intent(context, CardEventActivity::class.java).apply {
            putExtra("extra_id", event.id)
            putExtra("extra_from", from)
        }
    }

    /**
     * Creates the view models, then waits for event data; nothing else is set up until
     * PaintingTaskRepository reports success. LiveData only delivers to the observer once the
     * activity is started, so floatButtonView, assigned at the end, is in place before any
     * callback uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_event)
        val id = intent?.getStringExtra("extra_id")
        if (id == null) {
            finish()
        } else {
            billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
            eventListViewModel = ViewModelProvider(this, EventListViewModelFactory(application))
                .get(EventListViewModel::class.java)

            // 异步获取事件数据
            PaintingTaskRepository.getCardEventInfo(id).observe(this) { resource ->
                when (resource.status.ordinal) {
                    // 获取成功
                    0 -> {
                        // Status ordinal 0 is success and 1 is failure; any other ordinal is
                        // ignored and the screen stays as it is. A null payload on success closes
                        // the activity.
                        cardEventInfo = resource.data
                        val eventInfo = cardEventInfo
                        if (eventInfo == null) {
                            finish()
                        } else {
                            // Marks the guide as shown the first time the event is opened; the
                            // check keeps later emissions from recording it again.
                            if (!eventInfo.cardEventSaveInfo.shownGuideDialog) {
                                eventInfo.recordShownGuideDialog()
                            }

                            // 初始化界面控件
                            cardEventInfo?.let { info ->
                                intent?.getStringExtra("extra_id")?.let { cardEventId ->
                                    // 读取无限道具标志
                                    isUnlimitedProps = PrefsHelper.getBoolean(this@CardEventActivity, "prefIsUnlimitedPropsCount", false)

                                    // Views are only looked up here, so every lateinit view field
                                    // stays unassigned until the first successful load. onResume
                                    // reaches the views only when cardEventInfo is set, and that
                                    // field is assigned in this same callback just before the
                                    // lookups.
                                    clContainer = findViewById(R.id.cl_container)
                                    ivTitle = findViewById(R.id.iv_title)
                                    ivDescription = findViewById(R.id.iv_description)
                                    ivDate = findViewById(R.id.iv_date)
                                    clTasks = findViewById(R.id.cl_tasks)
                                    taskView1 = findViewById(R.id.task_1)
                                    taskView2 = findViewById(R.id.task_2)
                                    taskView3 = findViewById(R.id.task_3)
                                    taskView4 = findViewById(R.id.task_4)
                                    taskView5 = findViewById(R.id.task_5)
                                    taskView6 = findViewById(R.id.task_6)
                                    taskView7 = findViewById(R.id.task_7)
                                    taskView8 = findViewById(R.id.task_8)
                                    taskView9 = findViewById(R.id.task_9)
                                    taskViewHidden = findViewById(R.id.task_hidden)
                                    vgGetMore = findViewById(R.id.cl_floating_button_left)
                                    tvGetMore = findViewById(R.id.tv_get_more)
                                    vgStart = findViewById(R.id.cl_floating_button_center)
                                    tvStart = findViewById(R.id.tv_start)
                                    tvX = findViewById(R.id.tv_x)
                                    tvStartCount = findViewById(R.id.tv_start_count)
                                    vgPurchase = findViewById(R.id.ll_floating_button_right)
                                    tvPrice = findViewById(R.id.tv_price)
                                    tvUnlockAll = findViewById(R.id.tv_unlock_all)
                                    ivClose = findViewById(R.id.iv_close)
                                    loadingView = findViewById(R.id.loading)
                                    eventIcon = findViewById(R.id.iv_valid_icon)
                                    eventStartIcon = findViewById(R.id.iv_start_icon)

                                    // 初始化视频和道具图标相关控件（只有非新版本模式下才初始化）
                                    if (!AdConfig2.enableNewEventTab) {
                                        // 按名称查找资源ID
                                        val videoIconId = resources.getIdentifier("iv_video_icon", "id", packageName)
                                        val propsIconId = resources.getIdentifier("iv_props_icon", "id", packageName)
                                        val freeCountId = resources.getIdentifier("tv_free_count", "id", packageName)

                                        // getIdentifier returns 0 when the layout has no such id,
                                        // leaving the optional view null; later code reaches these
                                        // three views only through safe calls.
                                        if (videoIconId != 0) {
                                            ivVideoIcon = findViewById(videoIconId)
                                        }
                                        if (propsIconId != 0) {
                                            ivPropsIcon = findViewById(propsIconId)
                                        }
                                        if (freeCountId != 0) {
                                            tvFreeCount = findViewById(freeCountId)
                                        }
                                    }
                                    // 特殊处理后三块
                                    for (i in 7..9) {
                                        // Slots 7 to 9 are shown only for events with at least
                                        // seven wallpapers; for example wallpaperNum 6 hides them
                                        // and wallpaperNum 9 shows them.
                                        getTaskView(i)?.visibility =
                                            if (info.wallpaperNum >= 7) View.VISIBLE else View.GONE
                                    }
                                    // Counts 0 to 6 pick the six-card background, and any other
                                    // value, including 9 or a negative number, picks the nine-card
                                    // one; a null URL leaves the layout's own background.
                                    info.wallpaperNum.let { wallpaperNum ->
                                        val backgroundUrl =
                                            if (wallpaperNum in 0..6) info.backgroundSix else info.backgroundNine
                                        backgroundUrl?.let { url -> ViewImageLoader.loadBackground(clContainer, url) }
                                    }
                                    // The draw-area background follows the same six-or-nine rule
                                    // as the page background above.
                                    info.wallpaperNum.let { wallpaperNum ->
                                        val bgLotteryAreaUrl = if (wallpaperNum in 0..6) {
                                            info.bgLotteryAreaSix
                                        } else {
                                            info.bgLotteryAreaNine
                                        }
                                        bgLotteryAreaUrl?.let { url ->
                                            ViewImageLoader.loadBackground(clTasks, url)
                                        }
                                    }
                                    info.imgTitle?.let { imageUrl ->
                                        ViewImageLoader.loadImage(
                                            ivTitle,
                                            imageUrl,
                                            null
                                        )
                                    }
                                    // 在新版本模式下不显示 ivDescription 和 ivDate
                                    if (!AdConfig2.enableNewEventTab) {
                                    // With the new event tab on, the description and date images
                                    // are hidden instead of loaded.
                                    info.imgDesc?.let { imageUrl ->
                                        ViewImageLoader.loadImage(
                                            ivDescription,
                                            imageUrl,
                                            null
                                        )
                                        }
                                    } else {
                                        ivDescription.visibility = View.GONE
                                    }
                                    // 在新版本模式下不显示事件日期图片
                                    if (!AdConfig2.enableNewEventTab) {
                                        info.imgTime?.let { imageUrl ->
                                        ViewImageLoader.loadImage(
                                            ivDate,
                                            imageUrl,
                                            null
                                        )
                                    }
                                    } else {
                                        ivDate.visibility = View.GONE
                                    }

                                    // 设置浮动按钮文字颜色
                                    info.floatButtonTextColor?.let { colorHex ->
                                        val textColor = Color.parseColor(colorHex)
                                        // 设置可点击项的文字颜色
                                        tvGetMore.setTextColor(textColor)
                                        // The color comes from Color.parseColor, which throws for
                                        // a string it cannot parse. Everything in this block,
                                        // including the Get label and free-count text such as x3
                                        // for adFreePropsNum 3, is only applied when
                                        // floatButtonTextColor is non-null.
                                        tvStart.setTextColor(textColor)
                                        tvX.setTextColor(textColor)
                                        tvStartCount.setTextColor(textColor)
                                        tvUnlockAll.setTextColor(textColor)

                                        // 设置飘带图标颜色（不改变背景）（仅在非新版本模式下）
                                        ivVideoIcon?.imageTintList = ColorStateList.valueOf(textColor)

                                        // 设置免费道具数量文字颜色（仅在非新版本模式下）
                                        tvFreeCount?.setTextColor(textColor)
                                        tvFreeCount?.text = "x" + info.adFreePropsNum

                                        // 设置左侧按钮文字为"Get"
                                        tvGetMore.text = resources.getString(R.string.get)

                                        // 设置飘带图标和免费道具数量的可见性（仅在非新版本模式下）
                                        tvFreeCount?.visibility = View.VISIBLE
                                        ivVideoIcon?.visibility = View.VISIBLE
                                    }

                                    // This first bind uses the resource list as loaded; the same
                                    // list is bound again after updateTaskIdList further down, so
                                    // each successful load sets up the cards twice.
                                    bindTasks(cardEventInfo?.resList)

                                    // 设置事件监听
                                    vgGetMore.setOnClickListener {
                                        // 检查是否是新版本模式
                                        if (AdConfig2.enableNewEventTab) {
                                            // 新版本模式：直接赠送道具，不显示弹窗
                                            val balloonManager = BalloonManager(this@CardEventActivity)
                                            // New mode: once the balloon animation ends, the free
                                            // props are added to the shared count and the same
                                            // total is written under this event's key. For example
                                            // a stored count of 4 with adFreePropsNum 3 writes 7
                                            // to both keys, then listeners for cardEventId are
                                            // notified and the buttons are redrawn. Each write is
                                            // a separate asynchronous apply.
                                            balloonManager.showRandomBalloonFlightEffect {
                                                // 飞行效果完成后，直接赠送指定数量的道具
                                                val freePropsNum = info.adFreePropsNum

                                                val currentCount = PrefsHelper.getPrefs().getInt("prefEventsPropsCount", 0)
                                                val newCount = currentCount + freePropsNum
                                                PrefsHelper.getPrefs().edit().putInt("prefEventsPropsCount", newCount).apply()

                                                // 保存奖池道具数量并触发更新通知
                                                PrefsHelper.getPrefs().edit().putInt("prefCardEventItemCount-${cardEventId}", newCount).apply()
                                                EventSaveInfo.notifyListener(cardEventId)

                                                updateFloatingButton()
                                            }
                                        } else {
                                            // 原有逻辑：显示道具免费弹窗
                                            CardEventPropsFreeDialog().show(this@CardEventActivity, info)
                                        }
                                    }
                                    vgStart.setOnClickListener {
                                        // 检查是否是新版本模式
                                        if (AdConfig2.enableNewEventTab) {
                                            // 新版本模式：消耗道具，显示抽奖动画
                                            val currentCount = PrefsHelper.getPrefs().getInt("prefEventsPropsCount", 0)
                                            // The draw only goes ahead when the unlimited flag is
                                            // off and the shared count covers lotteryPropsNum;
                                            // otherwise the click does nothing. For example a
                                            // count of 5 with a cost of 3 stores 2, redraws the
                                            // buttons, then starts CardEventRandomActivity with
                                            // the source "item" and a slide transition.
                                            if (!isUnlimitedProps && currentCount >= info.lotteryPropsNum) {
                                                // 消耗道具
                                                val newCount = currentCount - info.lotteryPropsNum
                                                PrefsHelper.getPrefs().edit().putInt("prefEventsPropsCount", newCount).apply()
                                                updateFloatingButton()
                                                // 跳转到抽奖Activity
                                                val eventId = intent?.getStringExtra("extra_id")
                                                eventId?.let {
                                                    val randomIntent = CardEventRandomActivity.Launcher.createIntent(this, eventId, "item")

                                                    startActivity(randomIntent)
                                                    overridePendingTransition(
                                                        R.anim.slide_in_right,
                                                        R.anim.slide_out_left
                                                    )
                                                }
                                            }
                                        } else {
                                            // 原有逻辑：显示抽奖rule弹窗
                                            val desc =
                                                getString(R.string.princess_dialog_lucky_gift_draw_instruction_content)
                                            // Old mode: the start button only shows the draw rules
                                            // dialog.
                                            PrincessLuckyGiftDrawRuleDialog.newInstance(desc).show(
                                                this@CardEventActivity,
                                                "princess_lucky_gift_draw_rule"
                                            )
                                        }
                                    }
                                    vgPurchase.setOnClickListener {
                                        // cardEventId is the launch id read when the views were
                                        // set up.
                                        purchaseCardEvent(cardEventId)
                                    }
                                    ivClose.setOnClickListener {
                                        finish()
                                    }
                                    // First full refresh of the buttons, once every view above is
                                    // assigned.
                                    updateFloatingButton()

                                    // 任务进度更新按钮
                                    ViewModelProvider(this@CardEventActivity).get(StateViewModel::class.java)
                                        .liveData.observe(this@CardEventActivity) {
                                            // Task progress made elsewhere (a card painted) can
                                            // change what the buttons offer, so they follow it.
                                            updateFloatingButton()
                                        }
                                    // Each emission rescales progress from 0..100 to 0..1 on the
                                    // matching card, so 50 becomes 0.5. A task id the event does
                                    // not know gives index -1, which getTaskView maps to null, so
                                    // it is skipped.
                                    eventStateViewModel = ViewModelProvider(this@CardEventActivity).get(UnlockTaskViewModel::class.java)
                                    eventStateViewModel.getUnlockTaskState().observe(this@CardEventActivity) {
                                        it.taskList.forEach { task ->
                                            getTaskView(
                                                cardEventInfo?.getTaskIndex(
                                                    task.taskId
                                                ) ?: -1
                                            )?.progress = task.progress / 100f
                                        }
                                        // Any task with progress above zero counts here, not only
                                        // finished ones. Those missing from the saved unlocked
                                        // list replace the previous contents of taskList as
                                        // entries with progress 100.
                                        val finishedFetchTaskId =
                                            it.taskList.filter { it.progress > 0 }
                                                .map { it.taskId }
                                        val unlockedTaskIdList =
                                            cardEventInfo?.cardEventSaveInfo?.unlockedTaskIdList
                                                ?: MutableList(10) { "" }
                                        taskList.clear()
                                        taskList.addAll(
                                            finishedFetchTaskId.filter { !unlockedTaskIdList.contains(it) }
                                                .map {
                                                    UnlockTaskInfo().apply {
                                                        taskId = it
                                                        progress = 100
                                                    }
                                                }
                                        )
                                        // Only the first pending task gets a dialog; the others
                                        // wait for a later emission or a click on their own card.
                                        if (taskList.isNotEmpty() && !isProcessingUnlock) {
                                            showUnlockDialog(taskList[0].taskId)
                                        }
                                    }

                                    // 检查优惠券图标显示状态
                                    if (AppFeatureFlags.isCouponEnabled()) {
                                        // The tip icon is only looked up and placed when coupons
                                        // are enabled. Placement is posted so that tvUnlockAll has
                                        // been laid out and its screen location and width are
                                        // real.
                                        couponsTipsIcon = findViewById(R.id.iv_coupons_tips)
                                        // 使用 tvUnlockAll 的坐标来放置 couponsTipsIcon
                                        tvUnlockAll.post {
                                            val tvUnlockAllLocation = IntArray(2)
                                            tvUnlockAll.getLocationOnScreen(tvUnlockAllLocation)

                                            val iconSize = resources.getDimensionPixelSize(R.dimen.price_couponstip_icon_size)
                                            val offsetX = -resources.getDimensionPixelSize(R.dimen.price_couponstip_horizontal_offset)
                                            val offsetY = info.powerUpSpacing

                                            // With the label at x 500, width 200, an icon size of
                                            // 40 and a horizontal offset of 10, iconX is 500 + 200
                                            // - 40 - 10 = 650, so the icon's right edge sits 10 px
                                            // inside the label's right edge. iconY starts
                                            // powerUpSpacing above the label's top.
                                            val iconX = tvUnlockAllLocation[0] + tvUnlockAll.width - iconSize + offsetX
                                            val iconY = tvUnlockAllLocation[1]  - offsetY


                                            couponsTipsIcon?.apply {
                                                post {
                                                    val newParams = layoutParams.apply {
                                                        width = iconSize
                                                        // Height keeps the drawable's aspect ratio: a 60 by
                                                        // 30 drawable at width 40 gives 20. y then subtracts
                                                        // the view's height as read at that moment from
                                                        // iconY.
                                                        height = (width * (drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth.toFloat())).toInt()
                                                    }
                                                    layoutParams = newParams

                                                    // 使用位置更新后的大小来更新位置
                                                    x = iconX.toFloat()
                                                    y = iconY.toFloat() - height.toFloat()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // 绑定购买相关数据
                            cardEventInfo?.let { info ->
                                billingViewModel.purchaseState.observe(this@CardEventActivity) {
                                    updateFloatingButton()
                                }
                                info.purchaseLiveData.observe(this@CardEventActivity) { boughtId ->
                                    info.tryDistributeBoughtItem(boughtId)
                                }
                            }

                            // The event's task id list is set from the resources' ids in list
                            // order before the second bind.
                            val resList = eventInfo.resList
                            eventInfo.updateTaskIdList(resList.map { it.id })
                            bindTasks(resList)
                            // Analytics
                            intent.getStringExtra("extra_from")?.let {
                                // Logged only when the launch intent carried extra_from, with the
                                // event id as eventKey.
                                Analytics.logEvent(
                                    Bundle()
                                        .apply {
                                            putString("from", it)
                                            putString("eventKey", eventInfo.id)
                                        },
                                    "CardEvent_show"
                                )
                            }
                            // 付费用户直接解锁全部
                            if (billingViewModel.isPremiumUser(this) && !eventInfo.isAllUnlocked) {
                                // Premium users get every card unlocked on load; the isAllUnlocked
                                // check skips the call once that is already the case.
                                eventInfo.unlockAll()
                            }
                        }
                    }
                    // 获取失败
                    1 -> {
                        // On failure the cached loader for this id, if there is one, is marked
                        // expired before the screen closes.
                        ToastUtils.makeText(this@CardEventActivity, R.string.toast_message_failed_to_fetch_picture, 1).show()
                        PaintingTaskRepository.cardEventLoaders[id]?.setExpired(true)
                        finish()
                    }
                }
            }
        }
        // Looked up for every launch with an id; updateFloatingButton hides it for premium users.
        floatButtonView = findViewById(R.id.view_float_button)
    }

    /**
     * Highlights the card whose brief id equals taskId and clears the highlight on all others; a
     * null id clears every card, which showUnlockDialog relies on.
     */
    private fun highlightTask(taskId: String?) {
        for (i in 0..9) {
            val taskView = getTaskView(i) ?: continue
            taskView.highlight = taskId != null && taskId == taskView.taskBrief?.id
        }
    }

    private lateinit var ivDate: AppCompatImageView
    private lateinit var ivDescription: AppCompatImageView
    private lateinit var ivTitle: AppCompatImageView
    private lateinit var tvGetMore: AppCompatTextView
    private lateinit var clContainer: ConstraintLayout
    private var ivPropsIcon: AppCompatImageView? = null
    private var ivVideoIcon: AppCompatImageView? = null
    private var tvFreeCount: AppCompatTextView? = null

    /**
     * Returns without binding until cardEventInfo is set. Each card is locked unless its id is in
     * the saved unlocked list; items beyond index 9 have no view and are dropped.
     */
    private fun bindTasks(list: List<PaintingTaskBrief>?) {
        val cardEvent = cardEventInfo ?: return

        list?.forEachIndexed { index, task ->
            getTaskView(index)?.let {
                it.cardEvent = cardEvent
                it.setTask(task)
                it.setOnClickListener(onTaskClickListener)
                it.lock = !cardEvent.cardEventSaveInfo.unlockedTaskIdList.contains(task.id)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both timers and releases the reward helper with the activity.
        this.startAnimationTimer.cancel()
        this.blinkTimer.cancel()
        rewardHelper.destroy()
    }

    /**
     * Opens the painting screen for a card, skipping ids in processingTaskIds.
     */
    private fun openTask(task: PaintingTaskBrief) {
        val taskId = task.id
        if (processingTaskIds.contains(taskId)) {
            Log.d("CardEventActivity", "Task $taskId is in processing.")
            return
        }

        // With the alternative entry flag on, navigation is handed to TaskNavigator and the extras
        // below are not added.
        if (AppFeatureFlags.useAlternativeTaskEntry()) {
            TaskNavigator.openTask(this, taskId, "card_event")
            return
        }

        val intent = PaintingTaskActivity.createIntent(this, task.id, "card_event")

        // 标记为卡包任务
        if (AdConfig2.enableNewEventTab) {
            intent.putExtra("is_card_task", true)
        }

        // Started through startActivityWithAdDetection so the intent passes the ad-click check
        // first.
        startActivityWithAdDetection(this, intent)
    }

    /**
     * Unlocked cards open their painting. A locked card opens the unlock dialog for itself only
     * while some pending unlock exists and no dialog is active; otherwise the click is ignored, as
     * are views that are not CardEventTaskView and cards without a brief.
     */
    private val onTaskClickListener = View.OnClickListener { view ->
        if (view !is CardEventTaskView) {
            return@OnClickListener
        }
        val cardEvent = cardEventInfo ?: return@OnClickListener
        val task = view.taskBrief ?: return@OnClickListener
        if (cardEvent.cardEventSaveInfo.unlockedTaskIdList.contains(task.id)) {
            openTask(task)
        } else if (taskList.isNotEmpty() && !isProcessingUnlock) {
            showUnlockDialog(task.id)
        }
    }

    /**
     * Scans every slot for the task to get its preview and type, defaulting the type to 1; if
     * several slots match, the last one wins. No dialog appears when no card has the id, its
     * preview is null, or the event id is null.
     */
    private fun showUnlockDialog(taskId: String) {
        val cardEvent = cardEventInfo ?: return
        var previewUrl: String? = null
        var taskType = 1
        for (i in 0..9) {
            val taskView = getTaskView(i) ?: continue
            if (taskView.taskBrief?.id == taskId) {
                previewUrl = taskView.taskBrief?.getPreview(false, false)
                taskType = taskView.taskBrief?.taskType ?: 1
            }
        }
        previewUrl?.let {
            val eventId = cardEvent.id ?: return
            CardEventUnlockDialog().also { dialog ->
                    dialog.isCancelable = false
                dialog.arguments = Bundle().apply {
                    putString("id", eventId)
                    putString("preview_url", it)
                    putString("task_id", taskId)
                    putInt("task_type", taskType)
                }
                dialog.listener = object : CardEventUnlockDialog.UnlockDialogListener {
                    override fun onClose() {
                        isProcessingUnlock = false
                    }

                    // Opens every slot whose brief matches the id, with openTask applying its
                    // usual checks.
                    override fun onOpenTask(taskId: String) {
                        for (i in 0..9) {
                            val taskView = getTaskView(i) ?: continue
                            val taskBrief = taskView.taskBrief
                            if (taskBrief?.id == taskId) {
                                openTask(taskBrief)
                            }
                        }
                    }
                }
                // Set before show so observer emissions and clicks while the dialog is up do not
                // stack a second dialog.
                isProcessingUnlock = true
                dialog.show(supportFragmentManager, "card_event_unlock")
                highlightTask(null)
            }
        }
    }

    private lateinit var taskView1: CardEventTaskView
    private lateinit var taskView2: CardEventTaskView
    private lateinit var taskView3: CardEventTaskView
    private lateinit var taskView4: CardEventTaskView
    private lateinit var taskView5: CardEventTaskView
    private lateinit var taskView6: CardEventTaskView
    private lateinit var taskView7: CardEventTaskView
    private lateinit var taskView8: CardEventTaskView
    private lateinit var taskView9: CardEventTaskView
    private lateinit var taskViewHidden: CardEventTaskView
    private lateinit var clTasks: ConstraintLayout
    private lateinit var ivClose: AppCompatImageView
    private lateinit var vgGetMore: ViewGroup
    private lateinit var vgStart: ViewGroup

    @SuppressLint("SetTextI18n")
    private fun updateFloatingButton() {
        val info = cardEventInfo ?: return
        // The get-more and buy buttons are enabled exactly while some card is still locked.
        val isButtonAvailable = !info.isAllUnlocked
        vgGetMore.isEnabled = isButtonAvailable
        tvGetMore.isEnabled = isButtonAvailable
        info.let {
            val imageUrl = if (isButtonAvailable) it.imgGetMore else it.imgGetMoreUnable
            imageUrl?.let { url -> ViewImageLoader.loadBackground(vgGetMore, url) }

        // 设置道具图标 - 根据版本模式设置不同的图标
        val propsIconUrl = if (isButtonAvailable) it.imgStartProps else it.imgStartPropsUnable
            // Runs only when ivPropsIcon was found, which only happens if the new-tab flag was off
            // at setup. In the old mode isInInterval decides whether the URL goes to eventIcon,
            // shown, or to ivPropsIcon with eventIcon hidden.
            propsIconUrl?.let { url ->
                ivPropsIcon?.let { propsIcon ->
                    if (AdConfig2.enableNewEventTab) {
                        // 新版本模式：直接设置本地道具图标，不使用网络资源
                        propsIcon.setImageResource(R.drawable.top_gather_props_icon)
                    } else {
                        // 原有逻辑：根据isInInterval判断在eventIcon或ivPropsIcon上显示
                        if (it.isInInterval) {
                            eventIcon.visibility = View.VISIBLE
                            ViewImageLoader.loadImage(eventIcon, url, null)
                        } else {
                            // isInInterval为false时，隐藏eventIcon并显示ivPropsIcon
                            eventIcon.visibility = View.GONE
                            ViewImageLoader.loadImage(propsIcon, url, null)
                        }
                    }
                }
            }

        val maybeEnough = info.imgGetMore != info.imgGetMoreUnable
        val allUnlocked = info.isAllUnlocked
        val enough: Boolean
        // enough decides the start button's look, its pulse and whether the count is enabled. Old
        // mode compares the saved itemCount, so 3 items against a cost of 3 is enough; new mode
        // compares the shared prefEventsPropsCount, and the unlimited flag makes it true on its
        // own, even once every card is unlocked.
        if (!AdConfig2.enableNewEventTab) {
            // 非新版本模式：使用原有逻辑
            enough = info.cardEventSaveInfo.itemCount >= info.lotteryPropsNum && !allUnlocked
        } else {
            // 新版本模式：使用新的道具数量逻辑
            val currentPropsCount = PrefsHelper.getPrefs().getInt("prefEventsPropsCount", 0)
            enough = isUnlimitedProps || (currentPropsCount >= info.lotteryPropsNum && !allUnlocked)
        }

            // 先设置激活状态
        vgStart.isActivated = enough
        // The start button background and its props icon both switch between the normal and the
        // unable image on enough.
        val imageUrl2 = if (enough) it.imgStartButton else it.imgStartButtonUnable
        imageUrl2?.let { url -> ViewImageLoader.loadBackground(vgStart, url) }

            // 再设置道具图标
        val startPropsIconUrl = if (enough) it.imgStartProps else it.imgStartPropsUnable
            startPropsIconUrl?.let { url ->
                if (AdConfig2.enableNewEventTab) {
                    // 新版本模式：直接设置本地道具图标，不使用网络资源
                    eventStartIcon.setImageResource(R.drawable.top_gather_props_icon)
                } else {
                    // 原有逻辑：正常设置
                    ViewImageLoader.loadImage(eventStartIcon, url, null)
                }
            }

        // The pulse starts on every refresh where the draw is possible, unless animations are
        // turned off app-wide.
        val shouldStartAnimation = enough && !PaintingApplication.isAnimationDisabled

        when {
            shouldStartAnimation -> {
                // 启动演示动画
            startButtonAnimator.value.start()
            }
        }

        // With everything unlocked the start label, count and icon are hidden and tvX shows the
        // unlocked-all text. Otherwise the count shows ∞ for unlimited props or the shared count
        // in new mode, and the saved item count in old mode.
        if (allUnlocked) {
            tvStart.visibility = View.GONE
            tvStartCount.visibility = View.GONE
            tvX.text = getString(R.string.princess_event_unlocked_all)
            eventStartIcon.visibility = View.GONE
        } else {
            tvStartCount.isEnabled = enough
            if (AdConfig2.enableNewEventTab) {
                // 新版本模式：显示道具数量或无限符号
                val currentPropsCount = PrefsHelper.getPrefs().getInt("prefEventsPropsCount", 0)
                tvStartCount.text = if (isUnlimitedProps) "∞" else currentPropsCount.toString()
            } else {
                // 原有逻辑：显示事件道具数量
                tvStartCount.text = info.cardEventSaveInfo.itemCount.toString()
            }
            }

            // The buy button uses the same availability rule as get-more: enabled and normal image
            // while any card is locked.
            val buttonIsAvailable = !info.isAllUnlocked
            val imageUrl3 = if (buttonIsAvailable) it.imgBuyButton else it.imgBuyButtonUnable
            imageUrl3?.let { url -> ViewImageLoader.loadBackground(vgPurchase, url) }

            vgPurchase.isEnabled = buttonIsAvailable
            tvPrice.isEnabled = buttonIsAvailable

            // 使用券逻辑
            couponCountJob?.cancel()
            // The previous collection is cancelled first so only the latest call's collector
            // updates the tip; lifecycleScope also ends it on destroy. The collector keeps
            // receiving the prefCardEventUnlockCoupon value from the CARD_TEMPLATE_EVENTS store as
            // it changes.
            couponCountJob = lifecycleScope.launch {
                PreferenceDataStore.getFlow(
                    this@CardEventActivity,
                    DataStoreName.CARD_TEMPLATE_EVENTS,
                    "prefCardEventUnlockCoupon",
                    null
                ).collect(
                    CouponCountCollector<Int>(this@CardEventActivity, info)
                )
            }

            // 付费用户不显示浮动按钮
            if (billingViewModel.isPremiumUser(this)) {
                // Premium users lose the whole floating button area; this runs after everything
                // above has already been updated.
                floatButtonView?.visibility = View.GONE
            }
        }
    }

    /**
     * Receives each coupon count from the data store flow and shows the tip icon only for a
     * positive count while cards remain locked and the user is not premium, so 2 coupons with one
     * locked card shows it and 0 hides it. It runs in lifecycleScope, on the main thread, and does
     * nothing when the tip icon was never looked up.
     */
    private class CouponCountCollector<T : Number>(
        private val activity: CardEventActivity,
        private val info: CardEventInfo
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val couponsCount = value.toInt()
            activity.couponsTipsIcon?.let { view ->
                val showTips = couponsCount > 0 && !info.isAllUnlocked &&
                    !activity.billingViewModel.isPremiumUser(activity)
                view.visibility = if (showTips) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Reports every touch to the brand-safety touch check under the same "bolts" tag, then
     * dispatches it as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Re-activates the timers and reward helper, then redraws the buttons and re-applies each
     * card's lock from the saved unlocked list, so changes made while another screen was in front
     * are shown. Cards without a bound task end up locked. Skipped until event data has loaded.
     */
    override fun onResume() {
        super.onResume()
        isResumed = true
        this.startAnimationTimer.isActive = true
        this.blinkTimer.isActive = true
        rewardHelper.isActive = true
        cardEventInfo?.let { evt ->
            updateFloatingButton()

            for (i in 0..9) {
                getTaskView(i)?.let { taskView ->
                    taskView.lock =
                        !evt.cardEventSaveInfo.unlockedTaskIdList.contains(taskView.taskBrief?.id)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        // Resetting the flag here means it never stays set across a pause, even if the dialog's
        // onClose has not arrived.
        countDownTimer?.cancel()
        isProcessingUnlock = false // 页面暂停时重置标志位
        this.startAnimationTimer.isActive = false
        this.blinkTimer.isActive = false
        rewardHelper.isActive = false
    }

    override fun onBackPressed() {
        // The unlock dialog is not cancelable, and this keeps the back key from closing the
        // activity behind it.
        if (isProcessingUnlock) {
            return  // 如果正在处理解锁，则不响应返回键
        }

        super.onBackPressed()
    }

    /**
     * loadingView is only assigned after the first successful load; calling this earlier throws
     * for the uninitialized lateinit field.
     */
    fun hideLoadingView() {
        loadingView.visibility = View.GONE
    }

    /**
     * Does nothing without loaded event data. currentEventKey is set even when the event lookup
     * then fails. The cheaper coupon product is used only when coupons are enabled and the billing
     * model reports a coupon, and the click is logged only when a purchase is launched.
     */
    fun purchaseCardEvent(cardEventId: String) {
        cardEventInfo?.let { info ->
            currentEventKey = cardEventId

            // 验证活动是否存在
            val event = CardEventInfo.getEvent(cardEventId)
            if (event != null) {
                if (AppFeatureFlags.isCouponEnabled() && billingViewModel.hasCoupon()) {
                    billingViewModel.launchPurchase(this, "0.19_unlock_card_event_pics", "inapp")
                } else {
                    billingViewModel.launchPurchase(this, "1.99_unlock_card_event_pics", "inapp")
                }

                // 记录点击购买
                Analytics.logEvent(Bundle().apply {
                    putString("eventKey", info.id)
                }, "CardEvent_BuyButton_onClick")
            } else {
                ToastUtils.makeText(this, R.string.toast_message_fail_try_again, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
