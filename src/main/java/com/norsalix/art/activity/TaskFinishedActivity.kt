package com.norsalix.art.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixvonix.lib.CrashReporter
import com.ixvonix.lib.AdCallbacks
import com.ixvonix.lib.ShareImageObserver as ShareState
import com.ixvonix.lib.AdLocation
import com.ixvonix.lib.AdLocations as AdLocationParser
import com.ixvonix.lib.AdPlacementHelper as AdPolicy
import com.ixvonix.lib.InterstitialAdManager as AdPresenter
import com.ixvonix.lib.Analytics
import com.norsalix.art.database.AppDatabase
import com.norsalix.art.activity.BaseActivity
import com.ixvonix.lib.ViewUtils as CommonUtils
import com.ixvonix.lib.EnterTransitionListener
import com.ixvonix.lib.FestivalInfoHideListener
import com.ixvonix.lib.FestivalManager
import com.ixvonix.lib.FestivalTitleLayoutRunnable
import com.ixvonix.lib.FinishAnimationListener
import com.ixvonix.lib.InterstitialAdManager
import android.provider.MediaStore
import com.ixvonix.lib.EventInfoEntity as ModuleEventInfo
import com.ixvonix.lib.EventInfoDaoImpl as ModuleEventInfoDaoImpl
import com.ixvonix.lib.ModuleEventObserver
import com.ixvonix.lib.ModuleEventViewModel
import com.ixvonix.lib.ModuleEventViewModelFactory
import com.ixvonix.lib.NextTaskObserver
import com.ixvonix.lib.PaintingProgressRenderer
import com.ixvonix.lib.PaintingTaskViewModel
import com.ixvonix.lib.PaintingTaskViewModelFactory
import com.ixvonix.lib.PrefsHelper as PreferenceHelper
import com.ixvonix.lib.PreviewImageRunnable
import com.ixvonix.lib.RateUsManager
import com.ixvonix.lib.RendererPrepareCallable
import com.ixvonix.lib.RendererPrepareObserver
import com.ixvonix.lib.Resource
import com.ixvonix.lib.SetWallpaperClickListener
import com.ixvonix.lib.ShareImageCallable
import com.ixvonix.lib.ShareImageObserver
import com.ixvonix.lib.TaskBriefObserver
import com.ixvonix.lib.TaskBriefViewModel
import com.ixvonix.lib.TaskBriefViewModelFactory
import com.ixvonix.lib.WatermarkClickListener
import com.ixvonix.lib.TaskInfoLoadObserver
import com.ixvonix.lib.TaskInfoLoadSource
import com.ixvonix.lib.ThemeManager
import com.ixvonix.lib.ToastHelper
import com.ixvonix.lib.VideoEncoder
import com.ixvonix.lib.WatermarkHelper
import com.ixvonix.lib.XmasTokenObserver
import com.ixvonix.lib.XmasTokenViewModel
import com.ixvonix.lib.XmasTokenViewModelFactory
import androidx.core.app.ActivityCompat
import io.reactivex.SingleEmitter
import androidx.lifecycle.ViewModelProvider
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import io.reactivex.Single
import androidx.core.app.ShareCompat
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import com.ixvonix.lib.AdLocations
import com.paint.by.number.pixel.art.coloring.pages.R
import com.norsalix.art.PaintingApplication
import com.norsalix.art.model.Group
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.view.LoadingView
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Runs in two modes chosen by the extra_type extra: 1 is wallpaper mode, with its own layout, a
 * shorter finish animation, a wallpaper logo in the video and no shared-element transition; any
 * other value is the normal mode.
 */
class TaskFinishedActivity : BaseActivity() {

    /**
     * The views declared nullable here are null-checked before each use, so the theme code and the
     * animations skip whichever of them the current layout lacks.
     */
    var containerLayout: ConstraintLayout? = null
    var headerImage: AppCompatImageView? = null
    var previewBackground: AppCompatImageView? = null
    var shimmerLayout: ShimmerFrameLayout? = null
    lateinit var tvShareVideo: AppCompatTextView
    lateinit var ivShareVideo: AppCompatImageView
    lateinit var tvContinue: AppCompatTextView
    lateinit var tvSetAsWallpaper: AppCompatTextView
    lateinit var ivDownload: AppCompatImageView
    lateinit var tvDownload: AppCompatTextView
    lateinit var ivShare: AppCompatImageView
    lateinit var tvShare: AppCompatTextView
    lateinit var ivPreviewAnimation: AppCompatImageView
    lateinit var ivWaterMark: AppCompatImageView
    /**
     * The two Lottie views are played while the preview runs and cancelled and hidden in onStop;
     * both are optional, and every call on them is null-safe.
     */
    var lottieFirst: LottieAnimationView? = null
    var lottieSecond: LottieAnimationView? = null
    /**
     * Timer for the section-by-section preview; a new one is created on each startPreviewAnimation
     * and cancelled, purged and set to null by stopPreviewTimerInternal and onDestroy.
     */
    var previewTimer: Timer? = null
    lateinit var downloadProgressBar: ProgressBar
    /**
     * True while a preview timer is running; startPreviewAnimation returns early when it is set,
     * and the timer task stops itself on its next tick once it is cleared.
     */
    var isPreviewActive = false

    /**
     * Only taskType is read here: type 1 selects the wallpaper event prefix and the wallpaper logo
     * at the end of the video.
     */
    var taskBrief: PaintingTaskBrief? = null

    /**
     * Together with group and groupKey, decides whether navigateToNextTask opens the next task of
     * a module event or only closes this page.
     */
    var nextTaskId: String? = null
    /**
     * Cancellation flag for video encoding: onShareVideo sets it, and the encode loop checks it
     * before every frame batch, so onPause and onDestroy, which clear it, make the loop release
     * its encoder and renderer and stop.
     */
    var isSavingVideo = false
    /**
     * Zero means not yet computed; getPreviewWidth fills it once and returns the cached value
     * after that.
     */
    var cachedPreviewWidth = 0
    lateinit var taskViewModel: PaintingTaskViewModel
    lateinit var model: TaskBriefViewModel
    lateinit var xmasTokenViewModel: XmasTokenViewModel
    /**
     * Holds the subscription of the latest save or video job, so onDestroy can dispose it.
     */
    var currentDisposable: Disposable? = null
    /**
     * Index into executedSectionList of the next section to show; it is kept across onStop and
     * onStart, so a restarted preview continues where it stopped instead of starting over.
     */
    var previewFrameIndex = 0
    /**
     * Weak reference to the finished-image bitmap, so a bitmap that has been collected shows up as
     * get() returning null; showPreviewImage reloads it in that case and onDestroy recycles it if
     * it is still alive.
     */
    var previewBitmapRef: WeakReference<Bitmap>? = null
    /**
     * Makes sure the TaskInfoLoadSource job starts only once, even if the task resource emits
     * success more than once.
     */
    var isShareStarted = false
    var groupKey: String? = null
    var group: Group? = null
    var task: PaintingTask? = null
    /**
     * Copy of the task's executed section ids in drawing order; the preview timer walks it one
     * entry per tick.
     */
    var executedSectionList: MutableList<Int> = ArrayList()
    /**
     * Set only after a video has been fully encoded; while true, onShareVideo reuses the existing
     * file and onPause keeps it instead of deleting it.
     */
    var isVideoShared = false
    /**
     * Prepared off the main thread for the preview and released by the timer when the last section
     * has been shown, or by onDestroy; it is only touched under the activity lock while the timer
     * may be running.
     */
    var bitmapRenderer: PaintingProgressRenderer? = null
    var disposableVideo: Disposable? = null
    var disposableDownload: Disposable? = null
    /**
     * In normal mode the preview does not start until this is true; wallpaper mode ignores it.
     */
    var hasWatchedAd = false
    /**
     * True between onStart and onStop, so a renderer that finishes preparing while the page is
     * hidden does not start the preview.
     */
    var isStarted = false
    /**
     * 1 for wallpaper mode, otherwise 0; read from extra_type in onCreate.
     */
    var activityType = 0

