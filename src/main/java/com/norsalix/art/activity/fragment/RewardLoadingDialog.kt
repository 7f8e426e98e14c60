/*
 * Shows a non-cancelable dialog while a rewarded ad is awaited, and then lets the user watch it or
 * pick another way to unlock. The task_preview argument from newInstance chooses the layout, the
 * analytics event names and which extra options appear: diamonds, ad tickets or the remove-ads
 * purchase. onViewCreated binds the views. onStart then starts a 10 s countdown that asks the
 * listener every 500 ms whether an ad can be shown. On success it swaps the spinner for a done
 * mark and enables the watch buttons; on timeout it shows a toast and dismisses. onStop cancels
 * the timer and the spinner, and the companion keeps a process-wide showing flag and a
 * remote-config wait threshold.
 */
package com.norsalix.art.activity.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AppFeatureFlags
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.BooleanHolder
import com.ixvonix.lib.DeferredRunnable
import com.ixvonix.lib.DiamondConfig
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.DispatchRunnable
import com.ixvonix.lib.LogText
import com.ixvonix.lib.Logger2
import com.ixvonix.lib.OnClickDispatcher
import kotlin.jvm.internal.Ref.ObjectRef
import com.ixvonix.lib.PrefsHelper
import com.ixvonix.lib.ProgressUpdateListener
import com.ixvonix.lib.PurchaseRecord
import com.ixvonix.lib.RewardDialogActionListener
import com.ixvonix.lib.RewardDialogClickListener
import com.ixvonix.lib.RewardDialogPurchaseListener
import com.ixvonix.lib.ToastHelper as SafeToast
import com.ixvonix.lib.SharedClickListener
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.paint.by.number.pixel.art.coloring.pages.R

/**
 * Build instances through newInstance so task_preview is set and the dialog cannot be cancelled by
 * back or outside touches; with no task_preview every branch falls to its default layout and no
 * click or result events are logged.
 */
class RewardLoadingDialog : BaseDialogFragment() {

    /**
     * Set by the host before the countdown runs; while it is null isAdAvailable returns false on
     * every check, so the timer always ends in the failure path.
     */
    var listener: UnlockDialogListener? = null

    /**
     * Assigned in onViewCreated and read by the timer and showLoadingDone, which run only after
     * onStart, itself after onViewCreated.
     */
    lateinit var tvLoadingCountdown: AppCompatTextView
    lateinit var ivLoadingProgress: AppCompatImageView
    lateinit var ivLoadingDone: AppCompatImageView

    /**
     * Looked up by resource name, so it stays null in layouts without that id.
     */
    @JvmField
    var clUnlockContainer: View? = null
    /** The watch-ad button, whose height the deferred layout step trims. */
    val progressView: View? get() = clWatchAd
    private var tvTitle: AppCompatTextView? = null
    private var ivTopTips: AppCompatImageView? = null
    private var tvAdTicketTitle: AppCompatTextView? = null
    private var clWatchAd: View? = null
    private var ivWatchAd: AppCompatImageView? = null
    private var tvWatchAd: AppCompatTextView? = null
    private var clUnlockAll: View? = null
    private var clUseDiamond: View? = null
    private var clWatch: View? = null
    private var ivWatch: AppCompatImageView? = null
    private var tvWatch: AppCompatTextView? = null
    private var tvFloatingDiamondCount: AppCompatTextView? = null
    private var tvFloatingAdTicketCount: AppCompatTextView? = null
    private var clUseAdTicket: View? = null
    private var tvConsumeDiamondCount: AppCompatTextView? = null
    private var cardRemoveAdContainer: ViewGroup? = null
    private var clRemoveAd: ConstraintLayout? = null
    /**
     * Filled with the formatted price from skuDetailMap when the "6.99_remove_ads" entry arrives.
     */
    private var tvRemoveAdOriginalPrice: AppCompatTextView? = null

