/*
 * Shows one painting task in a dialog: a preview of the finished picture that can replay the
 * painting, buttons to continue, restart, delete, download, share or export a video, and
 * optionally a grid of recommended tasks. onCreate checks the extra_id argument, binds the view
 * models and observes the task, and onViewCreated binds views and click handlers. currentTask,
 * sectionIndex and finishedBitmapRef are the shared state that the replay, the video encoder and
 * the button handlers all read. Download and share actions wait in pendingActionFn so that an
 * interstitial can show first. On destroy the fragment releases the renderer, timer, bitmap and
 * subscriptions, and cached task lists holding the task reload.
 */
package com.norsalix.art.activity.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.google.android.material.appbar.AppBarLayout
import com.ixvonix.lib.AdFlags
import com.ixvonix.lib.AdLoaderFactory
import com.ixvonix.lib.AdManager
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AppFeatureFlags
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.ViewUtils
import com.ixvonix.lib.CrashReporter
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.DensityUtils as DeviceUtils
import com.ixvonix.lib.ExhibitionAdapter
import com.ixvonix.lib.AdConfig2 as FeatureConfig
import com.ixvonix.lib.FileUtils
import com.ixvonix.lib.FlavorPaintingStarter
import com.ixvonix.lib.FolderImageAssetDelegate
import com.ixvonix.lib.GifShareSource
import com.ixvonix.lib.GridSpacingItemDecoration
import com.ixvonix.lib.JigsawActivityStarter
import com.ixvonix.lib.Logger2 as LogUtils
import com.ixvonix.lib.LottieFailureListener
import com.ixvonix.lib.LottieLoadedListener
import com.ixvonix.lib.NativeAdPreloader
import com.ixvonix.lib.PaintingTaskModel
import com.ixvonix.lib.PaintingTaskModelFactory
import com.ixvonix.lib.PaintingTaskObserver
import com.ixvonix.lib.PermissionUtils
import com.ixvonix.lib.PrefsHelper as PrefUtils
import com.ixvonix.lib.PreviewFadeListener
import com.ixvonix.lib.PaintingProgressRenderer as PreviewRenderer
import com.ixvonix.lib.PreviewStateRunnable
import com.ixvonix.lib.RecommendHeaderOffsetListener
import com.ixvonix.lib.TaskListPagingViewModel
import com.ixvonix.lib.TaskListViewModelFactory
import com.ixvonix.lib.RecommendTasksObserver
import com.ixvonix.lib.ResourcesKt as ResourceUtils
import com.ixvonix.lib.ShareGifObserver
import com.ixvonix.lib.ShareGreetCallback
import com.ixvonix.lib.ShareImageObserver
import com.ixvonix.lib.ShareImageSource
import com.ixvonix.lib.SystemUiChangeListener
import com.ixvonix.lib.TaskBriefModel
import com.ixvonix.lib.TaskBriefModelFactory
import com.ixvonix.lib.PaintingTaskRepository.TaskBriefStore
import com.ixvonix.lib.TaskEventViewModel
import com.ixvonix.lib.TaskExtrasViewModel
import com.ixvonix.lib.TaskExtrasViewModelFactory
import com.ixvonix.lib.TaskRewardViewModel
import com.ixvonix.lib.TaskRewardViewModelFactory
import com.ixvonix.lib.TaskRunner
import com.ixvonix.lib.VideoEncoder
import com.paint.by.number.pixel.art.coloring.pages.R
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ActivityCallFragmentListener
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.HintControlInterface
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.LoadingView
import com.norsalix.art.view.WallpaperRecommendListGridLayoutManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Timer
import kotlin.jvm.internal.Ref

/**
 * Dialog fragment that also implements HintControlInterface; onAttach hands it to the host
 * activity as that listener.
 */
class TaskDetailFragment : BaseDialogFragment(), HintControlInterface {

    /**
     * Assigned in onViewCreated. dismissAllowingStateLoss checks isInitialized because onCreate
     * can call it before any view exists.
     */
    lateinit var progressView: LoadingView
    lateinit var downloadProgressBar: ProgressBar
    /**
     * Renderer for the on-screen replay, created in onTaskLoaded and released and nulled by
     * resetPreview or onDestroy. downloadVideo builds its own separate renderer.
     */
    var previewRenderer: PreviewRenderer? = null
    var activityListener: ActivityCallFragmentListener? = null

    var etLeaveMessage: AppCompatEditText? = null
    var clLeaveMessage: ConstraintLayout? = null

    var recommendList: RecyclerView? = null
    var recommendAdapter: ExhibitionAdapter? = null
    var wholeScreenMask: View? = null
    var recommendHeader: ConstraintLayout? = null
    var scrollHelper: View? = null
    /**
     * Assigned in onCreate only after the id check passes; a missing id makes onCreate return
     * before any of these is set.
     */
    lateinit var briefModel: TaskBriefModel
    lateinit var model: PaintingTaskModel
    lateinit var recommendModel: TaskListPagingViewModel
    lateinit var billingViewModel: BillingViewModel
    @JvmField
    var unlockTaskViewModel: com.ixvonix.lib.UnlockTaskViewModel? = null
    lateinit var taskExtrasViewModel: TaskExtrasViewModel
    lateinit var rewardViewModel: TaskRewardViewModel
    lateinit var eventViewModel: TaskEventViewModel

    /**
     * Task the buttons act on. It is null until the task arrives, and every handler that needs it
     * returns early or skips its action while it is null.
     */
    @JvmField
    var currentTask: PaintingTask? = null
    /**
     * onTaskLoaded returns before the replay when this is not below the executed section count;
     * with an empty list and index 0, that return also prevents a division by zero.
     */
    var sectionIndex = 0
    /**
     * True while a video encode runs. The worker checks it between frames, so clearing it
     * (onDestroy) stops the encode at the next check without emitting a result.
     */
    var downloading = false
    var previewing = false

    /**
     * Set once an encode succeeds. While the temp file still exists, downloadVideo shares it again
     * without re-encoding. A tap on the video controller clears the flag to force a new encode.
     */
    var videoReady = false

    /**
     * Set when the user taps the watermark away; after that the recommend-list scroll handler no
     * longer shows it.
     */
    var watermarkHidden = false

    /**
     * Written from a background coroutine in onCreate, so reads made before that check finishes
     * see false. When true, download goes through shareImage and share goes through the GIF path.
     */
    var isAnimated = false

    // create preview animation with timer
    var previewTimer: Timer? = null

    /**
     * Fixed in onCreate before onCreateView runs; onCreateView picks the greeting-card layout from
     * it.
     */
    var isGreetingCard = false

    var preCountDownTimer: CountDownTimer? = null

    var containerLayout: ConstraintLayout? = null
    var previewCard: CardView? = null

    lateinit var ivPreviewAnimation: AppCompatImageView
    var isSubscribed = false
    lateinit var lottiePreviewAnimation: LottieAnimationView
    var isPurchased = false
    var ivTagLabel: AppCompatImageView? = null
    /**
     * Set by showProgress when the watermark was visible while the greeting-card controls were
     * locked; hideProgress clears it.
     */
    var willShowWatermarkAfterLoading = false

    lateinit var ivWaterMark: AppCompatImageView
    var ivVideoController: AppCompatImageView? = null
    var clShare: ConstraintLayout? = null
    var ivShare: AppCompatImageView? = null
    var tvShare: AppCompatTextView? = null
    lateinit var tvContinue: AppCompatTextView
    var ivDownloadVideo: AppCompatImageView? = null
    lateinit var tvDownloadVideo: AppCompatTextView
    var ivRestart: AppCompatImageView? = null
    lateinit var tvRestart: AppCompatTextView
    var ivDownload: AppCompatImageView? = null
    lateinit var tvDownloadImage: AppCompatTextView
    var ivDelete: AppCompatImageView? = null
    lateinit var tvDelete: AppCompatTextView
    var ivSetAsWallpaper: AppCompatImageView? = null
    var tvSetAsWallpaper: AppCompatTextView? = null

    /**
     * Starts empty and is passed to briefModel.recordClick with each recommend click.
     */
    var fromSource: String = ""
    val enabled: Boolean = true