    var unusedCounter = 0

    // Festival elements
    lateinit var clFestivalInfoContainer: ConstraintLayout
    lateinit var tvFestivalInfoTitle: AppCompatTextView
    lateinit var festivalProgressBar: ProgressBar
    lateinit var tvFestivalProgress: AppCompatTextView
    lateinit var tvFestivalDescription: AppCompatTextView
    /**
     * Kept so onDestroy can cancel the festival banner's slide-in and slide-out before the
     * activity goes away.
     */
    var slideInAnimator: ValueAnimator? = null
    var slideOutAnimator: ValueAnimator? = null
    lateinit var loadingView: LoadingView

    companion object {
        /**
         * Class name used as a log tag.
         */
        val TAG: String = TaskFinishedActivity::class.java.simpleName
        /**
         * Parsed once when the class is loaded and reused for every continue interstitial preload
         * and show.
         */
        val adLocations: List<AdLocation> = AdLocationParser.parse("ad_location_continue")
        /**
         * Builds the launch intent; the extras written here are the keys onCreate reads back, and
         * needTransition is only honoured when type is 0.
         */
        fun createIntent(context: Context, id: String, from: String, type: Int, needTransition: Boolean = false): Intent {
            val intent = Intent(context, TaskFinishedActivity::class.java)
            intent.putExtra("extra_id", id)
            intent.putExtra("extra_type", type)
            intent.putExtra("from", from)
            intent.putExtra("extra_transition", needTransition)
            return intent
        }
    }

    /**
     * Tears down in order: streams are disposed and the video cache deleted, then the preview
     * timer is stopped before the renderer and bitmap are freed, so a late tick finds a cancelled
     * timer or a null renderer rather than a released one.
     */
    override fun onDestroy() {
        super.onDestroy()
        val shimmer = shimmerLayout
        if (shimmer != null) {
            shimmer.hideShimmer()
        }
        if (currentDisposable != null) {
            currentDisposable!!.dispose()
        }
        if (disposableDownload != null) {
            disposableDownload!!.dispose()
        }
        if (disposableVideo != null) {
            disposableVideo!!.dispose()
        }
        // The video file is deleted whether or not it was shared.
        deleteVideoCache()
        // Clearing the flag makes a still-running encode loop return on its next check.
        isSavingVideo = false
        if (previewTimer != null) {
            previewTimer!!.cancel()
            previewTimer!!.purge()
        }
        previewTimer = null
        // Same monitor the timer task takes while rendering a section, so the renderer is never
        // released in the middle of renderSection.
        synchronized(this) {
            if (bitmapRenderer != null) {
                bitmapRenderer!!.release()
            }
            bitmapRenderer = null
            if (previewBitmapRef != null) {
                if (previewBitmapRef!!.get() != null) {
                    previewBitmapRef!!.get()?.recycle()
                }
            }
            previewBitmapRef = null
        }
        slideInAnimator?.cancel()
        slideOutAnimator?.cancel()
    }

