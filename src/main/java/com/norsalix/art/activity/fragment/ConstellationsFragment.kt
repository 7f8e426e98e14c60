/*
 * Shows a constellation-collecting event dialog: twelve constellation slots, twelve matching task
 * cards, a star button, and share, download and gift controls. A tap on the star redeems a
 * constellation that is not yet redeemed. When several remain, ConstellationPicker chooses one;
 * when only one remains, it is redeemed here and playRewardAnimation reveals its task card.
 * Tapping a task card routes through onTaskClick. A finished task opens a detail dialog. A locked
 * task may first go through an interstitial ad and is then opened by openPaintingTask. Shared
 * ConstellationInfo state drives which buttons show, and it is re-read in onResume, after rewards
 * and after animations.
 */
package com.norsalix.art.activity.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.ixvonix.lib.AdConfig2 as AdConfig
import com.ixvonix.lib.AdLoaderFactory
import com.ixvonix.lib.AdUnlockCallback
import com.ixvonix.lib.AppFeatureFlags
import com.ixvonix.lib.ToastHelper as AppToast
import com.ixvonix.lib.ClickDispatcher
import com.ixvonix.lib.CloseClickListener
import com.ixvonix.lib.Constellation
import com.ixvonix.lib.ConstellationPicker
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.Analytics as EventTracker
import com.ixvonix.lib.GetMoreStarsClickListener
import com.ixvonix.lib.GiftImageClickListener
import com.norsalix.art.utils.FirebaseRemoteConfigManager as RemoteConfig
import com.ixvonix.lib.RewardAppearListener
import com.ixvonix.lib.RewardRevealListener
import com.ixvonix.lib.StateChangeHandler
import com.ixvonix.lib.StateViewModel
import com.ixvonix.lib.ConstellationTasksObserver
import com.ixvonix.lib.TaskListPagingViewModel
import com.ixvonix.lib.TaskListViewModelFactory
import com.ixvonix.lib.TaskNavigator
import com.ixvonix.lib.UnlockTaskViewModel
import com.ixvonix.lib.UnlockTasksHandler
import com.paint.by.number.pixel.art.coloring.pages.R
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ConstellationInfo
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.ConstellationView
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView
import com.norsalix.art.view.ConstellationsStarView
import com.norsalix.art.view.ConstellationsTaskView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConstellationsFragment : BaseDialogFragment() {

  companion object {
    val TAG: String = ConstellationsFragment::class.java.simpleName
    /**
     * Evaluated once, on first access; true when any of the eight flavor checks passes.
     */
    val isSpecialFlavor: Boolean by lazy {
      AppFeatureFlags.isAlphaFlavor() ||
          AppFeatureFlags.isBetaFlavor() ||
          AppFeatureFlags.isGammaFlavor() ||
          AppFeatureFlags.isDeltaFlavor() ||
          AppFeatureFlags.isEpsilonFlavor() ||
          AppFeatureFlags.isZetaFlavor() ||
          AppFeatureFlags.isEtaFlavor() ||
          AppFeatureFlags.isThetaFlavor()
    }

    /**
     * The dialog is made non-cancelable, so back presses and outside touches do not dismiss it;
     * only the close listener does. The event's start and end strings and the caller's source
     * travel in the arguments bundle under the keys that onCreate and onViewCreated read back.
     */
    fun newInstance(
      event: EventItem,
      from: String
    ): ConstellationsFragment {
      val fragment = ConstellationsFragment()
      fragment.isCancelable = false
      val args = Bundle()
      args.putString("extra_start_date", event.startDate)
      args.putString("extra_end_date", event.endDate)
      args.putString("extra_from", from)
      fragment.arguments = args
      return fragment
    }

    /**
     * Requires an AppCompatActivity, because the shareBanner extension is called on one. Any other
     * activity gets a failure toast and nothing is shared. The work itself runs on the IO
     * dispatcher, and the call suspends until it finishes.
     */
    suspend fun shareBanner(activity: FragmentActivity) {
      if (activity !is AppCompatActivity) {
        AppToast.makeText(
          activity,
          R.string.toast_message_share_fail,
          Toast.LENGTH_SHORT
        )
          .show()
        return
      }
      withContext(Dispatchers.IO) {
        activity.shareBanner()
      }
    }

    /**
     * Mirrors shareBanner: a non-AppCompatActivity gets the download-failure toast, otherwise
     * downloadBanner runs on the IO dispatcher.
     */
    suspend fun downloadBanner(activity: FragmentActivity) {
      if (activity !is AppCompatActivity) {
        AppToast.makeText(
          activity,
          R.string.toast_message_download_fail,
          Toast.LENGTH_SHORT
        )
          .show()
        return
      }
      withContext(Dispatchers.IO) {
        activity.downloadBanner()
      }
    }
  }

  /**
   * All lateinit views are bound in onViewCreated, so lifecycle callbacks that touch them, such as
   * onResume, depend on that binding having run first.
   */
  lateinit var tvDate: AppCompatTextView

  /**
   * The twelve constellation slots are addressed by Constellation ordinal through
   * getConstellationView.
   */
  lateinit var constellationsView1: ConstellationView
  lateinit var constellationsView2: ConstellationView
  lateinit var constellationsView3: ConstellationView
  lateinit var constellationsView4: ConstellationView
  lateinit var constellationsView5: ConstellationView
  lateinit var constellationsView6: ConstellationView
  lateinit var constellationsView7: ConstellationView
  lateinit var constellationsView8: ConstellationView
  lateinit var constellationsView9: ConstellationView
  lateinit var constellationsView10: ConstellationView
  lateinit var constellationsView11: ConstellationView
  lateinit var constellationsView12: ConstellationView

  lateinit var constellationsStarView: ConstellationsStarView

  /**
   * The twelve task cards are addressed by Constellation ordinal through getTaskView, so task card
   * n belongs to constellation slot n.
   */
  lateinit var constellationsTaskView1: ConstellationsTaskView
  lateinit var constellationsTaskView2: ConstellationsTaskView
  lateinit var constellationsTaskView3: ConstellationsTaskView
  lateinit var constellationsTaskView4: ConstellationsTaskView
  lateinit var constellationsTaskView5: ConstellationsTaskView
  lateinit var constellationsTaskView6: ConstellationsTaskView
  lateinit var constellationsTaskView7: ConstellationsTaskView
  lateinit var constellationsTaskView8: ConstellationsTaskView
  lateinit var constellationsTaskView9: ConstellationsTaskView
  lateinit var constellationsTaskView10: ConstellationsTaskView
  lateinit var constellationsTaskView11: ConstellationsTaskView
  lateinit var constellationsTaskView12: ConstellationsTaskView

  lateinit var ivGiftImage: AppCompatImageView
  lateinit var tvShare: AppCompatTextView
  lateinit var tvDownload: AppCompatTextView

  lateinit var ivClose: AppCompatImageView
  lateinit var tvGetMoreStars: AppCompatTextView
  lateinit var rewardTaskAnimationView: ConstellationsRewardTaskAnimationView

  lateinit var loadingView: View

  lateinit var viewModel: UnlockTaskViewModel

  /**
   * True only between onResume and onPause; updateGetMoreStarsVisibility hides the prompt while
   * this is false.
   */
  var resumed: Boolean = false

  /**
   * Holds the running bounce animation of the get-more-stars prompt, so each update can cancel the
   * old one before starting another.
   */
  var starAnimator: ObjectAnimator? = null

  /**
   * Task ids listed here are refused by both onTaskClick and openPaintingTask, which only log
   * instead of opening anything.
   */
  val processingTaskIds = LinkedHashSet<String>()
  /**
   * onTaskClick compares task ids against this list; a match counts as already unlocked and skips
   * the ad. It starts empty.
   */
  var unlockTasks: List<UnlockTaskInfo> = ArrayList()
  /**
   * A single interstitial loader is kept per fragment instance: preloaded in onCreate, toggled
   * active by pause and resume, reused by onTaskClick, and destroyed in onDestroyView.
   */
  val interstitialLoader = AdLoaderFactory.create()

  val clickDispatcher = ClickDispatcher(this, 0)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle must run before the dialog is created, which is why it is called here rather than
    // in onCreateView.
    setStyle(
      DialogFragment.STYLE_NO_TITLE,
      R.style.TransparentTheme
    )
    initDialog()

    activity?.let {
      // Preloads an ad with no callback, so that a later load from onTaskClick can find it ready.
      interstitialLoader.load(it, null)
    }
    arguments?.let {
      val fromEvent = it.getString("extra_from")
      // The show event is only logged when the caller supplied a source through newInstance.
      if (fromEvent != null) {
        val params = Bundle()
        params.putString("from", fromEvent)
        EventTracker.logEvent(params, "GachaEvent_show")
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_constellations, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    interstitialLoader.destroy()
  }

  override fun onPause() {
    super.onPause()
    resumed = false
    // With resumed now false, this call cancels the bounce animation and hides the prompt while
    // the screen is in the background.
    updateGetMoreStarsVisibility()
    interstitialLoader.isActive = false
  }

  override fun onResume() {
    super.onResume()
    resumed = true
    // The star view, the prompt and the share buttons are re-read from shared state every time the
    // dialog comes back to the foreground.
    constellationsStarView.refresh()
    updateGetMoreStarsVisibility()
    updateShareButtons()
    interstitialLoader.isActive = true
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Returns before any view is bound when the fragment has no activity.
    val context = activity ?: return

    tvDate = view.findViewById(R.id.tv_date)

    constellationsView1 = view.findViewById(R.id.constellation_view_1)
    constellationsView2 = view.findViewById(R.id.constellation_view_2)
    constellationsView3 = view.findViewById(R.id.constellation_view_3)
    constellationsView4 = view.findViewById(R.id.constellation_view_4)
    constellationsView5 = view.findViewById(R.id.constellation_view_5)
    constellationsView6 = view.findViewById(R.id.constellation_view_6)
    constellationsView7 = view.findViewById(R.id.constellation_view_7)
    constellationsView8 = view.findViewById(R.id.constellation_view_8)
    constellationsView9 = view.findViewById(R.id.constellation_view_9)
    constellationsView10 = view.findViewById(R.id.constellation_view_10)
    constellationsView11 = view.findViewById(R.id.constellation_view_11)
    constellationsView12 = view.findViewById(R.id.constellation_view_12)

    constellationsStarView = view.findViewById(R.id.constellation_star)

    constellationsTaskView1 = view.findViewById(R.id.constellation_task_1)
    constellationsTaskView2 = view.findViewById(R.id.constellation_task_2)
    constellationsTaskView3 = view.findViewById(R.id.constellation_task_3)
    constellationsTaskView4 = view.findViewById(R.id.constellation_task_4)
    constellationsTaskView5 = view.findViewById(R.id.constellation_task_5)
    constellationsTaskView6 = view.findViewById(R.id.constellation_task_6)
    constellationsTaskView7 = view.findViewById(R.id.constellation_task_7)
    constellationsTaskView8 = view.findViewById(R.id.constellation_task_8)
    constellationsTaskView9 = view.findViewById(R.id.constellation_task_9)
    constellationsTaskView10 = view.findViewById(R.id.constellation_task_10)
    constellationsTaskView11 = view.findViewById(R.id.constellation_task_11)
    constellationsTaskView12 = view.findViewById(R.id.constellation_task_12)

    ivGiftImage = view.findViewById(R.id.iv_gift)
    tvShare = view.findViewById(R.id.tv_share)
    tvDownload = view.findViewById(R.id.tv_download)

    ivClose = view.findViewById(R.id.iv_close)
    tvGetMoreStars = view.findViewById(R.id.iv_get_more_stars)
    rewardTaskAnimationView = view.findViewById(R.id.reward_animation_view)

    loadingView = view.findViewById(R.id.loading)

    val startDate = arguments?.getString("extra_start_date") ?: "2023/4/28"
    val endDate = arguments?.getString("extra_end_date") ?: "2023/5/5"

    // Dates come as year/month/day
    val startSplit = startDate.split("/").map { it.toInt() }
    val startMonth = startSplit[1]
    val startDay = startSplit[2]
    val endSplit = endDate.split("/").map { it.toInt() }
    val endMonth = endSplit[1]
    val endDay = endSplit[2]

    tvDate.text = getString(
      R.string.easter_date,
      startMonth,
      startDay,
      endMonth,
      endDay
    )

    constellationsStarView.setListener(object : ConstellationsStarView.Listener {
      override fun onStarClick() {
        // Once every constellation is redeemed, star taps do nothing and the star view stays
        // enabled.
        if (ConstellationInfo.Companion.getConstellationInfo().isAllRedeemed()) {
          return
        }
        // The star view is re-enabled by playRewardAnimation in this file, both on its early
        // returns and at its last lines.
        constellationsStarView.setEnabled(false)
        EventTracker.logEvent("GachaEvent_Start")
        val allConstellation = Constellation.values().toMutableList()
        val canSelect = allConstellation.filter {
          !ConstellationInfo.Companion.getConstellationInfo().isRedeemed(
            it
          )
        }
        // With two or more candidates the picker takes over, and redemption happens outside this
        // listener. With exactly one candidate it is redeemed directly, its reward plays, and its
        // slot is set to status 2.
        if (canSelect.size > 1) {
          ConstellationPicker(
            this@ConstellationsFragment,
            canSelect
          ).start()
        } else {
          val constellation = canSelect.firstOrNull()
          if (constellation != null) {
            ConstellationInfo.Companion.getConstellationInfo().redeem(constellation)
            playRewardAnimation(constellation)
            getConstellationView(constellation.ordinal)?.setStatus(2)
          }
        }
        // Runs after a redemption, because the prompt is hidden once everything is redeemed.
        updateGetMoreStarsVisibility()
      }

      // After a rewarded video, the same three refreshes as onResume run, so the new stars and the
      // button states show without leaving the screen.
      override fun onRewardVideoRequest() {
        val fragment = RewardVideoDialog()
        fragment.isCancelable = false
        fragment.listener = object : RewardVideoDialog.Listener {
          override fun onReward() {
            constellationsStarView.refresh()
            updateGetMoreStarsVisibility()
            updateShareButtons()
          }
        }
        fragment.show(childFragmentManager, "constellations_event_video")
      }
    })
    ivClose.setOnClickListener(CloseClickListener(this, 25))
    tvShare.setOnClickListener {
      // Launched in the activity's lifecycleScope, so the share or download coroutine lives as
      // long as the activity rather than this dialog.
      context.lifecycleScope.launch {
        shareBanner(context)
      }
    }
    tvDownload.setOnClickListener {
      context.lifecycleScope.launch {
        downloadBanner(context)
      }
    }
    // The action on the reward card opens whichever task the animation view currently holds;
    // nothing happens if it holds none.
    rewardTaskAnimationView.setListener {
      val task = rewardTaskAnimationView.taskBrief
      task?.let {
        onTaskClick(it)
      }
    }
    tvGetMoreStars.setOnClickListener(GetMoreStarsClickListener(6, this, context))
    ivGiftImage.setOnClickListener(GiftImageClickListener(context, 0))

    val parentActivity = activity ?: return

    val application = parentActivity.application
    val factory = TaskListViewModelFactory(
      application,
      "G23Y4ePCef"
    )
    // The task list model is scoped to this fragment and built by the factory. The state and
    // unlock models below are scoped to the activity, so those instances are shared with anything
    // else in the same activity.
    ViewModelProvider(this, factory).get(TaskListPagingViewModel::class.java)
      .getTaskList().observe(this, ConstellationTasksObserver(this))

    ViewModelProvider(parentActivity).get(StateViewModel::class.java)
      .state.observe(this, Observer(StateChangeHandler(this)))

    viewModel = ViewModelProvider(parentActivity).get(UnlockTaskViewModel::class.java)
    viewModel.getUnlockTasks().observe(this, Observer(UnlockTasksHandler(this)))
  }

  /**
   * Maps a Constellation ordinal to its slot; for example, ordinal 4 gives constellationsView5.
   * Any value outside 0..11 gives null, and callers skip their work on null.
   */
  fun getConstellationView(index: Int) = when (index) {
    0 -> constellationsView1
    1 -> constellationsView2
    2 -> constellationsView3
    3 -> constellationsView4
    4 -> constellationsView5
    5 -> constellationsView6
    6 -> constellationsView7
    7 -> constellationsView8
    8 -> constellationsView9
    9 -> constellationsView10
    10 -> constellationsView11
    11 -> constellationsView12
    else -> null
  }

  /**
   * Same ordinal mapping as getConstellationView, for the task cards; null outside 0..11.
   */
  fun getTaskView(index: Int) = when (index) {
    0 -> constellationsTaskView1
    1 -> constellationsTaskView2
    2 -> constellationsTaskView3
    3 -> constellationsTaskView4
    4 -> constellationsTaskView5
    5 -> constellationsTaskView6
    6 -> constellationsTaskView7
    7 -> constellationsTaskView8
    8 -> constellationsTaskView9
    9 -> constellationsTaskView10
    10 -> constellationsTaskView11
    11 -> constellationsTaskView12
    else -> null
  }

  /**
   * Done tasks open a detail dialog, provided the fragment is still added and the id is not being
   * processed. Other tasks go to openPaintingTask directly, unless three things hold at once: ads
   * are enabled, the task is not in unlockTasks, and the remote switch allows it. In that case the
   * loading view is shown and the interstitial is loaded with an AdUnlockCallback carrying the
   * brief. This method does not hide the loading view again.
   */
  fun onTaskClick(brief: PaintingTaskBrief) {
    val context = activity ?: return
    if (brief.executeStatus == ExecuteStatus.Done) {
      if (isAdded) {
        val taskId = brief.id
        if (processingTaskIds.contains(taskId)) {
          Log.d(TAG, "Task $taskId is in processing.")
        } else {
          val detailDialogFragment =
            TaskDetailFragment.newInstance(taskId, brief)
          detailDialogFragment.isCancelable = false
          detailDialogFragment.show(
            childFragmentManager,
            "task_detail_dialog"
          )
        }
      }
    } else {
      val enabled = AdConfig.isAdEnabled
      if (enabled) {
        val isUnlocked = unlockTasks.any { it.taskId == brief.id }
        if (!isUnlocked) {
          // Locked special cards are opened after an ad, when the remote switch allows it
          val show = RemoteConfig.getBoolean(context, "ad_special_card", true)
          if (show) {
            val activity = activity ?: return
            loadingView.setVisibility(View.VISIBLE)
            interstitialLoader.load(activity, AdUnlockCallback(this, activity, brief))
          } else {
            openPaintingTask(brief)
          }
        } else {
          openPaintingTask(brief)
        }
      } else {
        openPaintingTask(brief)
      }
    }
  }

  fun openPaintingTask(brief: PaintingTaskBrief) {
    val activity = activity ?: return

    val taskId = brief.id
    if (processingTaskIds.contains(taskId)) {
      Log.d(TAG, "Task $taskId is in processing.")
    } else {
      // The iota flavor opens the task by id through TaskNavigator; every other flavor starts
      // PaintingTaskActivity with the full brief. Both tag the source as "constellations".
      if (AppFeatureFlags.isIotaFlavor()) {
        TaskNavigator.openTask(activity, taskId, "constellations")
      } else {
        activity.startActivity(
          PaintingTaskActivity.createIntent(
            activity,
            brief,
            "constellations"
          )
        )
      }
      // The reward card is hidden once a task is opened, so it does not cover the grid when the
      // user comes back.
      rewardTaskAnimationView.setVisibility(View.GONE)
    }
  }

  /**
   * If the constellation has no task card, or the card has no brief, this only re-enables the star
   * view and returns. Otherwise it unlocks the card, loads the animation view, and plays the
   * reveal.
   */
  fun playRewardAnimation(constellation: Constellation) {
    val taskView = getTaskView(constellation.ordinal) ?: run {
      constellationsStarView.setEnabled(true)
      return
    }
    val task = taskView.taskBrief ?: run {
      constellationsStarView.setEnabled(true)
      return
    }
    taskView.setLock(false)
    rewardTaskAnimationView.setConstellation(constellation)
    rewardTaskAnimationView.setTask(task)

    val animationView = rewardTaskAnimationView
    animationView.maskView.visibility = View.VISIBLE
    animationView.lightView.visibility = View.VISIBLE
    // Scaling happens around these pivots. The back face grows from its pivot point, and the front
    // face widens from a 120dp x pivot during the flip. Scale and alpha are reset first, so each
    // run starts from the same state.
    animationView.cardBackView.pivotX = DensityUtils.dpToPx(174.0f)
    animationView.cardBackView.pivotY = DensityUtils.dpToPx(174.0f)
    animationView.cardBackView.scaleX = 1.0f
    animationView.cardFrontView.pivotX = DensityUtils.dpToPx(120.0f)
    animationView.cardFrontView.scaleX = 0.0f
    animationView.titleView.alpha = 0.0f
    animationView.actionView.alpha = 0.0f
    animationView.visibility = View.VISIBLE

    // The card grows in, flips over and then shows its front with the texts fading in
    val appearAlpha = ObjectAnimator.ofFloat(animationView.cardBackView, "alpha", 0.5f, 1.0f)
    appearAlpha.duration = 1000L
    val appearScaleX = ObjectAnimator.ofFloat(animationView.cardBackView, "scaleX", 0.0f, 1.0f)
    appearScaleX.duration = 1000L
    val appearScaleY = ObjectAnimator.ofFloat(animationView.cardBackView, "scaleY", 0.0f, 1.0f)
    appearScaleY.duration = 1000L
    val appearSet = AnimatorSet()
    appearSet.playTogether(appearAlpha, appearScaleX, appearScaleY)
    appearSet.addListener(RewardAppearListener(animationView))

    val flipOut = ObjectAnimator.ofFloat(animationView.cardBackView, "scaleX", 1.0f, 0.0f)
    flipOut.duration = 500L

    val flipIn = ObjectAnimator.ofFloat(animationView.cardFrontView, "scaleX", 0.0f, 1.0f)
    flipIn.duration = 500L
    val titleFadeIn = ObjectAnimator.ofFloat(animationView.titleView, "alpha", 0.0f, 1.0f)
    titleFadeIn.duration = 250L
    titleFadeIn.startDelay = 250L
    val actionFadeIn = ObjectAnimator.ofFloat(animationView.actionView, "alpha", 0.0f, 1.0f)
    actionFadeIn.duration = 250L
    actionFadeIn.startDelay = 250L
    val revealSet = AnimatorSet()
    revealSet.playTogether(flipIn, titleFadeIn, actionFadeIn)
    revealSet.addListener(RewardRevealListener(animationView))

    val fullSet = AnimatorSet()
    fullSet.playSequentially(appearSet, flipOut, revealSet)
    // start() returns at once, so the star view below is re-enabled and the buttons are refreshed
    // while the animation is still running.
    fullSet.start()

    val params = Bundle()
    // An empty cardName is logged when the animation view holds no brief.
    params.putString("cardName", animationView.taskBrief?.id ?: "")
    EventTracker.logEvent(params, "GachaEvent_GetImageDialog_show")

    constellationsStarView.setEnabled(true)
    updateShareButtons()
  }

  fun updateGetMoreStarsVisibility() {
    // The prompt shows only when all four conditions hold: hasEnoughStar(400) is false, the screen
    // is resumed, the event is in its interval, and not everything is redeemed.
    val show = !ConstellationInfo.Companion.getConstellationInfo().hasEnoughStar(400) && resumed &&
        ConstellationInfo.Companion.getConstellationInfo().isInInterval() &&
        !ConstellationInfo.Companion.getConstellationInfo().isAllRedeemed()
    if (show) {
      // The old animator is cancelled first, so repeated calls never stack bounces. The new one
      // moves the prompt from 0 to 50 pixels over 600 ms, then back, and repeats without end,
      // because -1 means infinite repeats.
      starAnimator?.cancel()
      starAnimator = ObjectAnimator.ofFloat(tvGetMoreStars, "translationY", 0.0f, 50f).apply {
        duration = 600
        repeatCount = -1
        repeatMode = ObjectAnimator.REVERSE
        start()
      }
      tvGetMoreStars.setVisibility(View.VISIBLE)
    } else {
      // Cancelling stops the bounce where it is; the prompt is hidden anyway, so its leftover
      // offset is not visible.
      starAnimator?.cancel()
      tvGetMoreStars.setVisibility(View.GONE)
    }
  }

  /**
   * Share and download become usable only once isAllFinished is true. The same check swaps the
   * gift picture for the banner picture, so the image always matches the button state.
   */
  fun updateShareButtons() {
    val constellationInfo = ConstellationInfo.Companion.getConstellationInfo()
    val showShareButton = constellationInfo.isAllFinished()
    if (showShareButton) {
      tvShare.setEnabled(true)
      tvDownload.setEnabled(true)
      ivGiftImage.setImageResource(R.drawable.img_constellation_banner)
    } else {
      tvShare.setEnabled(false)
      tvDownload.setEnabled(false)
      ivGiftImage.setImageResource(R.drawable.img_constellations_gift)
    }
  }
}