    /**
     * openRecommendTask ignores any id contained here and only logs it.
     */
    val processingTaskIds = LinkedHashSet<String>()
    var recommendItems: MutableList<UnlockTaskInfo> = ArrayList()
    /**
     * Read from the daily_date argument in onViewCreated. When non-empty, it is forwarded to
     * PaintingTaskActivity on both continue and recommend opens.
     */
    var dailyDate: String = ""

    /**
     * The ad loaders follow this fragment's lifecycle: they are preloaded in onCreate, marked
     * foreground in onResume and background in onPause, and destroyed in onDestroyView.
     */
    val bannerAdLoader = AdLoaderFactory.bannerLoader
    val interstitialAdLoader = AdLoaderFactory.interstitialLoader
    val specialInterstitialAdLoader = AdLoaderFactory.specialInterstitialLoader
    val loginRewardAdLoader = AdLoaderFactory.loginRewardLoader()
    val nativeAdLoader = AdLoaderFactory.nativeLoader()

    val recommendItemListener = RecommendItemListener(this)

    /**
     * Weak reference to the finished picture, captured by startPreviewAnimation. resetPreview puts
     * it back into the preview, and downloadVideo fails with an error once it has been collected.
     */
    var finishedBitmapRef: WeakReference<Bitmap>? = null

    /**
     * -1 means not looked up yet. getTaskType and isBlindBox fill these from the cached brief on
     * their first call and keep the value for the fragment's life, storing 0 when no brief was
     * found.
     */
    var taskTypeCache = -1
    var blindCache = -1
    /**
     * Kept so that onDestroy can dispose a running video subscription or share subscription.
     */
    var videoDisposable: Disposable? = null
    var subscribeDisposable: Disposable? = null

    /**
     * Starts true and turns false when an interstitial closes, so once one has closed, this
     * fragment shows no further interstitial.
     */
    var canShowInterstitial = true
    /**
     * Action waiting on the interstitial. Every path in showInterstitialThen that runs it then
     * resets it to a no-op, so each assignment runs at most once.
     */
    var pendingActionFn: () -> Unit = {}

    /**
     * Opens a task picked from the recommend grid. After the click is recorded, the route is
     * chosen in this order: jigsaw tasks go to the jigsaw screen, the standalone flavor uses its
     * own starter, and anything else goes to PaintingTaskActivity. Only the last route dismisses
     * this dialog.
     */
    fun openRecommendTask(brief: PaintingTaskBrief) {
        val parentActivity = activity ?: return
        val taskId = brief.id
        if (processingTaskIds.contains(taskId)) {
            LogUtils.d(TAG, "Task $taskId is in processing.")
            return
        }
        // The click is recorded before routing, so every route logs it, including the ones that
        // return early.
        briefModel.recordClick(taskId, fromSource)
        if (brief.isJigsaw) {
            JigsawActivityStarter.start(parentActivity, taskId, "recommend")
            return
        }
        if (AppFeatureFlags.isStandaloneFlavor()) {
            FlavorPaintingStarter.start(parentActivity, taskId, "recommend")
            return
        }
        val intent = PaintingTaskActivity.createIntent(parentActivity, brief, "recommend")
        if (dailyDate.isNotEmpty()) {
            intent.putExtra("daily_date", dailyDate)
        }
        startActivity(intent)
        dismissAllowingStateLoss()
    }

    /**
     * Starts the replay preview for a loaded task. It returns when the activity is gone or not
     * alive, the app is in the background, or the task is null. It then builds a PreviewRenderer
     * sized to the preview and fades the preview out. PreviewFadeListener receives the per-frame
     * delay, the executed sections and the task.
     */
    fun onTaskLoaded(task: PaintingTask?) {
        val parentActivity = activity ?: return
        if (PaintingApplication.isInBackground) return
        if (!ViewUtils.isActivityAlive(parentActivity)) return
        task ?: return
        val displayMetrics = DisplayMetrics()
        parentActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val wallpaperMode = isWallpaperMode()
        val metrics = DisplayMetrics()
        parentActivity.windowManager.defaultDisplay.getMetrics(metrics)
        // The render width is 80% of the screen in wallpaper mode and 80% of the preview view
        // otherwise; a view not yet laid out (width 0) falls back to 512. For example, a 1080 px
        // screen in wallpaper mode gives 864, and a 600 px preview gives 480.
        val renderWidth = if (wallpaperMode) {
            (metrics.widthPixels * 0.8).toInt()
        } else if (ivPreviewAnimation.width <= 0) {
            512
        } else {
            (ivPreviewAnimation.width * 0.8).toInt()
        }

        if (task.isJigsaw) {
            isBlindBox()
            throw RuntimeException("Should not be here")
        }
        val renderer = PreviewRenderer(task, renderWidth)
        previewRenderer = renderer
        renderer.prepare(parentActivity)
        previewing = true
        updatePreviewView()
        // A fresh Timer is stored so that resetPreview and onDestroy can cancel and purge it.
        previewTimer = Timer()
        if (task.isJigsaw) {
            throw RuntimeException("Should not be here")
        }
        val finishedSectionList = task.executedSectionList
        // Nothing is replayed when the index is at or past the end. With zero sections, this
        // return also keeps the division below from dividing by zero.
        if (sectionIndex >= finishedSectionList.size) {
            return
        }
        // spread the replay over about 3.3 seconds, clamped to 20..100 ms per frame
        val frameDelay = Ref.IntRef()
        // Held in an IntRef so the listener gets one shared mutable cell. For 50 sections, 3330/50
        // gives 66 ms. Ten sections give 333, which is cut to 100. Four hundred sections give 8,
        // which is raised to 20, so long tasks replay for more than 3.3 s.
        val frameDelayInMs = 3330 / finishedSectionList.size
        frameDelay.element = frameDelayInMs
        if (frameDelayInMs > 100) {
            frameDelay.element = 100
        } else if (frameDelayInMs < 20) {
            frameDelay.element = 20
        }

        // Hides the Lottie view on the main dispatcher while the bitmap replay plays in
        // ivPreviewAnimation.
        lifecycleScope.launch(Dispatchers.Main) {
            lottiePreviewAnimation.visibility = View.GONE
        }
        // Fades from full to 20% opacity over 500 ms with acceleration; the replay is handed on
        // through this animation's listener callbacks.
        val fadeOut = AlphaAnimation(1.0f, 0.2f)
        fadeOut.interpolator = AccelerateInterpolator()
        fadeOut.startOffset = 0L
        fadeOut.duration = 500L
        fadeOut.setAnimationListener(
            PreviewFadeListener(this, parentActivity, frameDelay, finishedSectionList, task)
        )
        // startAnimation has to run on the UI thread; runOnUiThread runs it at once when the
        // caller is already there.
        parentActivity.runOnUiThread { ivPreviewAnimation.startAnimation(fadeOut) }
    }

    /**
     * The share dialog goes into the child fragment manager, so it belongs to this fragment; the
     * callback gets this fragment, the activity and the file path.
     */
    fun showShareGreetDialog(leftSeconds: Int, filePath: String) {
        val parentActivity = activity ?: return
        val shareDialog = ShareGreetDialog.newInstance(
            filePath, leftSeconds, ShareGreetCallback(this, parentActivity, filePath)
        )
        shareDialog.show(childFragmentManager, "share_greet_dialog")
    }

    /**
     * Stops the replay by clearing previewing, refreshing the view state, and cancelling and
     * purging the timer. Only while an activity is attached and the fragment is not being removed
     * does it restore the finished picture and release the renderer; otherwise onDestroy releases
     * the renderer later.
     */
    fun resetPreview() {
        previewing = false
        updatePreviewView()
        previewTimer?.cancel()
        previewTimer?.purge()
        previewTimer = null
        if (activity == null) {
            return
        }
        if (isRemoving) {
            return
        }
        // If the weak reference has been cleared, this sets a null bitmap and the preview is left
        // empty.
        ivPreviewAnimation.setImageBitmap(finishedBitmapRef?.get())
        previewRenderer?.release()
        previewRenderer = null
    }

    /**
     * Posts PreviewStateRunnable to the UI thread; it does nothing while detached from an
     * activity.
     */
    fun updatePreviewView() {
        activity?.runOnUiThread(PreviewStateRunnable(this, 26))
    }