    /**
     * Wires every view and listener, credits festival tokens, decides on the enter transition,
     * applies theme resources, then starts the task brief, ad, task and module-event loads; an
     * empty extra_id ends the page before any of the loads start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id: String? = this.intent.getStringExtra("extra_id")
        val from = this.intent.getStringExtra("from")
        activityType = this.intent.getIntExtra("extra_type", 0)
        // Falls back to an empty string so the festival set and the finished-image path always get
        // a non-null id.
        val taskId = intent.getStringExtra("extra_id") ?: ""

        // Wallpaper mode (type 1) has its own layout; every other type uses the normal one.
        val selectedContentView = if (activityType == 1) R.layout.activity_wallpaper_task_finished else R.layout.activity_task_finished
        setContentView(selectedContentView)

        tvContinue = this.findViewById(R.id.tv_continue)
        tvContinue.setOnClickListener { onContinueClicked() }

        tvSetAsWallpaper = this.findViewById(R.id.tv_set_as_wallpaper)
        tvSetAsWallpaper.setOnClickListener(SetWallpaperClickListener(this))

        ivDownload = this.findViewById(R.id.iv_download)
        // At this point task is still null, so the download and share buttons start disabled and
        // are enabled by the task observer once the task has loaded.
        ivDownload.isEnabled = task != null
        ivDownload.setOnClickListener { saveImageToGallery() }

        tvDownload = this.findViewById(R.id.tv_download)
        tvDownload.isEnabled = task != null
        tvDownload.setOnClickListener { saveImageToGallery() }

        containerLayout = this.findViewById(R.id.cl_container)
        headerImage = this.findViewById(R.id.iv_header)
        previewBackground = findViewById(R.id.iv_preview_bg)
        tvShareVideo = this.findViewById(R.id.tv_download_video)
        ivShareVideo = this.findViewById(R.id.iv_download_video)
        ivShareVideo.setOnClickListener { onShareVideo() }

        ivShare = this.findViewById(R.id.iv_share)
        ivShare.isEnabled = this.task != null
        ivShare.setOnClickListener { shareImage() }

        tvShare = this.findViewById(R.id.tv_share)
        tvShare.isEnabled = this.task != null
        tvShare.setOnClickListener { shareImage() }

        ivWaterMark = this.findViewById(R.id.iv_watermark)
        if (activityType != 1) {
            Analytics.logEvent("WaterMark_CloseButton_show")
            ivWaterMark.setOnClickListener(WatermarkClickListener(this))
        }

        loadingView = findViewById(R.id.loading)

        // For festival information
        clFestivalInfoContainer = this.findViewById(R.id.cl_festival_container)
        tvFestivalInfoTitle = this.findViewById(R.id.tv_festival_title)
        // Queued on the title view, so it runs after onCreate has returned rather than during view
        // setup.
        tvFestivalInfoTitle.post(FestivalTitleLayoutRunnable(this))
        festivalProgressBar = this.findViewById(R.id.pb_festival_complete_progress)
        tvFestivalProgress = this.findViewById(R.id.tv_festival_progress)
        tvFestivalDescription = this.findViewById(R.id.tv_festival_description)

        val tokenFactory: ViewModelProvider.Factory = XmasTokenViewModelFactory(application)
        val tokenStore = viewModelStore
        // A class without a canonical name cannot be used to build the key below.
        val tokenCanonicalName = XmasTokenViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same key format that ViewModelProvider.get(Class) builds by default, so a later lookup
        // by class returns this same instance.
        val tokenKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:$tokenCanonicalName"
        var tokenViewModel = ViewModelProvider(tokenStore, tokenFactory).get(tokenKey, XmasTokenViewModel::class.java)
        xmasTokenViewModel = tokenViewModel as XmasTokenViewModel
        xmasTokenViewModel.getTokenLiveData().observe(this, XmasTokenObserver(this))

        // Count each finished task only once for the festival
        if (FestivalManager.isXmasFestivalActive()) {
            // The set stores task ids already credited, so each finished task adds a token only
            // once: finishing task A twice yields one token, finishing A and then B yields two.
            val taskFinishSet = PreferenceHelper.getStringSet(this, "pref2020XmasFestivalFinishTaskSet")
            val taskFinishHashSet = taskFinishSet as HashSet<String>
            if (!taskFinishHashSet.contains(taskId)) {
                taskFinishHashSet.add(taskId)
                PreferenceHelper.putStringSet(this, "pref2020XmasFestivalFinishTaskSet", taskFinishSet)
                xmasTokenViewModel.addTokens(1)
            }
        }
        val transition = this.intent.getBooleanExtra("extra_transition", false)
        // Don't use transition in wallpaper mode
        if (activityType == 0 && transition) {
            // Holds the enter transition until the shared-element listener is attached; this only
            // happens in normal mode when the intent asked for a transition.
            this.supportPostponeEnterTransition()
            this.window.sharedElementEnterTransition.addListener(
                EnterTransitionListener(
                    this
                )
            )
        }

        // The path is built from the extra id even when that id is empty.
        val finishedImagePath = PaintingTask.getFinishedImagePath(this, taskId)
        ivPreviewAnimation = this.findViewById(R.id.iv_preview_animation)
        // Queued on the preview view so it runs on a later main-loop pass; the transition flag is
        // passed along with the image path.
        ivPreviewAnimation.post(PreviewImageRunnable(this, finishedImagePath, transition))

        // Theme resources are only swapped in normal mode; wallpaper mode keeps its layout
        // defaults. ensureThemeLoaded is called before every resource lookup in this block.
        if (ThemeManager.isThemeEnabled && activityType == 0) {
            val container = containerLayout
            if (container != null) {
                ThemeManager.ensureThemeLoaded()
                container.setBackgroundResource(R.drawable.task_finish_tile_bg)
            }
            val header = headerImage
            if (header != null) {
                ThemeManager.ensureThemeLoaded()
                header.setImageResource(R.drawable.task_finished_header)
            }
            val previewBg = previewBackground
            if (previewBg != null) {
                ThemeManager.ensureThemeLoaded()
                previewBg.setBackgroundResource(R.drawable.bg_finished_task_preview)
            }
            ThemeManager.ensureThemeLoaded()
            ivDownload.setImageResource(R.drawable.icon_download)
            ThemeManager.ensureThemeLoaded()
            ivShareVideo.setImageResource(R.drawable.ic_sharevideo)
            ThemeManager.ensureThemeLoaded()
            ivShare.setImageResource(R.drawable.icon_share)
            ThemeManager.ensureThemeLoaded()
            tvContinue.setBackgroundResource(R.drawable.task_finished_btn_continue_bg)
            ThemeManager.ensureThemeLoaded()
            tvContinue.setTextColor(resources.getColor(R.color.finish_button_text_color))
            ThemeManager.ensureThemeLoaded()
            tvDownload.setTextColor(resources.getColor(R.color.finish_small_button_text_color))
            ThemeManager.ensureThemeLoaded()
            tvShare.setTextColor(resources.getColor(R.color.finish_small_button_text_color))
            ThemeManager.ensureThemeLoaded()
            tvShareVideo.setTextColor(resources.getColor(R.color.finish_small_button_text_color))
        }
        // Read a third time for the empty check; TextUtils.isEmpty is true for both null and "".
        val taskId2: String? = this.intent.getStringExtra("extra_id")
        if (TextUtils.isEmpty(taskId2)) {
            // With no group, groupKey or nextTaskId set yet, this only finishes the activity.
            navigateToNextTask()
            // Without a task there is nothing to show: the page has closed.
            return
        } else {
            // Keyed by the task id through the factory; the brief and next-task id observers both
            // receive this activity.
            model = ViewModelProvider(
                this,
                TaskBriefViewModelFactory(taskId2!!)
            ).get(TaskBriefViewModel::class.java)
            model.taskBrief.observe(this, TaskBriefObserver(this))
            downloadProgressBar = this.findViewById(R.id.download_progress)
            val readyNextTaskId = model.nextTaskId
            // The observer gets the LiveData and the task id as well as the activity.
            readyNextTaskId.observe(this, NextTaskObserver(this, readyNextTaskId, taskId2))
        }

        // Continue ad on open: if one is already loaded and the app is in the foreground it is
        // shown now, otherwise one is preloaded for the ad_location_continue locations so
        // onContinueClicked can show it later.
        if (AdPolicy.isEnabled("ad_continue", false, this)) {
            if (InterstitialAdManager.isLoaded("continue") && !PaintingApplication.isInBackground) {
                AdPresenter.presentAd(
                    this,
                    "continue"
                )
            } else {
                InterstitialAdManager.preload(
                    this,
                    "continue",
                    adLocations
                )
            }
        }
        // Listener passed to the finish ad show call; its onAdClosed does nothing.
        val og = object : AdCallbacks.InterstitialAdListener() {
            override fun onAdClosed() {
            }
        }
        // Finish-detail ad: a cached ad is presented first, otherwise a fresh one is shown if the
        // finish locations report it available, and markShown is called only when one of these
        // paths reports an ad shown.
        if (AdPolicy.isEnabled("ad_finish_detail", true, this)) {
            val adLoaded = if (InterstitialAdManager.isLoaded("finish")) {
                AdPresenter.presentCachedAd(
                    "finish"
                )
                true
            } else if (InterstitialAdManager.isAvailable(
                    this,
                    AdLocations.parse("ad_location_finish")
                )
            ) {
                InterstitialAdManager.show(
                    this,
                    "finish",
                    AdLocations.parse("ad_location_finish"),
                    false,
                    null,
                    og
                )
            } else false
            if (adLoaded) {
                AdPolicy.markShown("ad_finish_detail")
            }
        }

        // id is the same extra checked non-empty above, so the non-null assertion holds here.
        taskViewModel = ViewModelProvider(
            this,
            PaintingTaskViewModelFactory(application, id!!)
        ).get(PaintingTaskViewModel::class.java)

        // Drives the loading view from the resource state and, on the first successful result,
        // stores the task, enables the buttons and starts both the renderer preparation and the
        // one-time TaskInfoLoadSource job.
        taskViewModel.taskResource.observe(
            this,
            object : Observer<Resource<PaintingTask>> {
                override fun onChanged(it: Resource<PaintingTask>?) {
                    // A null resource is treated as not loading, so the loading view is hidden.
                    val o = it as Resource<*>?
                    if (o != null && o.isLoading()) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                    if (o != null) {
                        // Both a non-null payload and a success state are needed before anything
                        // is stored.
                        val responseTask = o.data as PaintingTask?
                        if (responseTask != null && o.isSuccess()) {

                            // Only the first successful task is used; later emissions do not
                            // replace the task or restart the renderer.
                            if (task == null) {
                                task = responseTask
                                ivDownload.isEnabled = true
                                tvDownload.isEnabled = task != null
                                ivShare.isEnabled = task != null
                                tvShare.isEnabled = task != null

                                if (!PaintingApplication.isLiteMode) {
                                    // No renderer is prepared once the activity is finishing or
                                    // destroyed, or if one already exists.
                                    if (bitmapRenderer == null && !isFinishing && !isDestroyed) {
                                        if (!PaintingApplication.isLiteMode) {
                                            // The renderer is sized to the preview width, for
                                            // example 720 px for a 900 px preview view.
                                            val previewWidth: Int = getPreviewWidth()
                                            val renderer = PaintingProgressRenderer(
                                                responseTask,
                                                previewWidth
                                            )
                                            // Copied before preparation starts, so the timer has
                                            // the full section list by the time the preview can
                                            // run.
                                            executedSectionList.addAll(responseTask.executedSectionList)
                                            // Preparation runs on the io scheduler;
                                            // RendererPrepareObserver receives the renderer and
                                            // task back on the main thread.
                                            Single.fromCallable(
                                                RendererPrepareCallable(
                                                    this@TaskFinishedActivity,
                                                    renderer
                                                )
                                            )
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(
                                                    RendererPrepareObserver(
                                                        this@TaskFinishedActivity,
                                                        renderer,
                                                        responseTask
                                                    )
                                                )
                                        }
                                    }
                                } else {
                                    // Lite mode builds no renderer; this call returns at once
                                    // because bitmapRenderer is null and lite mode is checked
                                    // again inside.
                                    startPreviewAnimation(responseTask)
                                }
                                // Guarded by isShareStarted, so the load runs at most once per
                                // activity.
                                if (!isShareStarted) {
                                    isShareStarted = true
                                    Single.create(
                                        TaskInfoLoadSource(this@TaskFinishedActivity)
                                    )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(TaskInfoLoadObserver(this@TaskFinishedActivity))
                                }

                            }
                        }
                    }
                }
            })

        // Starts the page with no video file left over from an earlier task.
        deleteVideoCache()
        val taskId3: String = id
        // Finds the module event this task belongs to: all rows of module_event_info are read
        // inside a transaction, turned into entities, and the first one whose task id list
        // contains the task id gives the module key.
        Single.create(object : SingleOnSubscribe<String> {
            override fun subscribe(emitter: SingleEmitter<String>) {
                val dao = AppDatabase.Companion.getInstance().eventInfoDao() as ModuleEventInfoDaoImpl
                var moduleKey: String? = null
                // The query takes no arguments, hence zero bindings; it is released in the inner
                // finally together with the cursor.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM module_event_info", 0)
                // Room requires that this blocking read is not made from inside a suspending
                // transaction.
                dao.database.assertNotSuspendingTransaction()
                dao.database.beginTransaction()
                // The outer try ends the transaction even if the query or a column lookup throws;
                // setTransactionSuccessful is reached only after every row has been read.
                val allMaps = try {
                    val cursor = dbQuery(dao.database, query, false, null)
                    try {
                        // Each column lookup throws if the table has no such column, which ends
                        // the transaction through the finally blocks and reaches onError.
                        val cursorIndexOfId: Int = getColumnIndexOrThrow(
                            cursor,
                            "id"
                        )
                        val cursorIndexOfTaskIdList: Int = getColumnIndexOrThrow(
                            cursor,
                            "task_id_list"
                        )
                        val cursorIndexOfClaimedRewardList: Int = getColumnIndexOrThrow(
                            cursor,
                            "claimed_reward_list"
                        )
                        // Capacity is the row count, so the list never grows while rows are added.
                        val items = ArrayList<ModuleEventInfo>(cursor.count)
                        while (cursor.moveToNext()) {
                            val item =
                                ModuleEventInfo(
                                    cursor.getString(cursorIndexOfId),
                                    cursor.getString(cursorIndexOfTaskIdList),
                                    cursor.getString(cursorIndexOfClaimedRewardList)
                                )
                            items.add(item)
                        }
                        dao.database.setTransactionSuccessful()
                        items
                    } finally {
                        cursor.close()
                        query.release()
                    }
                } finally {
                    dao.database.endTransaction()
                }
                // Stops at the first match; if several events list the task, the earliest row read
                // wins.
                for (map in allMaps) {
                    if (map.taskIdList.any { s -> s == taskId3 }) {
                        moduleKey = map.id
                        break
                    }
                }
                // With no match nothing is emitted, so groupKey stays null and navigateToNextTask
                // only finishes the page.
                if (moduleKey != null) {
                    emitter.onSuccess(moduleKey)
                }
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<String> {
                override fun onSubscribe(d: Disposable) {
                }

                // Stores the module key for navigateToNextTask and observes that module's event
                // info through a view model built with the same default key format as above.
                override fun onSuccess(t: String) {
                    val activity = this@TaskFinishedActivity
                    activity.groupKey = t
                    val eventFactory: ViewModelProvider.Factory = ModuleEventViewModelFactory(activity.application, t)
                    val eventStore = activity.viewModelStore
                    val eventCanonicalName = ModuleEventViewModel::class.java.canonicalName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    val eventKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:$eventCanonicalName"
                    var eventViewModel = ViewModelProvider(eventStore, eventFactory).get(eventKey, ModuleEventViewModel::class.java)
                    (eventViewModel as ModuleEventViewModel).moduleEventInfo.observe(activity, ModuleEventObserver(activity))
                }

                override fun onError(e: Throwable) {

                }
            })
        // The festival banner slides in 1300 ms after creation.
        showFestivalInfoDelayed(1300)
        Analytics.record("")
    }

    /**
     * Marks the page visible and tries to start or resume the preview; startPreviewAnimation
     * returns at once until the task and renderer are ready.
     */
    override fun onStart() {
        super.onStart()
        isStarted = true
        startPreviewAnimation(task)
    }