    /**
     * One timer instance is reused: onStart starts it from the full 10 s each time and onStop
     * cancels it; onTick receives the remaining milliseconds.
     */
    val countdownTimer = object : CountDownTimer(10 * 1000L, 500L) {

        // Becomes true once remote long wait is enabled and the remaining time drops below
        // countdownDuration, and it is not reset afterwards. It unlocks the second tryShowAd(true)
        // attempt in isAdAvailable.
        private var hasTriggeredAdReady = false

        // A timeout while not resumed returns before cancel, toast or dismissal, so nothing is
        // logged for that run.
        override fun onFinish() {
            val act: FragmentActivity = activity ?: return
            if (!isResumed) {
                return
            }
            // Here hasTriggeredAdReady is passed unmasked, so even with the longer countdown the
            // final check may try tryShowAd(true).
            if (isAdAvailable(this@RewardLoadingDialog, hasTriggeredAdReady)) {
                showLoadingDone(this@RewardLoadingDialog)
                logResult(true)
            } else {
                SafeToast.makeText(act, R.string.toast_message_unlock_fail_try_again, Toast.LENGTH_SHORT).show()
                dismissAllowingStateLoss()
                Analytics.logEvent(
                    Bundle().apply { putString("type", "Ad is not ready") },
                    "ErrorMessage_onCreate"
                )
                logResult(false)
                if (isUnlockPicsTask()) {
                    Analytics.logRewardWindowResult("fail")
                }
            }
            cancel()
        }

        // With isLongerCountdown true the second argument is always false, so ticks only try
        // tryShowAd(false) and the allowAd=true attempt is left to onFinish.
        override fun onTick(p0: Long) {
            if (isResumed
                && isAdAvailable(this@RewardLoadingDialog, hasTriggeredAdReady && !isLongerCountdown)
            ) {
                showLoadingDone(this@RewardLoadingDialog)
                logResult(true)
                cancel()
            } else {
                // The trigger is set after this tick's availability check, so the allowAd=true
                // attempt starts on the next tick. Example with a 5000 ms threshold: the tick at
                // 4500 ms sets it and the 4000 ms tick may use it. With 10000 it is set on one of
                // the first ticks.
                if (isRemoteAdEnabled()) {
                    if (!hasTriggeredAdReady && p0 < countdownDuration) {
                        hasTriggeredAdReady = true
                        listener?.onLoadingChanged(true)
                    }
                }

                // Integer division truncates, so 4500 ms shows "4" and 9999 ms shows "9".
                val currentValue: Int = (p0 / 1000).toInt()
                tvLoadingCountdown.text = currentValue.toString()

                // Each unsuccessful tick keeps the loading state and the disabled watch buttons;
                // only showLoadingDone re-enables them.
                tvLoadingCountdown.visibility = View.VISIBLE
                ivLoadingProgress.visibility = View.VISIBLE
                ivLoadingDone.visibility = View.INVISIBLE
                clWatchAd?.isEnabled = false
                ivWatchAd?.isEnabled = false
                tvWatchAd?.isEnabled = false
                clWatch?.isEnabled = false
                ivWatch?.isEnabled = false
                tvWatch?.isEnabled = false
            }
        }
    }

    fun getTaskPreview(): String? {
        return arguments?.getString("task_preview")
    }

    /**
     * The task value that switches on the ad-ticket option, the remote long wait, the transparent
     * style and most reward-window analytics.
     */
    fun isUnlockPicsTask(): Boolean {
        return getTaskPreview() == "unlock_pics"
    }