    /**
     * The back key and the close button both end here, so they share the cleanup in
     * dismissAllowingStateLoss.
     */
    override fun closeDialogFragment() {
        dismissAllowingStateLoss()
    }

    /**
     * Adds cleanup to dismissal: it hides the progress view if the view was ever built, deletes
     * the temporary video and stops the preview state. onCreate calls this before any view exists
     * when the id is missing, which is why the isInitialized check is needed.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (::progressView.isInitialized) hideProgress()
        deleteTempVideo()
        previewing = false
        updatePreviewView()
    }

    /**
     * Runs pendingActionFn, possibly after an interstitial. When this fragment may still show one,
     * ads are enabled and the loader allows it, a loaded ad is shown and the action waits for
     * onAdClosed, while an unloaded ad means the action runs now. In every other case the action
     * runs immediately.
     */
    fun showInterstitialThen() {
        val parentActivity = activity ?: return
        val closedCallback = object : AdManager.ShowCallback() {
            // After the ad closes, canShowInterstitial turns false before the action runs. The
            // banner and interstitial are then preloaded again if an activity is still attached.
            override fun onAdClosed() {
                canShowInterstitial = false
                pendingActionFn()
                pendingActionFn = {}
                activity?.let {
                    bannerAdLoader.preload(it, null)
                    interstitialAdLoader.preload(it, null)
                }
            }
        }

        if (canShowInterstitial && AdFlags.interstitialEnabled && interstitialAdLoader.canShow(true)) {
            if (interstitialAdLoader.isLoaded()) {
                interstitialAdLoader.show(parentActivity, closedCallback)
                // Logged with the "download" label whichever of downloadImage or shareImage queued
                // the action.
                Analytics.logInterstitialShow("download")
            } else {
                pendingActionFn()
                pendingActionFn = {}
            }
            return
        }
        pendingActionFn()
        pendingActionFn = {}
    }

    /**
     * Reopens the task for painting. Jigsaw tasks go to the jigsaw screen. Otherwise the theme and
     * module extras stored by newInstance are forwarded, each defaulting to an empty string when
     * absent; newInstance stores none of them when called without a brief.
     */
    fun continueTask() {
        val parentActivity = activity ?: return
        val task = currentTask ?: return
        if (task.isJigsaw) {
            JigsawActivityStarter.start(parentActivity, task.id, "my_works_continue")
            return
        }
        val themeKey = arguments?.getString("extra_theme_key") ?: ""
        val themeName = arguments?.getString("extra_theme_name") ?: ""
        val themeBrief = arguments?.getString("extra_theme_brief") ?: ""
        // The key has to match the one newInstance writes letter for letter, or the preview value
        // reads as empty.
        val themePreview = arguments?.getString("extra_theme_preivew") ?: ""
        val moduleKey = arguments?.getString("extra_module_key") ?: ""
        if (AppFeatureFlags.isStandaloneFlavor()) {
            FlavorPaintingStarter.startWithTheme(
                parentActivity,
                task.id,
                "my_works_continue",
                themeKey,
                themeName,
                themeBrief,
                themePreview,
                moduleKey
            )
            return
        }
        // The cached brief is used when present; otherwise a new PaintingTaskBrief holding only
        // the id is passed.
        val briefCache = TaskBriefStore.getTaskBrief(task.id)
        val intent = PaintingTaskActivity.createThemeIntent(
            parentActivity,
            briefCache ?: PaintingTaskBrief(task.id),
            "my_works_continue",
            themeKey,
            themeName,
            themeBrief,
            themePreview,
            moduleKey
        )
        if (dailyDate.isNotEmpty()) {
            intent.putExtra("daily_date", dailyDate)
        }
        // Unlike the jigsaw and standalone routes, this route dismisses the dialog after starting
        // the activity.
        startActivity(intent)
        dismissAllowingStateLoss()
    }