    /**
     * The preview timer and Lottie views are stopped whenever the page is hidden; onStart brings
     * the preview back from previewFrameIndex.
     */
    override fun onStop() {
        super.onStop()
        isStarted = false
        this.stopPreviewTimerInternal()
        lottieFirst?.cancelAnimation()
        lottieFirst?.setVisibility(View.GONE)
        lottieSecond?.cancelAnimation()
        lottieSecond?.setVisibility(View.GONE)
    }

    /**
     * Leaving the page cancels any encode in progress through isSavingVideo, deletes the
     * unfinished video unless a finished one has been shared, and resets the progress bar and the
     * video button.
     */
    override fun onPause() {
        super.onPause()
        isSavingVideo = false
        if (!isVideoShared) {
            deleteVideoCache()
        }
        downloadProgressBar.visibility = View.GONE
        downloadProgressBar.progress = 0
        ivShareVideo.isEnabled = true
    }

    /**
     * Repeats the action that asked for storage permission once it has been granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Request code 1001 comes from saveImageToGallery.
            1001 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImageToGallery()
                }
            }

            // Request code 1002 comes from onShareVideo.
            1002 -> {
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    onShareVideo()
                }
            }
        }
    }

    /**
     * Request code 112 marks a return from sharing; when a share handler is pending it is cleared
     * and, during the festival, one token is added per calendar day.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 112) {
            if (ShareState.shareHandler != null) {
                ShareState.shareHandler = null
                if (FestivalManager.isXmasFestivalActive()) {
                    // The date is formatted yyyy-MM-dd in the default locale; sharing three times
                    // on the same day therefore adds one token, while sharing on two different
                    // days adds two.
                    val date = SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).format(Date())
                    val shareSet = PreferenceHelper.getStringSet(this, "pref2020XmasFestivalShareDateSet")
                    val shareHashSet = shareSet as HashSet<String>
                    if (!shareHashSet.contains(date)) {
                        shareHashSet.add(date)
                        PreferenceHelper.putStringSet(this, "pref2020XmasFestivalShareDateSet", shareSet)
                        xmasTokenViewModel.addTokens(1)
                        // Shows the banner again at once so the new token count slides into view.
                        showFestivalInfoDelayed(0)
                    }
                }
            }
            // Runs for every result with this request code, pending handler or not.
            loadingView.visibility = View.GONE
        }
    }

    /**
     * Back is ignored while the loading view shows; otherwise it logs a back click under the
     * current event prefix and takes the same path as the continue button.
     */
    override fun onBackPressed() {
        if (loadingView.visibility == View.VISIBLE) {
            return
        }
        val event = "${getEventPrefix()}_onClick"
        val bundle = Bundle()
        bundle.putString("button", "back")
        Analytics.logEvent(event, bundle)
        onContinueClicked()

    }