    /**
     * Runs once from 0 to 1 over 800 ms. The ObjectRef arrays and the two BooleanHolders are
     * handed to ProgressUpdateListener, and only dismissTag is read back here.
     */
    val progressAnimator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
        interpolator = AccelerateDecelerateInterpolator()
        repeatCount = 0
        duration = 800L
        val translateXArrayList: ObjectRef<FloatArray> = ObjectRef()
        val translateYArrayList: ObjectRef<FloatArray> = ObjectRef()
        val alphaArrayList: ObjectRef<FloatArray> = ObjectRef()
        val scaleArrayList: ObjectRef<FloatArray> = ObjectRef()
        val resetTranslationTag: BooleanHolder = BooleanHolder()
        val dismissTag: BooleanHolder = BooleanHolder()
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                tvConsumeDiamondCount?.visibility = View.VISIBLE
            }

            // ValueAnimator calls onAnimationEnd after a cancel too, so a cancelled run also hides
            // the cost label and dismisses the dialog if it is still added.
            override fun onAnimationEnd(p0: Animator) {
                tvConsumeDiamondCount?.visibility = View.GONE
                // The listener hears onDialogDismissed only when the update listener has set
                // dismissTag; the dialog is dismissed either way.
                if (dismissTag.value) {
                    listener?.onDialogDismissed()
                }
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
        addUpdateListener(ProgressUpdateListener(translateXArrayList, translateYArrayList, this@RewardLoadingDialog, alphaArrayList, scaleArrayList, resetTranslationTag, dismissTag))
    }

    private var diamondViewModel: DiamondViewModel? = null
    private lateinit var billingViewModel: BillingViewModel
    private lateinit var adTicketViewModel: AdTicketViewModel

    /**
     * setStyle must run here, before DialogFragment builds its dialog, for the transparent theme
     * to take effect on unlock_pics.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val act: FragmentActivity = activity ?: return

        if (isUnlockPicsTask()) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)
            Analytics.logEventNoParams("RewardVideo_Window_onCreate")
        }

        setupDialog()

        // Scoped to the activity, so the diamond count is shared with that activity's other users
        // of DiamondViewModel; the observer is tied to this fragment's lifecycle.
        if (AdConfig2.iabDiamond) {
            diamondViewModel = ViewModelProvider(act).get(DiamondViewModel::class.java)
            diamondViewModel!!.diamondCount.observe(this) {
                tvFloatingDiamondCount?.text = it.toString()
            }
        }

        // A positive ticket count shows the ticket option and its count. The ticket variant swaps
        // titles, using INVISIBLE to keep tvTitle's space; otherwise the title and top tips are
        // hidden. A count of zero or less hides the option and restores tvTitle.
        if (AdConfig2.enableAdTicket && isUnlockPicsTask()) {
            adTicketViewModel =
                ViewModelProvider(act, AdTicketViewModelFactory(act.application)).get(AdTicketViewModel::class.java)
            adTicketViewModel.ticketCount.observe(this) {
                if (it > 0) {
                    tvFloatingAdTicketCount?.visibility = View.VISIBLE
                    tvFloatingAdTicketCount?.text = getString(R.string.multiply_n, it)

                    clUseAdTicket?.visibility = View.VISIBLE

                    if (AppFeatureFlags.isTicketVariant()) {
                        tvAdTicketTitle?.visibility = View.VISIBLE
                        tvTitle?.visibility = View.INVISIBLE
                    } else {
                        tvTitle?.visibility = View.GONE
                        ivTopTips?.visibility = View.GONE
                    }
                } else {
                    tvFloatingAdTicketCount?.visibility = View.GONE

                    clUseAdTicket?.visibility = View.GONE

                    tvTitle?.visibility = View.VISIBLE
                    if (AppFeatureFlags.isTicketVariant()) {
                        tvAdTicketTitle?.visibility = View.GONE
                    }
                }
            }
        }

        // Scoped to this fragment, so purchase state is tracked per dialog instance. For the main,
        // non-premium variant a purchased state hides the remove-ad card and, on unlock_pics, asks
        // the listener to unlock everything and closes.
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        billingViewModel.isRemoveAdPurchased.observe(this) {
            if (AppFeatureFlags.isMainVariant() && !AppFeatureFlags.isPremiumVariant()) {
                cardRemoveAdContainer?.visibility = if (it == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                if (it == true && isUnlockPicsTask()) {
                    listener?.onUnlockAllRequested()
                    dismissAllowingStateLoss()
                }
            }
        }
        // Only the "6.99_remove_ads" entry writes a price; other keys leave the view untouched.
        billingViewModel.skuDetailMap.observe(this) {
            for (key in it.keys) {
                when (key) {
                    "5.99usd_removeads" -> {
                    }
                    "6.99_remove_ads" -> {
                        tvRemoveAdOriginalPrice?.text = it[key]?.formattedPrice()
                    }
                }
            }
        }
    }

    /**
     * Forwards to billing only when both productId and purchaseToken are non-empty; other records
     * are logged and ignored. It relies on billingViewModel from onCreate.
     */
    fun onSkuPurchased(kh: PurchaseRecord) {
        val act: FragmentActivity = activity ?: return
        Logger2.d(TAG, "notifySkuPurchased, purchase: $kh")
        if (!TextUtils.isEmpty(kh.productId) && !TextUtils.isEmpty(kh.purchaseToken)) {
            billingViewModel.handlePurchase(act, kh.productId!!, kh.purchaseToken!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Both hint tasks share one layout, and unlock_pics picks the diamond layout only when
        // iabDiamond is on. Unknown or missing tasks use the plain unlock layout.
        val layoutId: Int = when (getTaskPreview()) {
            "unlock_pics" -> {
                if (AdConfig2.iabDiamond) {
                    R.layout.dialog_reward_loading_unlock_support_diamond
                } else {
                    R.layout.dialog_reward_loading_unlock
                }
            }
            "edge_first" -> {
                R.layout.dialog_reward_loading_edge_first
            }
            "get_hint_when_painting" -> {
                R.layout.dialog_reward_loading_hint
            }
            "hint_store" -> {
                R.layout.dialog_reward_loading_hint
            }
            else -> {
                R.layout.dialog_reward_loading_unlock
            }
        }

        // The two-argument inflate attaches to container when it is non-null and then returns
        // container, not the layout root.
        val view: View = inflater.inflate(layoutId, container)

        if (dialog != null) {
            dialog!!.window?.let {
                LogText.setupDialogWindow(0, it, 1)
            }
        }

        return view
    }

    /**
     * isDialogShowing lives in the companion, so it is one flag for the process, not per instance.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isDialogShowing = false
    }

    override fun onStart() {
        super.onStart()

        // Reset to not-loading before the countdown; onTick sets it true once the threshold is
        // reached.
        listener?.onLoadingChanged(false)

        countdownTimer.start()

        val rotateAnimation = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        // The spin lasts as long as the countdown and runs once; showLoadingDone clears it earlier
        // on success.
        rotateAnimation.duration = 10 * 1000L
        rotateAnimation.interpolator = LinearInterpolator()
        ivLoadingProgress.startAnimation(rotateAnimation)
    }

    override fun onStop() {
        super.onStop()

        // Stopping means a later onStart restarts the full 10 s countdown and the spin.
        countdownTimer.cancel()
        ivLoadingProgress.clearAnimation()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val act: FragmentActivity = activity ?: return

        // Some views are looked up by resource name because not every layout variant contains them
        clUnlockContainer = view.findViewById<View>(resources.getIdentifier("cl_unlock_container", "id", act.packageName))
        tvLoadingCountdown = view.findViewById<AppCompatTextView>(R.id.tv_loading_countdown)
        ivLoadingProgress = view.findViewById<AppCompatImageView>(R.id.iv_loading_countdown_progress)
        ivLoadingDone = view.findViewById<AppCompatImageView>(R.id.iv_loading_done)
        tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
        // When hasTopTips is false ivTopTips stays null, so the ticket observer's hide is a no-op.
        if (AppFeatureFlags.hasTopTips()) {
            ivTopTips = view.findViewById<AppCompatImageView>(act.resources.getIdentifier("iv_top_tips", "id", act.packageName))
        }

        tvAdTicketTitle = view.findViewById<AppCompatTextView>(resources.getIdentifier("tv_ad_ticket_title", "id", act.packageName))

        // The same listener classes are reused across buttons; each receives this dialog and an
        // integer that selects its action.
        view.findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener(
            RewardDialogClickListener(this, 0)
        )

        clWatchAd = view.findViewById<View>(R.id.cl_watch_ad)
        clWatchAd?.setOnClickListener(
            RewardDialogActionListener(this, 0)
        )
        ivWatchAd = view.findViewById<AppCompatImageView>(R.id.iv_watch_ad)
        tvWatchAd = view.findViewById<AppCompatTextView>(R.id.tv_watch_ad)

        clUnlockAll = view.findViewById<View>(R.id.cl_unlock_all)
        clUnlockAll?.setOnClickListener(
            RewardDialogPurchaseListener(this, 0)
        )

        clUseDiamond = view.findViewById<View>(R.id.cl_use_diamond)
        clUseDiamond?.setOnClickListener(
            SharedClickListener(this, 16)
        )
        // Both labels take the cost from DiamondConfig.UNLOCK_COST; the consume label gets a minus
        // sign, so a cost of 20 shows "-20".
        view.findViewById<AppCompatTextView>(R.id.tv_use_diamond_count)?.text =
            getString(R.string.watch_ad_to_unlock_dialog_button_diamond_count, DiamondConfig.UNLOCK_COST)

        clWatch = view.findViewById<View>(R.id.cl_watch)
        clWatch?.setOnClickListener(
            OnClickDispatcher(this, 16)
        )
        ivWatch = view.findViewById<AppCompatImageView>(R.id.iv_watch)
        tvWatch = view.findViewById<AppCompatTextView>(R.id.tv_watch)

        tvFloatingDiamondCount = view.findViewById<AppCompatTextView>(R.id.tv_floating_diamond_count)
        tvConsumeDiamondCount = view.findViewById<AppCompatTextView>(R.id.tv_consume_diamond_count)
        tvConsumeDiamondCount?.text = "-${DiamondConfig.UNLOCK_COST}"

        tvFloatingAdTicketCount = view.findViewById<AppCompatTextView>(resources.getIdentifier("tv_floating_ad_ticket_count", "id", act.packageName))

        clUseAdTicket = view.findViewById<View>(resources.getIdentifier("cl_use_ad_ticket", "id", act.packageName))
        clUseAdTicket?.setOnClickListener(
            RewardDialogClickListener(this, 1)
        )

        cardRemoveAdContainer = view.findViewById(R.id.card_remove_ad_container)
        clRemoveAd = view.findViewById<ConstraintLayout>(resources.getIdentifier("cl_remove_ad", "id", act.packageName))
        val ivVip: AppCompatImageView? = view.findViewById<AppCompatImageView>(R.id.iv_vip)
        val clRemoveAdButton: ConstraintLayout? = view.findViewById<ConstraintLayout>(resources.getIdentifier("cl_remove_ad_button", "id", act.packageName))
        clRemoveAdButton?.setOnClickListener(
            RewardDialogActionListener(this, 1)
        )
        val tvRemoveAdPrice: AppCompatTextView? = view.findViewById<AppCompatTextView>(R.id.tv_remove_ad_price)
        tvRemoveAdPrice?.setOnClickListener(
            RewardDialogPurchaseListener(this, 1)
        )
        tvRemoveAdOriginalPrice = view.findViewById<AppCompatTextView>(resources.getIdentifier("tv_remove_ad_original_price", "id", act.packageName))
        // With diamonds on in the main variant, the remote style flag decides whether the diamond
        // option shows and is logged as "new" or "old". Otherwise the diamond option is hidden and
        // the remove-ad card is hidden when IAB is disabled outside the ticket variant or the new
        // event tab is on. The purchase observer may later override the card for the main,
        // non-premium variant.
        if (AppFeatureFlags.isMainVariant() && AdConfig2.iabDiamond) {
            if (FirebaseRemoteConfigManager.getInstance().isNewRewardWindowStyle()) {
                clUseDiamond?.visibility = View.GONE
                tvFloatingDiamondCount?.visibility = View.GONE
                Analytics.logEvent(
                    Bundle().apply { putString("type", "new") },
                    "RewardVideo_Window_onCreate"
                )
            } else {
                clUseDiamond?.visibility = View.VISIBLE
                tvFloatingDiamondCount?.visibility = View.VISIBLE
                Analytics.logEvent(
                    Bundle().apply { putString("type", "old") },
                    "RewardVideo_Window_onCreate"
                )
            }
        } else {
            clUseDiamond?.visibility = View.GONE
            tvFloatingDiamondCount?.visibility = View.GONE

            cardRemoveAdContainer?.visibility = if (AdConfig2.disableIAB && !AppFeatureFlags.isTicketVariant()) {
                View.GONE
            } else {
                if (AdConfig2.enableNewEventTab) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            clRemoveAd?.visibility = if (AdConfig2.disableIAB && !AppFeatureFlags.isTicketVariant()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // Once the diamond option is gone, the watch-ad button takes its standalone background,
        // icon and text colors.
        if (clUseDiamond?.visibility == View.GONE) {
            clWatchAd?.setBackgroundResource(R.drawable.bg_unlock_reward_loading_dialog_watch_ad_button_standalone_bg)
            ivWatchAd?.setImageResource(R.drawable.img_video_light)
            tvWatchAd?.setTextColor(ContextCompat.getColorStateList(act, R.color.reward_loading_dialog_watch_ad_standalone_text_color))
        }

        // With auto-select on, a stored ticket count above zero (default 0) on unlock_pics posts
        // two runnables to the view queues. They run after this method returns and the views are
        // attached.
        if (AppFeatureFlags.isAdTicketAutoSelectEnabled()) {
            val prefAdTicketCount: Int = PrefsHelper.getInt(0, "prefAdTicketCount", act)
            if (prefAdTicketCount > 0 && AdConfig2.enableAdTicket && isUnlockPicsTask()) {
                clWatchAd?.post(DispatchRunnable(this, 19))
                clUseAdTicket?.post(DeferredRunnable(this, 25))
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Set as soon as show is called; onDismiss clears it.
        isDialogShowing = true
    }

    /**
     * unlock_pics logs RewardVideo_Window_onClick under key "btn", and get_hint_when_painting logs
     * PaintingTaskActivity_HintWindow_onClick under "btn_text". Other tasks log nothing, so
     * logClick("close") on unlock_pics sends {btn: close}.
     */
    fun logClick(click: String) {
        var type = ""
        val taskPreview: String? = getTaskPreview()
        val value: String = when {
            taskPreview == "unlock_pics" -> {
                type = "btn"
                "RewardVideo_Window_onClick"
            }
            taskPreview == "get_hint_when_painting" -> {
                type = "btn_text"
                "PaintingTaskActivity_HintWindow_onClick"
            }
            else -> {
                ""
            }
        }
        if (!TextUtils.isEmpty(value)) {
            Analytics.logEvent(
                Bundle().apply { putString(type, click) },
                value
            )
        }
    }

    /**
     * Sends "success" or "fail" under "result" to a task-specific event; tasks other than the two
     * listed produce an empty event name and log nothing.
     */
    fun logResult(success: Boolean) {
        var value = ""
        val key = "result"
        val key2: String = when {
            getTaskPreview() == "unlock_pics" -> {
                value = if (success) {
                    "success"
                } else {
                    "fail"
                }
                "RewardVideo_Window_show"
            }
            getTaskPreview() == "get_hint_when_painting" -> {
                value = if (success) {
                    "success"
                } else {
                    "fail"
                }
                "PaintingTaskActivity_HintWindow_onCreate"
            }
            else -> {
                ""
            }
        }
        if (!TextUtils.isEmpty(key2)) {
            Analytics.logEvent(
                Bundle().apply {
                    putString(key, value)
                },
                key2
            )
        }
    }

    /**
     * Reads remote config on every call and only for unlock_pics, unlike isLongerCountdown, which
     * is read once.
     */
    fun isRemoteAdEnabled(): Boolean {
        if (getTaskPreview() == "unlock_pics") {
            return FirebaseRemoteConfigManager.fromContext(context).isLongRewardWaitEnabled()
        }
        return false
    }

    companion object UnlockDialogHelper {
        /**
         * The companion's values are computed once, when the class is first initialised; later
         * remote-config changes do not reach isLongerCountdown or countdownDuration.
         */
        @JvmField val TAG: String = RewardLoadingDialog::class.java.simpleName

        var isDialogShowing: Boolean = false

        val isLongerCountdown: Boolean = FirebaseRemoteConfigManager.getInstance().isLongRewardWaitEnabled()

        /**
         * A threshold on the remaining time of the 10 s timer: 5000 triggers halfway through, and
         * 10000 triggers almost at once.
         */
        val countdownDuration: Long = if (isLongerCountdown) {
            10 * 1000L
        } else {
            5 * 1000L
        }

        /**
         * Compared case-insensitively, so "ON" enables the dialog and "off" disables it; an empty
         * remote value falls back to the default.
         */
        fun isUnlockImageDialogEnabled(context: Context): Boolean {
            val remoteConfigManager: FirebaseRemoteConfigManager = FirebaseRemoteConfigManager.fromContext(context)
            val defaultValue: String = remoteConfigManager.defaults["show_unlockimage_dialog"] as String
            val records: String = remoteConfigManager.getString("show_unlockimage_dialog", defaultValue)
            return if (!TextUtils.isEmpty(records)) {
                "on".equals(records, ignoreCase = true)
            } else {
                "on".equals(defaultValue, ignoreCase = true)
            }
        }

        fun newInstance(taskPreview: String): RewardLoadingDialog {
            return RewardLoadingDialog().apply {
                // Not cancelable, so only the dialog's own buttons, the timeout or the purchase
                // observer close it.
                isCancelable = false
                arguments = Bundle().apply {
                    putString("task_preview", taskPreview)
                }
            }
        }

        /**
         * Always tries tryShowAd(false) first. The allowAd=true attempt follows only when remote
         * long wait is on for this task and triggeredAdReady is true, and only a listener result
         * of true counts as available.
         */
        fun isAdAvailable(dialog: RewardLoadingDialog, triggeredAdReady: Boolean): Boolean {
            if (dialog.listener?.tryShowAd(false) == true) {
                return true
            }
            if (!dialog.isRemoteAdEnabled() || !triggeredAdReady) {
                return false
            }
            return dialog.listener?.tryShowAd(true) == true
        }

        /**
         * keepCountdownSpace picks INVISIBLE, which keeps the countdown's layout space, over GONE.
         */
        fun showLoadingDone(dialog: RewardLoadingDialog) {
            if (AppFeatureFlags.keepCountdownSpace.value) {
                dialog.tvLoadingCountdown.visibility = View.INVISIBLE
            } else {
                dialog.tvLoadingCountdown.visibility = View.GONE
            }
            dialog.ivLoadingProgress.visibility = View.GONE
            dialog.ivLoadingProgress.clearAnimation()
            dialog.ivLoadingDone.visibility = View.VISIBLE

            // For the non-main jigsaw variant the when sets the final title; unlock_pics falls to
            // its else branch and ends with the same success string.
            if (!AppFeatureFlags.isMainVariant() && AppFeatureFlags.isJigsawVariant()) {
                if (dialog.isUnlockPicsTask()) {
                    dialog.tvTitle?.text = dialog.getString(R.string.watch_ad_success_unlock)
                }
                dialog.tvTitle?.text = when (dialog.getTaskPreview()) {
                    "edge_first" -> {
                        dialog.getString(R.string.watch_ad_message_jigsaw_edge_first)
                    }
                    "get_hint_when_painting" -> {
                        dialog.getString(R.string.watch_ad_message_jigsaw)
                    }
                    "hint_store" -> {
                        dialog.getString(R.string.watch_ad_message_jigsaw)
                    }
                    else -> {
                        dialog.getString(R.string.watch_ad_success_unlock)
                    }
                }
            }
            dialog.clWatchAd?.isEnabled = true
            dialog.ivWatchAd?.isEnabled = true
            dialog.tvWatchAd?.isEnabled = true
            dialog.clWatch?.isEnabled = true
            dialog.ivWatch?.isEnabled = true
            dialog.tvWatch?.isEnabled = true

            // On unlock_pics this adds the reward-window "success" result; onTick and onFinish
            // also call logResult(true), so both events are sent.
            if (dialog.isUnlockPicsTask()) {
                Analytics.logRewardWindowResult("success")
            }
        }
    }

    interface UnlockDialogListener {
        /**
         * allowAd is false for the first attempt on every check and true only after the threshold
         * trigger.
         */
        fun tryShowAd(allowAd: Boolean): Boolean

        fun isAdReady(): Boolean

        /**
         * Receives false when the dialog starts and true once the remaining time crosses
         * countdownDuration with remote long wait enabled.
         */
        fun onLoadingChanged(loading: Boolean)

        fun onUnlockAllRequested()

        fun onDialogReset()

        fun onDialogDismissed()

        fun onRewardEarned()

        fun onResultLogged(isRewardEarned: Boolean)
    }

}