    /**
     * Removes the shared temporary video file if it exists. downloadVideo checks that the file
     * still exists as well as videoReady, so deleting it forces a new encode.
     */
    fun deleteTempVideo() {
        val parentActivity = activity ?: return
        val file = File(VideoEncoder.getTempVideoPath(parentActivity))
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Exports the painting replay as a video and opens the share sheet. Without storage
     * permission, it requests it with code 1003, and onRequestPermissionsResult calls back here.
     * An existing ready video is shared directly. Otherwise encoding runs on the IO scheduler and
     * the result arrives on the main thread.
     */
    fun downloadVideo() {
        val parentActivity = activity ?: return
        val permissions = PermissionUtils.STORAGE_PERMISSIONS
        if (!PermissionUtils.hasPermissions(parentActivity, permissions)) {
            Analytics.logEvent("Permissions_show")
            ActivityCompat.requestPermissions(parentActivity, permissions, 1003)
            return
        }
        val videoPath = VideoEncoder.getTempVideoPath(parentActivity)
        if (FileUtils.isFileExists(videoPath) && videoReady) {
            shareVideo(videoPath)
            return
        }
        // downloading gates the worker loop. The bar shows progress, and the button stays disabled
        // until success or error enables it again.
        downloading = true
        downloadProgressBar.visibility = View.VISIBLE
        tvDownloadVideo.isEnabled = false
        // Every exit from this block releases both the encoder and the renderer. A cancelled
        // encode returns without emitting, so neither onSuccess nor onError runs.
        Single.create<String> { emitter ->
            val task = currentTask ?: run {
                if (!emitter.isDisposed) emitter.onError(Exception("currentTask is null"))
                return@create
            }
            if (task.isJigsaw) {
                isBlindBox()
                throw RuntimeException("Should not be here")
            }
            val renderer = PreviewRenderer(task, 512)
            val encoder = VideoEncoder()
            try {
                renderer.prepare(parentActivity)
                // The second argument is height divided by width; for example, a task 800 wide and
                // 1200 high gives 1.5.
                encoder.start(videoPath, task.getHeight().toFloat() / task.getWidth())
                val finishedBitmap = finishedBitmapRef?.get()
                // The finished picture is only weakly held; if it has been collected, the encode
                // ends with an error instead of producing a video.
                if (finishedBitmap == null) {
                    encoder.release()
                    renderer.release()
                    if (!emitter.isDisposed) {
                        emitter.onError(Exception("finishedBitmap is null"))
                    }
                    return@create
                }
                if (task.isJigsaw) {
                    throw RuntimeException("Should not be here")
                }
                val sectionList = task.executedSectionList
                // sections, then 30 frames of the finished picture and 60 frames of the end card
                val totalFrame = sectionList.size + 91
                encoder.addFrame(finishedBitmap)
                var frameIndex = 0
                for (i in 0 until sectionList.size) {
                    if (!downloading) {
                        encoder.release()
                        renderer.release()
                        return@create
                    }
                    // Progress is written only when drawSection returns true, but frameIndex
                    // counts every section, so later percentages still include the sections that
                    // were not reported.
                    if (renderer.drawSection(encoder, sectionList[i], finishedBitmap)) {
                        downloadProgressBar.progress = frameIndex * 100 / totalFrame
                    }
                    frameIndex++
                }
                for (i in 0 until 30) {
                    if (!downloading) {
                        encoder.release()
                        renderer.release()
                        return@create
                    }
                    downloadProgressBar.progress = frameIndex * 100 / totalFrame
                    frameIndex++
                    encoder.addFrame(finishedBitmap)
                }
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.RGB_565
                options.inScaled = false
                // The first decode only reads the end card's size into outWidth and allocates no
                // pixels.
                options.inJustDecodeBounds = true
                options.inSampleSize = 1
                if (!downloading) {
                    encoder.release()
                    renderer.release()
                    return@create
                }
                // The end card is picked by task type: types 1 and 2 each get their own drawable,
                // and any other type gets the default.
                val logoRes = when (getTaskType()) {
                    1 -> R.drawable.video_finish_wallpaper
                    2 -> R.drawable.video_finish_land
                    else -> R.drawable.video_finish
                }
                BitmapFactory.decodeResource(resources, logoRes, options)
                // downscale the end card to about 512 px wide for the encoder
                options.inSampleSize = options.outWidth / 512
                // This is integer division: a 1080 px card gives a sample size of 2 and decodes at
                // 540 px. Widths from 512 to 1023 give 1, narrower ones give 0, and BitmapFactory
                // treats anything below 1 as 1, so those decode at full size.
                options.inJustDecodeBounds = false
                if (!downloading) {
                    encoder.release()
                    renderer.release()
                    return@create
                }
                // The second decode produces pixels, as RGB_565 and without density scaling.
                val logo = BitmapFactory.decodeResource(resources, logoRes, options)
                for (i in 0 until 60) {
                    if (!downloading) {
                        encoder.release()
                        renderer.release()
                        return@create
                    }
                    downloadProgressBar.progress = frameIndex * 100 / totalFrame
                    frameIndex++
                    encoder.addFrame(logo)
                }
                // finish(true) completes the file before onSuccess hands its path to the
                // main-thread observer.
                encoder.finish(true)
                encoder.release()
                emitter.onSuccess(videoPath)
                renderer.release()
            } catch (e: Exception) {
                CrashReporter.logException(e)
                encoder.release()
                renderer.release()
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<String> {
                // The failure path clears downloading, hides both progress indicators, re-enables
                // the button and logs a share-video error event.
                override fun onError(e: Throwable) {
                    LogUtils.d(TAG, "video error $e")
                    downloading = false
                    hideProgress()
                    downloadProgressBar.visibility = View.GONE
                    tvDownloadVideo.isEnabled = true
                    val bundle = Bundle()
                    bundle.putString("type", "Share video failed")
                    Analytics.logEventWithParams(bundle, "ErrorMessage_onCreate")
                }

                override fun onSubscribe(d: Disposable) {
                    videoDisposable = d
                }

                // Success marks the video ready so that later taps reuse the file, then opens the
                // share chooser. The download bar is not hidden here; onPause hides it and sets it
                // to zero when no encode runs.
                override fun onSuccess(t: String) {
                    videoReady = true
                    downloading = false
                    hideProgress()
                    shareVideo(t)
                    tvDownloadVideo.isEnabled = true
                }
            })
    }

    /**
     * Saves the finished picture. It needs storage permission (request code 1001, retried from
     * onRequestPermissionsResult), shows progress with the greeting-card controls locked, then
     * queues DownloadImageAction behind a possible interstitial.
     */
    fun downloadImage() {
        val parentActivity = activity ?: return
        val permissions = PermissionUtils.STORAGE_PERMISSIONS
        if (!PermissionUtils.hasPermissions(parentActivity, permissions)) {
            Analytics.logEvent("Permissions_show")
            ActivityCompat.requestPermissions(parentActivity, permissions, 1001)
            return
        }
        showProgress(true)
        val action = DownloadImageAction(parentActivity, this)
        pendingActionFn = action
        // Once an interstitial has been used, the action runs right here and is cleared, so the
        // following showInterstitialThen call only runs the empty action.
        if (!canShowInterstitial) {
            action()
            pendingActionFn = {}
        }
        showInterstitialThen()
    }

    /**
     * Same flow as downloadImage, but with request code 1004 and ShareImageAction;
     * showProgress(false) leaves the greeting-card controls usable.
     */
    fun shareImage() {
        val parentActivity = activity ?: return
        val permissions = PermissionUtils.STORAGE_PERMISSIONS
        if (!PermissionUtils.hasPermissions(parentActivity, permissions)) {
            Analytics.logEvent("Permissions_show")
            ActivityCompat.requestPermissions(parentActivity, permissions, 1004)
            return
        }
        showProgress(false)
        val action = ShareImageAction(parentActivity, this)
        pendingActionFn = action
        if (!canShowInterstitial) {
            action()
            pendingActionFn = {}
        }
        showInterstitialThen()
    }

    /**
     * Task type taken from the cached brief for the extra_id argument, or 0 when no brief is
     * cached. onCreateView always calls this through isWallpaperMode, so the cache is already
     * filled when onViewCreated reads taskTypeCache directly.
     */
    fun getTaskType(): Int {
        if (taskTypeCache != -1) {
            return taskTypeCache
        }
        val taskId = arguments?.getString("extra_id") ?: ""
        val brief = TaskBriefStore.getTaskBrief(taskId)
        taskTypeCache = brief?.taskType ?: 0
        return taskTypeCache
    }

    /**
     * Suffix for the MyWorks analytics events: _ShareWindow for a finished task and
     * _ContinueWindow otherwise. With no task loaded it is the literal "empty", which gives event
     * names like MyWorksempty_onClick.
     */
    fun getStatusSuffix(): String {
        val task = currentTask ?: return "empty"
        return if (task.executeStatus == ExecuteStatus.Done) "_ShareWindow" else "_ContinueWindow"
    }

    /**
     * Hides the progress view. For greeting cards it also undoes showProgress(true): the video
     * controller comes back except in the standalone flavor, the message field is enabled again,
     * and the pending watermark flag is cleared.
     */
    fun hideProgress() {
        progressView.visibility = View.GONE
        if (isGreetingCard) {
            if (AppFeatureFlags.isStandaloneFlavor()) {
                ivVideoController?.visibility = View.GONE
            } else {
                ivVideoController?.visibility = View.VISIBLE
            }
            etLeaveMessage?.isEnabled = true
            if (willShowWatermarkAfterLoading) {
                willShowWatermarkAfterLoading = false
            }
        }
    }

    /**
     * Blind-box flag from the cached brief, computed once like getTaskType; only a stored value of
     * 1 counts as true.
     */
    fun isBlindBox(): Boolean {
        if (blindCache == -1) {
            val taskId = arguments?.getString("extra_id") ?: ""
            val brief = TaskBriefStore.getTaskBrief(taskId)
            blindCache = brief?.blind ?: 0
        }
        return blindCache == 1
    }

    /**
     * The standalone flavor always shows both download buttons and hides the watermark; other
     * flavors keep the layout's own visibility.
     */
    fun updateButtonVisibility() {
        if (AppFeatureFlags.isStandaloneFlavor()) {
            tvDownloadVideo.visibility = View.VISIBLE
            tvDownloadImage.visibility = View.VISIBLE
            ivWaterMark.visibility = View.GONE
        }
    }

    /**
     * Registers a system UI visibility listener on the activity's decor view and ignores any
     * exception; onDestroy removes the listener.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            val decorView = requireActivity().window.decorView
            decorView.setOnSystemUiVisibilityChangeListener(SystemUiChangeListener(this))
        } catch (e: Exception) {
        }
    }

    /**
     * Hands this fragment to the host activity when it implements ActivityCallFragmentListener;
     * any other host leaves activityListener null. onDismiss clears the registration.
     */
    override fun onAttach(activity: Activity) {
        activityListener = activity as? ActivityCallFragmentListener
        activityListener?.setListener(this)
        super.onAttach(activity)
    }

    /**
     * Chooses the dialog style, then checks the task id and wires up the view models. A missing or
     * empty extra_id dismisses at once, before any view exists. isGreetingCard has to be final by
     * the end of this method, because onCreateView picks the layout from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fullscreen config takes priority. Otherwise wallpaper tasks use the app theme, and
        // other tasks keep the base dialog style.
        if (FeatureConfig.fullscreenDetailDialog) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)
        } else if (isWallpaperMode()) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme)
        }

        val itemId = arguments?.getString("extra_id")
        if (itemId == null || TextUtils.isEmpty(itemId)) {
            dismissAllowingStateLoss()
            return
        }
        val parentActivity = activity ?: return
        activity?.let {
            bannerAdLoader.preload(it, null)
            interstitialAdLoader.preload(it, null)
        }

        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        unlockTaskViewModel = ViewModelProvider(this).get(com.ixvonix.lib.UnlockTaskViewModel::class.java)
        // A subscription, or a purchase in the watermark-purchase flavor, hides the watermark; the
        // values are also kept in isSubscribed and isPurchased.
        billingViewModel.isSubscribed.observe(this) { subscribed: Boolean ->
            isSubscribed = subscribed
            if (subscribed) {
                ivWaterMark.visibility = View.GONE
            }
        }
        billingViewModel.purchased.observe(this) { purchased: Boolean ->
            isPurchased = purchased
            if (AppFeatureFlags.isWatermarkPurchaseFlavor() && purchased == true) {
                ivWaterMark.visibility = View.GONE
            }
        }
        briefModel = ViewModelProvider(this, TaskBriefModelFactory(parentActivity.application, itemId))
            .get(TaskBriefModel::class.java)

        // Checks for the task's animation data off the main thread; isAnimated stays false until
        // this check finishes.
        CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
            isAnimated = File(PaintingTask.getAnimData(parentActivity, itemId)).exists()
        }
        taskExtrasViewModel = ViewModelProvider(this, TaskExtrasViewModelFactory(parentActivity.application))
            .get(TaskExtrasViewModel::class.java)
        rewardViewModel = ViewModelProvider(this, TaskRewardViewModelFactory(parentActivity.application))
            .get(TaskRewardViewModel::class.java)
        eventViewModel = ViewModelProvider(this).get(TaskEventViewModel::class.java)
        // State from eventViewModel is forwarded to DetailStateCallback, which holds the activity
        // and this fragment.
        val stateCallback = DetailStateCallback(parentActivity, this)
        eventViewModel.getState().observe(this) { stateCallback(it) }

        // The task model is created per task id through its factory, and its task LiveData is
        // observed through PaintingTaskObserver.
        model = ViewModelProvider(viewModelStore, PaintingTaskModelFactory(parentActivity.application, itemId))
            .get(PaintingTaskModel::class.java)
        model.getTask().observe(this, PaintingTaskObserver(5, parentActivity, this))

        // The done status here comes from the cached brief; a missing brief counts as not done.
        val brief = TaskBriefStore.getTaskBrief(itemId)
        val isDone = brief?.executeStatus == ExecuteStatus.Done
        // The recommend list is set up only when enabled: a paging model is created and
        // recommended tasks for this id are observed. The open is logged as "share" for finished
        // tasks and "continue" otherwise.
        if (PaintingApplication.isRecommendListEnabled()) {
            recommendModel = ViewModelProvider(
                this,
                TaskListViewModelFactory(parentActivity.application, "", "recommend", false)
            ).get(TaskListPagingViewModel::class.java)
            TaskListPagingViewModel.taskListLiveData(itemId)
                .observe(this, RecommendTasksObserver(this, 13))
            val bundle = Bundle()
            bundle.putString("from", if (isDone) "share" else "continue")
            Analytics.logEventWithParams(bundle, "RecommendList_onCreate")
        }
        // A greeting card is a finished task whose id equals the id stored in that preference;
        // every other task uses a normal layout.
        isGreetingCard = isDone &&
                PrefUtils.getString(parentActivity, "pref2024EasterGreetingCardTaskId") == itemId
        // Removes any temp video left from earlier, so videoReady starting as false matches what
        // is on disk.
        deleteTempVideo()
    }

    /**
     * The back key is consumed and routed to closeDialogFragment, so it runs the same cleanup as
     * the close button; other keys fall through.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                closeDialogFragment()
                return@setOnKeyListener true
            }
            false
        }
        return dialog
    }

    /**
     * Inflates the one layout the dialog uses, chosen from the task type, isGreetingCard and the
     * recommend-list switch.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Precedence is wallpaper, then greeting card, then the recommend-list layout, then the
        // plain one. A wallpaper task that is also a greeting card therefore gets the wallpaper
        // layout.
        val layoutId = if (isWallpaperMode()) {
            R.layout.dialog_fragment_wallpaper_task_detail
        } else if (isGreetingCard) {
            R.layout.dialog_fragment_task_detail_greeting_card
        } else if (PaintingApplication.isRecommendListEnabled()) {
            R.layout.dialog_fragment_task_detail_with_recommend_list
        } else {
            R.layout.dialog_fragment_task_detail
        }
        return inflater.inflate(layoutId, container)
    }

    /**
     * Tears down everything tied to the preview and the video. It stops the replay and timer,
     * stops the encode loop through downloading, releases the renderer, disposes both
     * subscriptions, recycles the finished bitmap and removes the decor-view listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        previewing = false
        updatePreviewView()
        previewTimer?.cancel()
        previewTimer?.purge()
        previewTimer = null
        downloading = false
        if (::ivPreviewAnimation.isInitialized) {
            // The bitmap is cleared from the view before it is recycled below, so the view does
            // not draw a recycled bitmap.
            ivPreviewAnimation.setImageBitmap(null)
        }
        previewRenderer?.release()
        previewRenderer = null
        videoDisposable?.dispose()
        subscribeDisposable?.dispose()
        finishedBitmapRef?.get()?.recycle()
        finishedBitmapRef = null
        activity?.let {
            it.window.decorView.setOnSystemUiVisibilityChangeListener(null)
        }
    }

    /**
     * Destroys all five ad loaders, then reloads each cached task list that contains this id.
     * Lazily created lists are checked only after they have been initialized, so closing the
     * dialog never builds a list just to look inside it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bannerAdLoader.destroy()
        interstitialAdLoader.destroy()
        specialInterstitialAdLoader.destroy()
        loginRewardAdLoader.destroy()
        nativeAdLoader.destroy()

        val id = arguments?.getString("extra_id")
        if (id == null || TextUtils.isEmpty(id)) {
            return
        }
        for (value in TaskBriefStore.categoryTaskLists.values) {
            if (value.contains(id)) value.reload(false)
        }
        for (value in TaskBriefStore.themeTaskLists.values) {
            if (value.contains(id)) value.reload(false)
        }
        for (value in TaskBriefStore.seriesTaskLists.values) {
            if (value.contains(id)) value.reload(false)
        }
        for (value in TaskBriefStore.collectionTaskLists.values) {
            if (value.contains(id)) value.reload(false)
        }
        for (value in TaskBriefStore.moduleTaskLists.values) {
            if (value.contains(id)) value.reload(false)
        }
        for (value in TaskBriefStore.eventTaskLists.values) {
            if (value.contains(id)) value.reload(false)
        }
        // These list families reload with true, while the ones above reload with false.
        for (value in TaskBriefStore.bannerTaskLists.values) {
            if (value.contains(id)) value.reload(true)
        }
        for (value in TaskBriefStore.storyTaskLists.values) {
            if (value.contains(id)) value.reload(true)
        }
        for (value in TaskBriefStore.artistTaskLists.values) {
            if (value.contains(id)) value.reload(true)
        }
        for (value in TaskBriefStore.albumTaskLists.values) {
            if (value.contains(id)) value.reload(true)
        }
        if (TaskBriefStore.dailyTaskListLazy.isInitialized() && TaskBriefStore.dailyTaskList.contains(id)) {
            TaskBriefStore.dailyTaskList.reload()
        }
        if (TaskBriefStore.hotTaskListLazy.isInitialized() && TaskBriefStore.hotTaskList.contains(id)) {
            TaskBriefStore.hotTaskList.reload()
        }
        if (TaskBriefStore.newTaskListLazy.isInitialized() && TaskBriefStore.newTaskList.contains(id)) {
            TaskBriefStore.newTaskList.reload()
        }
        if (TaskBriefStore.bonusTaskListLazy.isInitialized() && TaskBriefStore.bonusTaskList.contains(id)) {
            TaskBriefStore.bonusTaskList.reload()
        }
        if (TaskBriefStore.featuredTaskListLazy.isInitialized() && TaskBriefStore.featuredTaskList.contains(id)) {
            TaskBriefStore.featuredTaskList.reload(false)
        }
        if (TaskBriefStore.wallpaperTaskListLazy.isInitialized() && TaskBriefStore.wallpaperTaskList.contains(id)) {
            TaskBriefStore.wallpaperTaskList.reload()
        }
        if (TaskBriefStore.liveWallpaperTaskListLazy.isInitialized() &&
            TaskBriefStore.liveWallpaperTaskList.contains(id)
        ) {
            TaskBriefStore.liveWallpaperTaskList.reload()
        }
        for (value in TaskBriefStore.moduleTaskLists.values) {
            if (value.contains(id)) value.reload(false)
        }
        if (TaskBriefStore.premiumTaskListLazy.isInitialized() && TaskBriefStore.premiumTaskList.contains(id)) {
            TaskBriefStore.premiumTaskList.reload(false)
        }
        // My works refreshes only when it holds this task; the recent and liked lists refresh
        // every time.
        val myWorksTaskList = TaskBriefStore.myWorksTaskList
        if (myWorksTaskList.contains(id)) {
            myWorksTaskList.refresh("", true)
        }
        TaskBriefStore.recentTaskList.refresh()
        TaskBriefStore.likedTaskList.refresh()
    }

    /**
     * Drops the activity's reference to this fragment once the dialog goes away.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activityListener?.setListener(null)
    }

    override fun onPause() {
        super.onPause()
        bannerAdLoader.isForeground = false
        interstitialAdLoader.isForeground = false
        specialInterstitialAdLoader.isForeground = false
        loginRewardAdLoader.isForeground = false
        nativeAdLoader.isForeground = false
        // Nothing is reset while an encode runs or when the view was never built.
        if (downloading || !::downloadProgressBar.isInitialized) return
        // An unfinished video is deleted when leaving the screen while no encode is running. A
        // finished one is kept for reuse.
        if (!videoReady) deleteTempVideo()
        // Progress UI is reset so a cancelled encode does not leave the bar showing
        // on return.
        downloadProgressBar.visibility = View.GONE
        downloadProgressBar.progress = 0
        tvDownloadVideo.isEnabled = true
    }

    /**
     * Each request code reruns the entry point that asked for the permission: 1001 runs
     * downloadImage, 1002 runs generateVideo, 1003 runs downloadVideo and 1004 runs shareImage.
     * Denied or empty results do nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            1001 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadImage()
            }

            1002 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                generateVideo()
            }

            1003 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadVideo()
            }

            1004 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareImage()
            }

            else -> {
            }
        }
    }

    /**
     * Marks all ad loaders as foreground again; onPause set them to background.
     */
    override fun onResume() {
        super.onResume()
        bannerAdLoader.isForeground = true
        interstitialAdLoader.isForeground = true
        specialInterstitialAdLoader.isForeground = true
        loginRewardAdLoader.isForeground = true
        nativeAdLoader.isForeground = true
    }

    /**
     * Binds views and click handlers, sets up the preview and the recommend grid, and wires up
     * scrolling. It repeats the id check from onCreate and dismisses without binding when the id
     * is missing, which leaves the late-initialized views unset.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentActivity = activity ?: return
        dailyDate = arguments?.getString("daily_date") ?: ""
        val id = arguments?.getString("extra_id")
        if (id == null || TextUtils.isEmpty(id)) {
            dismissAllowingStateLoss()
            return
        }
        // Returning true from the root's touch listener consumes every touch that no child view
        // takes.
        view.setOnTouchListener { _, _ -> true }

        view.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            closeDialogFragment()
        }
        if (AppFeatureFlags.isWatermarkPurchaseFlavor()) {
            // In this flavor, type 2 tasks get a 4:3 preview card by rewriting the card's ratio
            // constraint on the container.
            if (getTaskType() == 2) {
                containerLayout = view.findViewById(R.id.cl_container)
                val card = view.findViewById<CardView>(R.id.card_preview_container)
                previewCard = card
                val container = containerLayout
                if (container != null && card != null) {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(container)
                    constraintSet.getConstraint(previewCard!!.id).layout.dimensionRatio = "4:3"
                    constraintSet.applyTo(container)
                }
            }
        } else if (AppFeatureFlags.isStandaloneFlavor()) {
            containerLayout = view.findViewById(R.id.cl_container)
        }
        ivPreviewAnimation = view.findViewById(R.id.iv_preview_animation)
        lottiePreviewAnimation = view.findViewById(R.id.lottie_preview_animation)
        ivTagLabel = view.findViewById(R.id.iv_tag_label)
        ivWaterMark = view.findViewById(R.id.iv_watermark)
        // There are three mutually exclusive watermark setups: watermark ads enabled, the GP
        // watermark outside wallpaper mode, or the watermark-purchase flavor. In each, tapping the
        // watermark hides it and sets watermarkHidden. The purchase flavor also preloads the
        // special interstitial.
        if (FeatureConfig.enableWaterMarkAD) {
            ivWaterMark.setOnClickListener {
                watermarkHidden = true
                ivWaterMark.visibility = View.GONE
            }
            Analytics.logEvent("Continue_WaterMark_CloseButton_show")
        } else if (AppFeatureFlags.isGpWatermarkEnabled() && !isWallpaperMode()) {
            ivWaterMark.setOnClickListener {
                watermarkHidden = true
                ivWaterMark.visibility = View.GONE
            }
            Analytics.logEvent("Continue_WaterMark_CloseButton_show")
        } else if (AppFeatureFlags.isWatermarkPurchaseFlavor()) {
            Analytics.logEvent("Continue_WaterMark_CloseButton_show")
            ivWaterMark.setOnClickListener {
                watermarkHidden = true
                ivWaterMark.visibility = View.GONE
            }
            activity?.let { specialInterstitialAdLoader.preload(it, null) }
        }
        ivVideoController = view.findViewById(R.id.iv_video_controller)
        // Clearing videoReady makes downloadVideo encode again instead of reusing the temp file.
        ivVideoController?.setOnClickListener {
            videoReady = false
            downloadVideo()
        }
        updatePreviewView()
        clShare = view.findViewById(R.id.cl_share)
        ivShare = view.findViewById(R.id.iv_share)
        tvShare = view.findViewById(R.id.tv_share)
        // The container, the icon and the label all route to one share handler.
        clShare?.setOnClickListener {
            onShareClick()
        }
        ivShare?.setOnClickListener {
            onShareClick()
        }
        tvShare?.setOnClickListener {
            onShareClick()
        }

        // The greeting-card views are looked up by resource name at runtime instead of through
        // R.id constants.
        if (isGreetingCard) {
            val etRes = ResourceUtils.getIdentifier(resources, "tv_leave_message", "id", parentActivity.packageName)
            val cardRes = ResourceUtils.getIdentifier(resources, "tg_card", "id", parentActivity.packageName)
            etLeaveMessage = view.findViewById(etRes)
            clLeaveMessage = view.findViewById(cardRes)
            etLeaveMessage?.addTextChangedListener(object : TextWatcher {
                var lines = 0f
                var length = 0
                var lastModify = ArrayDeque<Int>()

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Caps the message at three lines. An edit that leaves more than two lines while
                // lines is below 4 adds 2 to lines and pushes the length from before the edit, so
                // at most two pushes stack up. An edit that leaves fewer than three lines pops one
                // push when that push is at least the current length. Neither counter is read
                // outside this watcher.
                override fun afterTextChanged(s: Editable) {
                    val et = etLeaveMessage ?: return
                    val layout = et.layout ?: return
                    val lineCount = layout.lineCount
                    val previousLength = length
                    length = et.text?.length ?: 0
                    if (lineCount > 2 && lines < 4.0f) {
                        lines += 2.0f
                        lastModify.push(previousLength)
                    } else if (lineCount < 3) {
                        et.text?.length?.let { txtLen ->
                            if (lastModify.size > 0 && lastModify.peek() >= txtLen) {
                                lines -= 2.0f
                                lastModify.pop()
                            }
                        }
                    }
                    // keep the message within three lines
                    if (lineCount > 3) {
                        // Removes one trailing character per call. The deletion fires
                        // afterTextChanged again, which runs this check once more.
                        et.text?.let { text -> text.delete(text.length - 1, text.length) }
                    }
                }
            })
        }
        tvContinue = view.findViewById(R.id.tv_continue)
        tvContinue.setOnClickListener {
            continueTask()
        }
        ivDownload = view.findViewById(R.id.iv_download)
        tvDownloadImage = view.findViewById(R.id.tv_download)
        ivDownload?.setOnClickListener { onDownloadClick() }
        tvDownloadImage.setOnClickListener { onDownloadClick() }
        ivRestart = view.findViewById(R.id.iv_restart)
        tvRestart = view.findViewById(R.id.tv_restart)
        ivRestart?.setOnClickListener {
            showRestartConfirm()
        }
        tvRestart.setOnClickListener {
            showRestartConfirm()
        }
        ivDownloadVideo = view.findViewById(R.id.iv_download_video)
        tvDownloadVideo = view.findViewById(R.id.tv_download_video)
        ivDownloadVideo?.setOnClickListener { onVideoClick() }
        tvDownloadVideo.setOnClickListener { onVideoClick() }
        ivDelete = view.findViewById(R.id.iv_delete)
        tvDelete = view.findViewById(R.id.tv_delete)
        ivDelete?.setOnClickListener {
            showDeleteConfirm()
        }
        tvDelete.setOnClickListener {
            showDeleteConfirm()
        }
        ivSetAsWallpaper = view.findViewById(R.id.iv_set_as_wallpaper)
        tvSetAsWallpaper = view.findViewById(R.id.tv_set_as_wallpaper)
        // Set-as-wallpaper reuses the download flow unchanged.
        ivSetAsWallpaper?.setOnClickListener {
            downloadImage()
        }
        tvSetAsWallpaper?.setOnClickListener {
            downloadImage()
        }
        progressView = view.findViewById(R.id.progress_view)
        downloadProgressBar = view.findViewById(R.id.download_progress)
        // The recommend grid uses 4 columns on tablets and 2 elsewhere, and wallpaper tasks get
        // the wallpaper layout manager. taskTypeCache was already filled by onCreateView at this
        // point.
        val numColumns = if (DeviceUtils.isTablet(parentActivity)) 4 else 2
        val gridLayoutManager = if (taskTypeCache == 1) {
            WallpaperRecommendListGridLayoutManager(parentActivity, numColumns)
        } else {
            GridLayoutManager(parentActivity, numColumns)
        }
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        // Position 0 always spans the full row, as do items the adapter marks as full-span;
        // outside wallpaper mode the last item spans too. With 2 columns and 10 items, positions 0
        // and 9 take 2 spans and the rest take 1.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (isWallpaperMode()) {
                    if (position == 0 || recommendAdapter?.isFullSpanType(position) == true) numColumns else 1
                } else {
                    if (position == 0 ||
                        position == recommendAdapter?.itemCount?.minus(1) ||
                        recommendAdapter?.isFullSpanType(position) == true
                    ) {
                        numColumns
                    } else {
                        1
                    }
                }
            }
        }
        recommendList = view.findViewById(R.id.rv_recommend_list)
        wholeScreenMask = view.findViewById(R.id.v_whole_screen_mask)
        // swallow clicks so they do not reach the views below the mask
        wholeScreenMask?.setOnClickListener { }
        recommendHeader = view.findViewById(R.id.cl_wallpaper_recommend_list_header)
        recommendHeader?.visibility =
            if (PaintingApplication.isRecommendListEnabled()) View.VISIBLE else View.GONE
        scrollHelper = view.findViewById(R.id.v_wallpaper_scroll_helper)
        // Drags on the scroll helper view are passed to the recommend list. A scroll moves the
        // list by the drag distance, and a fling flings it with the negated vertical velocity, so
        // the list moves with the finger.
        val recommendDragDetector = GestureDetector(
            parentActivity,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    recommendList?.fling(0, -ViewUtils.roundToInt(velocityY))
                    return super.onFling(e1, e2, velocityX, velocityY)
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    recommendList?.scrollBy(0, ViewUtils.roundToInt(distanceY))
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            })
        scrollHelper?.setOnTouchListener { _, event -> recommendDragDetector.onTouchEvent(event) }
        val adapter = ExhibitionAdapter(parentActivity.applicationContext, getTaskType() == 1, columnCount = numColumns)
        adapter.listener = recommendItemListener
        recommendAdapter = adapter
        val list = recommendList
        if (list != null) {
            list.layoutManager = gridLayoutManager
            list.addItemDecoration(
                GridSpacingItemDecoration(
                    numColumns,
                    list.resources.getDimensionPixelSize(R.dimen.task_brief_item_horizontal_half_margin)
                )
            )
            list.adapter = recommendAdapter
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Only wallpaper tasks react. Any scroll away from the top hides the action
                // buttons, shows the mask and marks the header selected. A finished task hides its
                // finished-state buttons; an unfinished one hides only Continue.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (taskTypeCache != 1) return
                    val task = currentTask ?: return
                    val executeStatus = task.executeStatus ?: return
                    val scrollY = recyclerView.computeVerticalScrollOffset()
                    // hide the action buttons once the recommend list is scrolled up
                    val visibility = if (scrollY > 0) View.GONE else View.VISIBLE
                    ivRestart?.visibility = visibility
                    tvRestart.visibility = visibility
                    ivDelete?.visibility = visibility
                    tvDelete.visibility = visibility
                    if (executeStatus == ExecuteStatus.Done) {
                        ivDownload?.visibility = visibility
                        tvDownloadImage.visibility = visibility
                        ivShare?.visibility = visibility
                        tvShare?.visibility = visibility
                        ivSetAsWallpaper?.visibility = visibility
                        tvSetAsWallpaper?.visibility = visibility
                        ivDownloadVideo?.visibility = visibility
                        tvDownloadVideo.visibility = visibility
                        // The watermark is toggled only when watermark ads are on, there is no
                        // subscription and the user has not dismissed it.
                        if (FeatureConfig.enableWaterMarkAD) {
                            if (!billingViewModel.hasSubscription()) {
                                if (!watermarkHidden) {
                                    ivWaterMark.visibility = visibility
                                }
                            }
                        }
                    } else {
                        tvContinue.visibility = visibility
                    }
                    // The header follows the scroll up to the screen height minus 220 dp. On a
                    // 2400 px screen at density 2.75, the limit is 2400 − 605 = 1795, so a scrollY
                    // of 2000 moves the header by −1795.
                    val offsetRange = list.context.resources.displayMetrics.heightPixels -
                            ViewUtils.roundToInt(DensityUtils.dpToPx(220f))
                    recommendHeader?.translationY =
                        -(if (scrollY <= offsetRange) scrollY else offsetRange).toFloat()
                    recommendHeader?.isSelected = scrollY > 0
                    wholeScreenMask?.visibility = if (scrollY > 0) View.VISIBLE else View.GONE
                }
            })
        }
        val appBarLayout = view.findViewById<AppBarLayout?>(R.id.app_bar)
        // App bar offsets go to RecommendHeaderOffsetListener together with the task id.
        appBarLayout?.addOnOffsetChangedListener(RecommendHeaderOffsetListener(this, id))
        val laScrollDown = view.findViewById<LottieAnimationView?>(R.id.la_scroll_down)
        if (laScrollDown != null) {
            // Night mode and the dark style share the dark asset folder; otherwise the Lottie view
            // keeps its default assets.
            if (AppFeatureFlags.isNightMode()) {
                laScrollDown.setImageAssetsFolder("finish_scroll_down_dark/")
            } else if (AppFeatureFlags.isDarkStyle()) {
                laScrollDown.setImageAssetsFolder("finish_scroll_down_dark/")
            }
            // Tapping the arrow collapses the app bar.
            laScrollDown.setOnClickListener {
                view.findViewById<AppBarLayout?>(R.id.app_bar)?.setExpanded(false)
            }
        }
        // The native ad for this screen is preloaded only when remote config enables it.
        if (FirebaseRemoteConfigManager.getInstance(parentActivity).isContinueNativeAdEnabled()) {
            NativeAdPreloader.preload(parentActivity, "continue")
        }
        // Runs last, so the standalone flavor's visibility overrides anything set above.
        updateButtonVisibility()
    }

    /**
     * Wallpaper tasks are type 1; this reads through the getTaskType cache.
     */
    fun isWallpaperMode(): Boolean = getTaskType() == 1

    /**
     * The picture now shown is kept as the finished picture (the replay ends on it and the video
     * uses it); then the task's animation loads and its replay starts (TaskRunner kind 22).
     */
    fun startPreviewAnimation() {
        // Returns before capturing anything when no task is loaded. Only a BitmapDrawable in the
        // preview is captured; any other drawable leaves finishedBitmapRef unchanged.
        val task = currentTask ?: return
        (ivPreviewAnimation.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let {
            finishedBitmapRef = WeakReference(it)
        }
        TaskRunner(22, this, task.id).run()
    }

    /**
     * Shows a non-cancelable delete dialog in the activity's fragment manager;
     * DeleteConfirmListener gets the activity and this fragment.
     */
    fun showDeleteConfirm() {
        val parentActivity = activity ?: return
        val fragmentManager = parentActivity.supportFragmentManager
        val dialog = DeleteConfirmDialog()
        dialog.isCancelable = false
        dialog.listener = DeleteConfirmListener(parentActivity, this)
        dialog.show(fragmentManager, "delete_confirm")
    }

    /**
     * The standalone flavor downloads in any state. Elsewhere only finished tasks act, and
     * animated ones go through shareImage. The click is logged even when no task is loaded.
     */
    fun onDownloadClick() {
        val task = currentTask
        if (task != null) {
            if (AppFeatureFlags.isStandaloneFlavor()) {
                downloadImage()
            } else if (task.executeStatus == ExecuteStatus.Done) {
                if (isAnimated) {
                    shareImage()
                } else {
                    downloadImage()
                }
            }
        }
        val bundle = Bundle()
        bundle.putString("button", "download")
        Analytics.logEventWithParams(bundle, "MyWorks${getStatusSuffix()}_onClick")
    }

    /**
     * Video export is allowed only for Processing tasks in the standalone flavor and only for Done
     * tasks elsewhere; the click is logged either way.
     */
    fun onVideoClick() {
        val task = currentTask
        if (task != null) {
            val executeStatus = task.executeStatus
            val allowed = if (AppFeatureFlags.isStandaloneFlavor()) {
                executeStatus == ExecuteStatus.Processing
            } else {
                executeStatus == ExecuteStatus.Done
            }
            if (allowed) {
                downloadVideo()
            }
        }
        val bundle = Bundle()
        bundle.putString("button", "video")
        Analytics.logEventWithParams(bundle, "MyWorks${getStatusSuffix()}_onClick")
    }

    /**
     * Restart goes through a non-cancelable confirm dialog. On confirm, the model restarts the
     * task with RestartTaskCallback, and the click is logged even when no task is loaded.
     */
    fun showRestartConfirm() {
        val parentActivity = activity ?: return
        val fragmentManager = parentActivity.supportFragmentManager
        val dialog = RestartConfirmDialog()
        dialog.isCancelable = false
        dialog.listener = object : RestartConfirmDialog.OnConfirmListener {
            override fun onConfirm() {
                val task = currentTask
                if (task != null) {
                    model.restartTask(
                        task.id,
                        RestartTaskCallback(task, parentActivity, fragmentManager, this@TaskDetailFragment)
                    )
                }
                val bundle = Bundle()
                bundle.putString("button", "restart")
                Analytics.logEventWithParams(bundle, "MyWorks${getStatusSuffix()}_onClick")
            }

            override fun onCancel() {}
        }
        dialog.show(fragmentManager, "restart_confirm")
    }

    /**
     * Animated tasks share their GIF through GifShareSource on the IO scheduler, with unlocked
     * progress shown; other tasks go through generateVideo. The click is logged in every case.
     */
    fun onShareClick() {
        if (currentTask != null) {
            if (isAnimated) {
                val parentActivity = activity
                val task = currentTask
                if (parentActivity != null && task != null) {
                    showProgress(false)
                    val animGif = PaintingTask.getAnimGif(parentActivity, task.id)
                    Completable.create(GifShareSource(8, animGif, parentActivity, task))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ShareGifObserver(parentActivity, this))
                }
            } else {
                generateVideo()
            }
        }
        val bundle = Bundle()
        bundle.putString("button", "share")
        Analytics.logEventWithParams(bundle, "MyWorks${getStatusSuffix()}_onClick")
    }

    fun loadLottieAnimation(taskId: String) {
        val parentActivity = activity ?: return
        // When the animation data is already known to exist, the view is made visible. The JSON
        // is then loaded.
        if (isAnimated) {
            lottiePreviewAnimation.visibility = View.VISIBLE
        }
        // A missing animation file hides the Lottie view and returns. Otherwise the stream goes to
        // the composition factory, which caches the result under the task id.
        val animDataFile = File(PaintingTask.getAnimData(parentActivity, taskId))
        val animJsonStream = try {
            FileInputStream(animDataFile)
        } catch (ex: FileNotFoundException) {
            lottiePreviewAnimation.visibility = View.GONE
            return
        }
        val animImagesFolder = PaintingTask.getAnimImagesFolder(parentActivity, taskId)
        // Images the animation refers to are served from the task's own image folder.
        lottiePreviewAnimation.setImageAssetDelegate(FolderImageAssetDelegate(animImagesFolder, 1))
        val compositionTask = LottieCompositionFactory.fromJsonInputStream(animJsonStream, taskId)
        compositionTask.addListener(LottieLoadedListener(1, this, animImagesFolder))
        compositionTask.addFailureListener(LottieFailureListener(this, 1))
    }

    /**
     * Shows progress with the greeting-card controls locked, then runs ShareImageSource on the IO
     * scheduler with the task type and an empty ObjectRef. The result is observed on the main
     * thread through ShareImageObserver.
     */
    fun generateVideo() {
        val parentActivity = activity ?: return
        val task = currentTask ?: return
        showProgress(true)
        val taskType = getTaskType()
        val outputRef = Ref.ObjectRef<Any?>()
        Completable.create(ShareImageSource(parentActivity, outputRef, this, taskType, task))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShareImageObserver(parentActivity, this))
    }

    /**
     * Shares the file through the app's FileProvider authority as video/mp4 with a chooser, and is
     * skipped when the activity is not alive. getUriForFile throws if the file lies outside the
     * paths the provider exposes.
     */
    fun shareVideo(path: String) {
        val parentActivity = activity ?: return
        if (!ViewUtils.isActivityAlive(parentActivity)) {
            return
        }
        val videoFile = File(path)
        val uri: Uri = FileProvider.getUriForFile(
            parentActivity, ViewUtils.getFileProviderAuthority(parentActivity), videoFile
        )
        ShareCompat.IntentBuilder(parentActivity)
            .addStream(uri)
            .setType("video/mp4")
            .setChooserTitle("Share video...")
            .startChooser()
    }

    /**
     * A plain toggle; unlike showProgress and hideProgress, it leaves the greeting-card controls
     * alone.
     */
    fun setProgressVisible(visible: Boolean) {
        progressView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the progress view. When lockGreetingCard is true on a greeting card, it also hides the
     * video controller, disables the message field and records whether the watermark was visible.
     * downloadImage and generateVideo pass true; shareImage and the GIF share pass false.
     */
    fun showProgress(lockGreetingCard: Boolean) {
        progressView.visibility = View.VISIBLE
        if (isGreetingCard && lockGreetingCard) {
            ivVideoController?.visibility = View.INVISIBLE
            etLeaveMessage?.isEnabled = false
            if (ivWaterMark.visibility != View.GONE) {
                willShowWatermarkAfterLoading = true
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = TaskDetailFragment::class.java.simpleName

        /** newInstance as Java calls it with a default mask: bit 2 leaves the brief out. */
        fun newInstanceWithDefaults(taskId: String, brief: PaintingTaskBrief?, mask: Int): TaskDetailFragment =
            newInstance(taskId, if (mask and 2 != 0) null else brief)

        /**
         * Builds the fragment with extra_id and, when a brief is given, its theme and module
         * extras plus daily_date. With useDailyTimestamp, the brief's dailyTime is treated as
         * seconds, multiplied by 1000 and formatted as yyyy-MM-dd in the default locale; otherwise
         * brief.date is stored unchanged. Without a brief, only extra_id is set.
         */
        fun newInstance(taskId: String, brief: PaintingTaskBrief? = null): TaskDetailFragment {
            val fragment = TaskDetailFragment()
            val bundle = Bundle()
            bundle.putString("extra_id", taskId)
            if (brief != null) {
                bundle.putString("extra_theme_key", brief.themeKey)
                bundle.putString("extra_module_key", brief.moduleKey)
                bundle.putString("extra_theme_name", brief.themeName)
                bundle.putString("extra_theme_brief", brief.themeBrief)
                bundle.putString("extra_theme_preivew", brief.themePreview)
                if (AppFeatureFlags.useDailyTimestamp()) {
                    bundle.putString(
                        "daily_date",
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            .format(brief.dailyTime * 1000L)
                    )
                } else {
                    bundle.putString("daily_date", brief.date)
                }
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