    /**
     * The loading view also blocks the back button while it is visible.
     */
    fun showLoading() {
        loadingView.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    /**
     * Picks the analytics event prefix: a loaded brief with taskType 1 gives the wallpaper prefix;
     * no brief or any other type gives the normal one.
     */
    fun getEventPrefix(): String {
        val brief = taskBrief
        return if (brief != null && brief.taskType == 1) "Wallpaper_TaskFinishedActivity" else "TaskFinishedActivity"
    }

    // To show xmas festival new layout animation
    fun showFestivalInfoDelayed(delay: Long) {
        // Slides the festival banner down from 80 dp above its place to its resting position over
        // 500 ms after the given delay; when the slide-in ends, hideFestivalInfoDelayed schedules
        // the slide back up. Outside the festival the banner is just hidden.
        if (!FestivalManager.isXmasFestivalActive()) {
            clFestivalInfoContainer.visibility = View.GONE
            return
        }
        // The start offset is negative, so the banner begins above its final place and moves down
        // to 0.
        val fromY = CommonUtils.dpToPx(-80f)

        // Placed off-screen before it is made visible, so it never flashes in its final position.
        clFestivalInfoContainer.translationY = fromY
        clFestivalInfoContainer.visibility = View.VISIBLE
        val toY = 0f
        val animator = ValueAnimator.ofFloat(fromY, toY)
        animator.addUpdateListener { animation: ValueAnimator ->
            clFestivalInfoContainer.translationY = animation.animatedValue as Float
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                hideFestivalInfoDelayed()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
        animator.duration = 500L
        // Stored so onDestroy can cancel it; cancelling also stops the end callback from
        // scheduling the slide-out.
        slideInAnimator = animator
        slideInAnimator?.startDelay = delay
        slideInAnimator?.start()
    }

    // Slides the festival info back up after five seconds
    fun hideFestivalInfoDelayed() {
        // Outside the festival the banner is hidden; otherwise it is reset to 0 and slides to 80
        // dp above its place over 500 ms, starting 5000 ms later, with FestivalInfoHideListener
        // handling each animation update.
        if (!FestivalManager.isXmasFestivalActive()) {
            clFestivalInfoContainer.visibility = View.GONE
        } else {
            val toY = CommonUtils.dpToPx(-80f)
            clFestivalInfoContainer.translationY = 0f
            val animator = ValueAnimator.ofFloat(0f, toY)
            animator.addUpdateListener(FestivalInfoHideListener(this))
            animator.duration = 500L
            animator.startDelay = 5000L
            slideOutAnimator = animator
            animator.start()
        }
    }

    /**
     * Opens ModuleEventColorNextActivity only when the group, module key and next task id are all
     * known; in every case this page then finishes.
     */
    fun navigateToNextTask() {
        val currentGroup = group
        val moduleKey = groupKey
        val nextId = nextTaskId
        if (currentGroup != null && moduleKey != null && nextId != null) {
            val groupName = currentGroup.title
            // Done tasks are counted out of the group's coloring list; a group of 10 with 7 done
            // gives a finish count of 7 and a task count of 10, and a null list gives 0 and 0.
            val finishCount: Int = currentGroup.coloringList?.count { it.executeStatus == ExecuteStatus.Done } ?: 0
            val taskCount: Int = currentGroup.coloringList?.size ?: 0
            startActivity(
                Intent(this, ModuleEventColorNextActivity::class.java).apply {
                    putExtra("extra_module_key", moduleKey)
                    putExtra("extra_next_task_id", nextId)
                    putExtra("extra_group_name", groupName)
                    putExtra("extra_group_finish_count", finishCount)
                    putExtra("extra_group_task_count", taskCount)
                })
        }
        finish()
    }

    /**
     * Deletes the encoded video at the path given by VideoEncoder; does nothing if there is no
     * file.
     */
    fun deleteVideoCache() {
        val filePath: String = VideoEncoder.getVideoPath(this@TaskFinishedActivity)
        val videoFile = File(filePath)
        if (videoFile.exists()) {
            videoFile.delete()
        }
    }

    /**
     * Does nothing until the task has loaded; otherwise shows the loading view and prepares the
     * share file off the main thread through ShareImageCallable.
     */
    fun shareImage() {
        val currentTask = task
        if (currentTask != null) {
            showLoading()
            val finishedImagePath = PaintingTask.getFinishedImagePath(this, currentTask.id)
            // Empty holder handed to the callable together with the image path, the file name, the
            // task and this activity.
            val shareFileRef = Ref.ObjectRef<Any?>()
            shareFileRef.element = null
            Single.fromCallable(ShareImageCallable(finishedImagePath, "share.jpg", shareFileRef, currentTask, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShareImageObserver(this))
        }
    }

    /**
     * Fades in every action button together, fades in and bounces the header, and fades in the
     * preview background; outside lite mode it also starts the shimmer and dims the preview after
     * the set's first animation.
     */
    fun playFinishAnimation() {
        val animatorSet = AnimatorSet()
        // The download icon's fade is the anchor; every with() call joins that same start time,
        // and before() orders the preview fade after it.
        val builder = animatorSet.play(ObjectAnimator.ofFloat(ivDownload, "alpha", 0f, 1f))
            .with(ObjectAnimator.ofFloat(tvDownload, "alpha", 0f, 1f))
            .with(ObjectAnimator.ofFloat(ivShare, "alpha", 0f, 1f))
            .with(ObjectAnimator.ofFloat(tvShare, "alpha", 0f, 1f))
            .with(ObjectAnimator.ofFloat(ivShareVideo, "alpha", 0f, 1f))
            .with(ObjectAnimator.ofFloat(tvShareVideo, "alpha", 0f, 1f))
            .with(ObjectAnimator.ofFloat(tvContinue, "alpha", 0f, 1f))
        val header = headerImage
        if (header != null) {
            val headerAlpha = ObjectAnimator.ofFloat(header, "alpha", 0f, 1f, 1f, 1f)
            // Keyframes in pixels: the header drops from -100 to 0, rises to -50 and settles at 0,
            // which reads as a bounce; the alpha keyframes make it fully opaque within the first
            // third.
            val headerBounce = ObjectAnimator.ofFloat(header, "translationY", -100f, -50f, 0f, -50f, 0f)
            builder.with(headerAlpha).with(headerBounce)
        }
        val previewBg = previewBackground
        if (previewBg != null) {
            builder.with(ObjectAnimator.ofFloat(previewBg, "alpha", 0f, 1f))
        }
        if (!PaintingApplication.isLiteMode) {
            shimmerLayout?.startShimmer()
            val previewFade = ObjectAnimator.ofFloat(ivPreviewAnimation, "alpha", 1f, 0.2f)
            previewFade.duration = 200L
            previewFade.startDelay = 200L
            // Starts after the anchor fade has ended, plus its own 200 ms start delay.
            builder.before(previewFade)
        }
        // FinishAnimationListener receives this activity and is notified when the whole set runs.
        animatorSet.addListener(FinishAnimationListener(this))
        // setDuration on an AnimatorSet applies to every child animator, including the preview
        // fade, so each runs 400 ms in wallpaper mode and 600 ms otherwise.
        if (activityType == 1) {
            animatorSet.duration = 400L
        } else {
            animatorSet.duration = 600L
        }
        animatorSet.start()
    }

    /**
     * Shows the finished image in the preview view, reusing the weakly held bitmap while it is
     * still alive and decoding it again at preview width only when it has been collected; an empty
     * path or a failed first decode leaves the view empty.
     */
    fun showPreviewImage(path: String) {
        if (path.isNotEmpty()) {
            val ref = previewBitmapRef
            if (ref == null || ref.get() == null) {
                val bitmap = PaintingProgressRenderer.loadPreviewBitmap(getPreviewWidth(), path)
                if (bitmap != null) {
                    previewBitmapRef = WeakReference(bitmap)
                }
            }
            val currentRef = previewBitmapRef
            if (currentRef != null) {
                // The weak reference can still be cleared between the check above and this call,
                // in which case the view gets a null bitmap.
                ivPreviewAnimation.setImageBitmap(currentRef.get())
            } else {
                ivPreviewAnimation.setImageBitmap(null)
            }
        } else {
            ivPreviewAnimation.setImageBitmap(null)
        }
    }

    /**
     * Without storage permission it asks for it with code 1001, and the grant handler calls this
     * again; with permission it decodes, watermarks and inserts the image into the media store off
     * the main thread while the loading view shows.
     */
    fun saveImageToGallery() {
        if (!CommonUtils.hasPermission(
                this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            Analytics.logEvent("Permissions_show")
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1001
            )
            return
        }
        showLoading()
        Single.create(object : SingleOnSubscribe<String> {
            override fun subscribe(emitter: SingleEmitter<String>) {
                System.currentTimeMillis()
                val currentTask = task
                if (currentTask != null) {
                    val finishedImagePath = PaintingTask.getFinishedImagePath(
                        this@TaskFinishedActivity,
                        currentTask.id
                    )
                    // Half-resolution RGB_565 decode: a 2048 x 2048 image becomes 1024 x 1024 at 2
                    // bytes per pixel. The bitmap is mutable so the watermark can be drawn onto
                    // it.
                    val options = BitmapFactory.Options()
                    options.inMutable = true
                    options.inSampleSize = 2
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                    val bitmap = BitmapFactory.decodeFile(finishedImagePath, options)
                    // The watermark is drawn only while its view is visible, so the saved image
                    // matches what the page shows.
                    if (ivWaterMark.visibility == View.VISIBLE) {
                        WatermarkHelper.drawWatermark(this@TaskFinishedActivity, bitmap)
                    }
                    // The task id becomes the image title and the app name its description; the
                    // returned string is what onSuccess receives.
                    val savedPath = MediaStore.Images.Media.insertImage(
                        contentResolver,
                        bitmap,
                        currentTask.id,
                        getString(R.string.app_name)
                    )
                    // Recycled right after the insert, since nothing else holds this bitmap.
                    bitmap.recycle()
                    System.currentTimeMillis()
                    emitter.onSuccess(savedPath)
                }
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<String> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so onDestroy can dispose the save if the page closes first.
                    currentDisposable = d
                }

                override fun onSuccess(t: String) {
                    hideLoading()
                    ToastHelper.makeText(
                        this@TaskFinishedActivity,
                        R.string.toast_message_download_complete,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // A failed decode or insert is reported, then the user sees a failure toast and an
                // error event is logged.
                override fun onError(e: Throwable) {
                    CrashReporter.logException(e)
                    hideLoading()
                    ToastHelper.makeText(
                        this@TaskFinishedActivity,
                        R.string.toast_message_download_fail,
                        Toast.LENGTH_SHORT
                    ).show()
                    val bundle = Bundle()
                    bundle.putString("extra_type", "Download painting to SD card failed")
                    Analytics.logEvent("ErrorMessage_onCreate", bundle)
                }
            })
    }

    /**
     * Without storage permission it asks for it with code 1002, and the grant handler calls this
     * again; if a finished video was already made it is shared at once; otherwise an MP4 is
     * encoded off the main thread and shared when done.
     */
    fun onShareVideo() {
        if (!CommonUtils.hasPermission(
                this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            Analytics.logEvent("Permissions_show")
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1002
            )
            // Clears any partial video so a later attempt encodes from scratch.
            deleteVideoCache()
            return
        }
        val videoPath = VideoEncoder.getVideoPath(this)
        // Both the file and the isVideoShared flag are needed; a file left by an interrupted
        // encode is not reused.
        if (File(videoPath).exists() && isVideoShared) {
            openVideoShareIntent(videoPath)
            return
        }
        downloadProgressBar.visibility = View.VISIBLE
        isSavingVideo = true
        // Disabled until the encode ends, so a second tap cannot start a parallel encode;
        // onSuccess, onError and onPause enable it again.
        ivShareVideo.isEnabled = false
        Single.create(object : SingleOnSubscribe<String> {
            override fun subscribe(emitter: SingleEmitter<String>) {
                val currentTask = task ?: run {
                    if (!emitter.isDisposed) {
                        emitter.onError(Exception("task is null"))
                    }
                    return
                }
                // The video renderer is separate from the preview renderer and always renders at
                // 512 px wide.
                val renderer = PaintingProgressRenderer(
                    currentTask,
                    512
                )
                val encoder = VideoEncoder()
                val videoEmitter = emitter
                try {
                    renderer.prepare(this@TaskFinishedActivity)
                    // The second argument is the height-to-width ratio, for example 1500 / 1000 =
                    // 1.5 for a portrait task.
                    encoder.start(
                        videoPath,
                        currentTask.getHeight().toFloat() / currentTask.getWidth()
                    )
                    val bitmapPath = PaintingTask.getFinishedImagePath(
                        this@TaskFinishedActivity,
                        currentTask.id
                    )
                    val option = BitmapFactory.Options()
                    option.inPreferredConfig = Bitmap.Config.RGB_565
                    option.inScaled = false
                    // The first decode only reads the image size, so the sample size can be chosen
                    // before the real decode.
                    option.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(bitmapPath, option)
                    // Integer division keeps the decoded width near 512: a 2048 px image gives 4
                    // and decodes at 512 px; an image under 512 px gives 0, which BitmapFactory
                    // treats like 1.
                    option.inSampleSize = option.outWidth / 512
                    option.inJustDecodeBounds = false
                    val bmpFinished = BitmapFactory.decodeFile(bitmapPath, option)
                    // If the finished image cannot be decoded, encoder and renderer are released
                    // and the job fails before any frames are written.
                    if (bmpFinished == null) {
                        encoder.release()
                        renderer.release()
                        if (!videoEmitter.isDisposed) {
                            videoEmitter.onError(Exception("bitmap is null"))
                        }
                        return
                    }
                    // Section frames, 30 finished-image frames and 60 logo frames
                    val progressTotal = currentTask.executedSectionList.size + 91
                    // The video opens on one finished-image frame that is not counted. With 100
                    // sections progressTotal is 191, so the bar reads 51 after the last section
                    // and 98 after the last logo frame.
                    encoder.addFrame(bmpFinished)
                    val sectionCount = currentTask.executedSectionList.size
                    var progressCurrent = 0
                    for (index in 0 until sectionCount) {
                        // Checked before each section so onPause or onDestroy can stop the encode
                        // within one frame; resources are released before returning.
                        if (!isSavingVideo) {
                            encoder.release()
                            renderer.release()
                            return
                        }
                        val section = currentTask.executedSectionList[index]
                        // Each executed section is drawn by the renderer straight into the
                        // encoder, using the preview bitmap when one is still held; the progress
                        // bar only moves for sections that succeed, but the counter moves for all.
                        val succ: Boolean = renderer.drawSection(
                            encoder,
                            section,
                            if (previewBitmapRef != null) previewBitmapRef!!.get() else null
                        )
                        if (succ) {
                            downloadProgressBar.progress = progressCurrent * 100 / progressTotal
                        }
                        progressCurrent++
                    }
                    // Thirty frames of the finished image hold the result on screen before the
                    // logo.
                    for (i in 0 until 30) {
                        if (!isSavingVideo) {
                            encoder.release()
                            renderer.release()
                            return
                        }
                        downloadProgressBar.progress = progressCurrent * 100 / progressTotal
                        progressCurrent++
                        encoder.addFrame(bmpFinished)
                    }
                    // A second size-only decode, this time for the logo resource, with the sample
                    // size reset first so the bounds are read at full size.
                    option.inJustDecodeBounds = true
                    option.inSampleSize = 1
                    if (!isSavingVideo) {
                        encoder.release()
                        renderer.release()
                        return
                    }
                    // The wallpaper logo is used when the brief says taskType 1; otherwise the
                    // default logo is used, including when the brief has not loaded.
                    var imgId = R.drawable.video_finish
                    if (taskBrief != null) {
                        if (taskBrief!!.taskType == 1) {
                            imgId = R.drawable.video_finish_wallpaper
                        }
                    }
                    BitmapFactory.decodeResource(resources, imgId, option)
                    // Same integer division as for the finished image, so the logo also decodes
                    // near 512 px wide.
                    option.inSampleSize = option.outWidth / 512
                    option.inJustDecodeBounds = false
                    if (!isSavingVideo) {
                        encoder.release()
                        renderer.release()
                        return
                    }
                    imgId = R.drawable.video_finish
                    if (taskBrief != null) {
                        if (taskBrief!!.taskType == 1) {
                            imgId = R.drawable.video_finish_wallpaper
                        }
                    }
                    val bmpLogo = BitmapFactory.decodeResource(resources, imgId, option)
                    // Sixty frames of the logo close the video.
                    for (i in 0 until 60) {
                        if (!isSavingVideo) {
                            encoder.release()
                            renderer.release()
                            return
                        }
                        downloadProgressBar.progress = progressCurrent * 100 / progressTotal
                        progressCurrent++
                        encoder.addFrame(bmpLogo)
                    }
                    // The file is only reported as done after finish and release, so the share
                    // intent always gets a complete file.
                    encoder.finish(true)
                    encoder.release()
                    videoEmitter.onSuccess(videoPath)
                    renderer.release()
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                    encoder.release()
                    renderer.release()
                    if (!videoEmitter.isDisposed) {
                        videoEmitter.onError(e)
                    }
                }
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<String> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so onDestroy can dispose the encode subscription.
                    currentDisposable = d
                }

                // The file is marked reusable only after a complete encode; the button is
                // re-enabled on success and on error.
                override fun onSuccess(t: String) {
                    ivShareVideo.isEnabled = true
                    isVideoShared = true
                    hideLoading()
                    openVideoShareIntent(t)
                }

                // Resets the progress bar and the video button, shows a failure toast and logs an
                // error event.
                override fun onError(e: Throwable) {
                    val errorMsg = "video error $e"

                    hideLoading()
                    downloadProgressBar.visibility = View.GONE
                    downloadProgressBar.progress = 0
                    ivShareVideo.isEnabled = true
                    ToastHelper.makeText(
                        this@TaskFinishedActivity,
                        R.string.toast_message_share_video_fail,
                        Toast.LENGTH_SHORT
                    ).show()
                    val bundle = Bundle()
                    bundle.putString("type", "Failed to share video")
                    Analytics.logEvent("ErrorMessage_onCreate", bundle)
                }
            })
    }

    /**
     * After the rate-us dialog has been shown once, a continue interstitial is shown if the ad
     * policy allows it; before that, the click is recorded and the rate-us prompt is requested
     * instead. Both paths then move on through navigateToNextTask.
     */
    fun onContinueClicked() {

        if (PreferenceHelper.getBoolean(this, "prefRateUsDialogShowed", false)) {
            if (AdPolicy.isEnabled("ad_continue", true, this)) {

                // A cached ad is only presented while the app is in the foreground; otherwise show
                // is asked to load and display one and returns whether it did.
                val adLoaded = if (InterstitialAdManager.isLoaded("continue") && !PaintingApplication.isInBackground) {
                    AdPresenter.presentCachedAd(
                        "continue"
                    )
                    true
                } else InterstitialAdManager.show(
                    this,
                    "continue",
                    adLocations,
                    false
                )
                // markShown is only recorded when an ad was actually shown.
                if (adLoaded) {
                    AdPolicy.markShown("ad_continue")
                }
            }
            navigateToNextTask()
        } else {
            // Recorded before the rate-us request, so the flag is already set when the prompt is
            // handled.
            PreferenceHelper.putBoolean(this, "prefAppContinueClicked", true)
            RateUsManager.requestShow(
                this,
                "type_shared_preference"
            )
            navigateToNextTask()
        }
    }

    /**
     * The flag is cleared first, so a timer task already running sees it and stops itself; the
     * timer is then cancelled, purged of queued tasks and dropped.
     */
    fun stopPreviewTimerInternal() {
        isPreviewActive = false
        if (previewTimer != null) {
            previewTimer!!.cancel()
            previewTimer!!.purge()
        }
        previewTimer = null
    }

    /**
     * Width in pixels used to render the preview: 80 percent of the screen width in wallpaper
     * mode, otherwise 80 percent of the preview view's width, or 512 if the view has no width yet.
     * For example, a 1080 px screen gives 864, and a 900 px view gives 720.
     */
    fun getPreviewWidth(): Int {
        var previewWidth = cachedPreviewWidth
        if (previewWidth == 0) {
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            previewWidth = if (activityType == 1) {
                (dm.widthPixels * 0.8).toInt()
            } else {
                if (ivPreviewAnimation.getWidth() <= 0) 512 else (ivPreviewAnimation.getWidth()
                    .toDouble() * 0.8).toInt()
            }
            // Only cached after computing; a 512 fallback from an unmeasured view is cached too,
            // so later calls do not re-measure.
            cachedPreviewWidth = previewWidth
        }
        return previewWidth
    }

    /**
     * Opens the system share chooser for the MP4 file; does nothing once the activity is finishing
     * or destroyed.
     */
    fun openVideoShareIntent(videoPath: String) {
        if (isDestroyed || isFinishing) {
            return
        }
        val videoFile = File(videoPath)
        val fileUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri =
                FileProvider.getUriForFile(
                    this,
                    CommonUtils.getFileProviderAuthority(this),
                    videoFile
                )
        } else {
            fileUri = Uri.fromFile(videoFile)
        }
        val componentName =
            getComponentName()
        val builder = ShareCompat.IntentBuilder(this)
        builder.addStream(fileUri)
        builder.setType("video/mp4")
        builder.setChooserTitle("Share video...")
        builder.startChooser()
    }

    /**
     * Plays the preview by rendering one executed section per timer tick and showing it; when
     * every section has been shown it displays the full finished image, releases the renderer for
     * good and starts the shimmer.
     */
    fun startPreviewAnimation(task: PaintingTask?) {
        // Any of these conditions makes the call a no-op: no task or renderer, a preview already
        // running, a hidden page, every section already shown, or a closing activity. Calling it
        // from onStart and from the renderer observer is therefore harmless.
        if (task == null || bitmapRenderer == null || isPreviewActive || !isStarted || previewFrameIndex >= executedSectionList.size || isFinishing || isDestroyed) {
            return
        }
        // Normal mode waits for hasWatchedAd; wallpaper mode goes straight on.
        if (activityType == 0) {
            if (!hasWatchedAd) {
                return
            }
        }
        if (PaintingApplication.isLiteMode) {
            return
        }
        ivPreviewAnimation.setAlpha(1.0f)
        isPreviewActive = true
        previewTimer = Timer("\u200bcom.pixel.art.activity.TaskFinishedActivity")
        val sectionNumber = executedSectionList.size
        // With no sections there is nothing to replay, so the timer just created is stopped at
        // once.
        if (sectionNumber == 0) {
            this.stopPreviewTimerInternal()
            return
        }
        // Spreads the replay over about 3.3 seconds within 20 to 100 ms per frame: 50 sections
        // give 66 ms, 10 sections give 333 and are capped at 100, and 500 sections give 6 and are
        // raised to 20.
        var interval = 3330 / sectionNumber
        if (interval > 100) {
            interval = 100
        } else if (interval < 20) {
            interval = 20
        }
        // Shows the renderer's current frame straight away, before the first tick.
        ivPreviewAnimation.setImageBitmap(this.bitmapRenderer?.currentBitmap)
        lottieFirst?.playAnimation()
        lottieFirst?.setVisibility(View.VISIBLE)
        lottieSecond?.playAnimation()
        lottieSecond?.setVisibility(View.VISIBLE)
        // Ticks start at once and repeat at the interval on the timer's own thread; every view
        // change is posted back to the UI thread.
        previewTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The stop is posted to the UI thread and this task cancels itself; the current
                // tick still goes on to the section check below.
                if (!isPreviewActive) {
                    this@TaskFinishedActivity.runOnUiThread(Runnable {
                        stopPreviewTimerInternal()
                    })
                    this.cancel()
                }
                if (previewFrameIndex < executedSectionList.size
                ) {
                    var bitmap: Bitmap? = null
                    // Holds the activity lock while rendering, the same lock onDestroy takes
                    // before releasing the renderer, so the renderer cannot be freed during a
                    // render.
                    synchronized(this@TaskFinishedActivity) {
                        val renderer = bitmapRenderer
                        if (renderer != null) {
                            val sectionId: Int = executedSectionList.get(previewFrameIndex)
                            bitmap = renderer.renderSection(
                                sectionId,
                                if (previewBitmapRef != null) previewBitmapRef!!.get() else null
                            )
                        }
                    }
                    // Moves on even if the render returned null, so a failed section is not
                    // retried.
                    previewFrameIndex++
                    val finalBitmap: Bitmap? = bitmap
                    this@TaskFinishedActivity.runOnUiThread(Runnable {

                        // A null or recycled bitmap, or a preview stopped in the meantime, ends
                        // the preview instead of showing a frame.
                        if (finalBitmap == null || finalBitmap.isRecycled || !isPreviewActive) {
                            stopPreviewTimerInternal()
                        } else {
                            ivPreviewAnimation.setImageBitmap(finalBitmap)
                        }
                    })
                } else {
                    // All sections are shown: the flag is cleared and the task cancelled here,
                    // then the UI thread shows the full image and frees the renderer, which keeps
                    // later onStart calls from restarting the preview.
                    isPreviewActive = false
                    this.cancel()
                    this@TaskFinishedActivity.runOnUiThread(Runnable {
                        stopPreviewTimerInternal()
                        ivPreviewAnimation.setImageBitmap(previewBitmapRef?.get())
                        if (bitmapRenderer != null) {
                            bitmapRenderer!!.release()
                        }
                        bitmapRenderer = null
                        val shimmer = shimmerLayout
                        // The shimmer is only started if it is not already running, for example
                        // from playFinishAnimation.
                        if (shimmer != null && !shimmer.isShimmerStarted) {
                            shimmerLayout?.startShimmer()
                        }
                    })
                }
            }
        }, 0, interval.toLong())
    }
}
