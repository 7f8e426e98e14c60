/*
 * Runs one of many unrelated UI and ad-SDK actions, chosen by an integer code, on a target object
 * passed in as Any, so one Runnable class can be posted from many call sites. The constructor only
 * stores the target and the code. run() switches on the code and casts the target to the type that
 * branch expects, so a code paired with the wrong target fails with ClassCastException when the
 * task runs, not when it is built. Several branches read view sizes, flags or fields at run time,
 * so their effect depends on when the task executes, and any code outside 0 to 28 falls into the
 * WebView branch.
 */
package com.ixvonix.lib

import android.graphics.LinearGradient
import android.graphics.PointF
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.maticoo.sdk.core.imp.banner.BannerImp
import com.renlarix.sdk.AdmCacheMonitor
import com.renlarix.sdk.mraid.MraidAdRenderer
import com.renlarix.sdk.vast.VastAdRenderer
import com.paint.by.number.pixel.art.coloring.pages.R
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.DiamondRewardFinishActivity
import com.norsalix.art.activity.ModuleEventFinishActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.SearchActivity
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.activity.ThemeDetailActivity
import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.view.PaintingTaskView
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker
import com.smaato.sdk.core.util.fi.Consumer
import com.norsalix.art.activity.fragment.ExhibitionFragment
import com.norsalix.art.activity.fragment.PaintingPreviewFragment
import com.norsalix.art.activity.fragment.RewardLoadingDialog
import com.norsalix.art.activity.fragment.TaskDetailFragment
import com.norsalix.art.activity.fragment.WidgetPaintingFragment
import kotlinx.coroutines.launch

/**
 * Posted task whose work on [dispatchTarget] is selected by [dispatchNum].
 */
class DispatchRunnable(val dispatchTarget: Any, val dispatchNum: Int) : Runnable {
    /**
     * Each call repeats the chosen branch in full, so running the same instance twice performs its
     * action twice; no branch guards against that.
     */
    override fun run() {
        // A bare `dispatchTarget as X` statement checks the type and smart-casts the stable val
        // for the rest of that branch; a mismatch throws out of run() and stops the branch before
        // any work is done.
        when (dispatchNum) {
            // Codes 0 to 8 only cast the target and pass it to that SDK's own method; nothing else
            // happens in these branches.
            0 -> {
                com.inmobi.media.k1.a(dispatchTarget as com.inmobi.media.k1)
            }

            1 -> {
                com.inmobi.media.l5.A(dispatchTarget as com.inmobi.media.l5)
            }

            2 -> {
                com.inmobi.media.q1.e(dispatchTarget as com.inmobi.media.q1)
            }

            3 -> {
                BannerImp.e(dispatchTarget as BannerImp)
            }

            4 -> {
                AdmCacheMonitor.a(dispatchTarget as AdmCacheMonitor)
            }

            5 -> {
                MraidAdRenderer.k(dispatchTarget as MraidAdRenderer)
            }

            6 -> {
                VastAdRenderer.b(dispatchTarget as VastAdRenderer)
            }

            7 -> {
                (dispatchTarget as com.my.target.bb).b()
            }

            8 -> {
                (dispatchTarget as com.my.target.y8).b()
            }

            // Code 9 gives the title text a top-to-bottom two-color gradient.
            9 -> {
                dispatchTarget as DiamondRewardFinishActivity
                // The height is read when the task runs. A view not yet laid out reports 0, and a
                // null tvTitle also yields 0, which gives a zero-length gradient.
                val tvHeight = dispatchTarget.tvTitle?.height?.toFloat() ?: 0f
                // Vertical gradient from y=0 to the title height; with null positions the two
                // colors sit at the ends, and CLAMP repeats them outside that range. For a 120px
                // title, row 60 gets roughly the midpoint color.
                val rightGradient =
                    LinearGradient(
                        0f, 0f, 0f, tvHeight, intArrayOf(
                            ContextCompat.getColor(
                                dispatchTarget, R.color.module_event_finish_title_start_color
                            ),
                            ContextCompat.getColor(
                                dispatchTarget, R.color.module_event_finish_title_end_color
                            ),
                        ), null, Shader.TileMode.CLAMP
                    )
                // The shader goes on the text paint so the glyphs themselves are tinted. Changing
                // the paint does not schedule a redraw, hence the invalidate() that follows.
                dispatchTarget.tvTitle?.paint?.shader = rightGradient
                dispatchTarget.tvTitle?.invalidate()
            }

            // Same gradient as code 9, but tvTitle is used without null checks, so this branch
            // expects the title view to exist.
            10 -> {
                dispatchTarget as ModuleEventFinishActivity
                val tvHeight = dispatchTarget.tvTitle.height.toFloat()
                val rightGradient =
                    LinearGradient(
                        0f, 0f, 0f, tvHeight, intArrayOf(
                            ContextCompat.getColor(
                                dispatchTarget, R.color.module_event_finish_title_start_color
                            ),
                            ContextCompat.getColor(
                                dispatchTarget, R.color.module_event_finish_title_end_color
                            ),
                        ), null, Shader.TileMode.CLAMP
                    )
                dispatchTarget.tvTitle.paint?.shader = rightGradient
                dispatchTarget.tvTitle.invalidate()
            }

            11 -> {
                dispatchTarget as PaintingTaskListActivity
                // Hiding comes first and the animation is then cancelled, so no running frame
                // shows after this call.
                dispatchTarget.collectAnimation.visibility = View.GONE
                dispatchTarget.collectAnimation.cancelAnimation()
            }

            12 -> {
                dispatchTarget as SearchActivity
                SearchActivity.onPostRun(dispatchTarget)
            }

            13 -> {
                dispatchTarget as TaskFinishedWithRecommendListActivity
                // The ad is shown only when already loaded; results arrive through
                // RewardAdCallback bound to this activity.
                if (dispatchTarget.bannerAd.isLoaded()) {
                    dispatchTarget.bannerAd.show(dispatchTarget, RewardAdCallback(dispatchTarget))
                } else {
                    // When nothing is loaded, the hint view model goes to state 1 and a short
                    // toast appears; there is no retry or load request here.
                    dispatchTarget.hintRewardViewModel.setState(1)
                    Toast.makeText(
                        dispatchTarget,
                        dispatchTarget?.resources?.getString(R.string.not_load_reward_ad_tips),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }

            14 -> {
                dispatchTarget as ThemeDetailActivity
                ThemeDetailActivity.reportVisibleItems(dispatchTarget as ThemeDetailActivity)
            }

            15 -> {
                dispatchTarget as ExhibitionFragment
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, where a plain dismiss would throw.
                dispatchTarget.dismissAllowingStateLoss()
            }

            16 -> {
                dispatchTarget as PaintingPreviewFragment
                dispatchTarget.binding?.overlayView?.visibility = View.GONE
            }

            17 -> {
                dispatchTarget as WidgetPaintingFragment
                if (AppFeatureFlags.isWidgetEnabled()) {
                    // A missing or zero widget_id counts as no widget. showMode is shared
                    // companion state: it is only raised to 1 here and never reset, so a value set
                    // by an earlier widget launch carries into later runs.
                    if ((dispatchTarget.arguments?.getInt("widget_id", 0) ?: 0) != 0) {
                        WidgetPaintingFragment.showMode = 1
                    }
                }
                // Mode is applied before isStarted is set and painting begins, so startPainting
                // sees the chosen mode.
                dispatchTarget.applyShowMode(WidgetPaintingFragment.showMode)
                dispatchTarget.isStarted = true
                dispatchTarget.startPainting()
            }

            18 -> {
                dispatchTarget as PaintingTaskListFragment
                dispatchTarget.loadTasks()
            }

            19 -> {
                dispatchTarget as RewardLoadingDialog
                // Code 19 shortens the progress view by 10dp, relative to its current height.
                val progressLayoutParams = dispatchTarget?.progressView?.layoutParams
                if (progressLayoutParams != null) {
                    val width = progressLayoutParams?.height ?: 0
                    // Each run subtracts again: at density 3, a 300px height becomes 300 − 30 =
                    // 270, and a second run makes it 240.
                    dispatchTarget?.progressView?.layoutParams?.height =
                        width - ViewUtils.roundPx(DensityUtils.dpToPx(10f))
                    // Assigning to layoutParams fields does not relayout by itself, hence
                    // requestLayout().
                    dispatchTarget?.progressView?.requestLayout()
                }
            }

            20 -> {
                dispatchTarget as TaskDetailFragment
                val activity: FragmentActivity? = dispatchTarget.activity
                // Without an attached activity or a current task the branch stops before touching
                // any view.
                if (activity == null) {
                    return
                }
                val paintingTask: PaintingTask = dispatchTarget.currentTask ?: return
                // Only finished tasks use share mode; None and Processing use the preview path
                // chosen below.
                val isShareMode = paintingTask.executeStatus == ExecuteStatus.Done
                // In-progress tasks show their saved preview when it exists, otherwise the contour
                val consumer =
                    when (paintingTask.executeStatus) {
                        ExecuteStatus.None ->
                            PaintingTask.Companion.getContourImagePath(activity, paintingTask.id)

                        ExecuteStatus.Processing -> {
                            PaintingTask.Companion.getPreviewPath(activity, paintingTask.id)
                                .takeIf { !it.isNullOrEmpty() && FileUtils.exists(it) }
                                ?: PaintingTask.Companion.getContourImagePath(
                                    activity,
                                    paintingTask.id
                                )
                        }

                        else -> null
                    }
                if (isShareMode) {
                    // Share mode loads its image in ShowContourCoroutine on the IO dispatcher, in
                    // a fresh scope with its own Job, so the work is not cancelled with the
                    // fragment.
                    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Job()).launch(
                        kotlinx.coroutines.Dispatchers.IO,
                        block = ShowContourCoroutine(paintingTask, activity, dispatchTarget, null)
                    )
                } else if (consumer.isNullOrEmpty() || !FileUtils.exists(consumer)) {
                    // When the chosen file is missing, the task brief's preview is loaded instead,
                    // if a brief exists and the activity is still valid.
                    val paintingTaskBrief =
                        PaintingTaskRepository.Companion.getBrief(paintingTask.id)
                    if (paintingTaskBrief != null && ViewUtils.isActivityValid(activity)) {
                        val path = paintingTaskBrief.getPreview(false, true)
                        Glide.with(activity)
                            .load(path).centerCrop()
                            .into(dispatchTarget.ivPreviewAnimation)
                    }
                    // The preview animation starts even when no image was loaded.
                    dispatchTarget.startPreviewAnimation()
                } else {
                    if (ViewUtils.isActivityValid(activity)) {
                        // Memory and disk caches are both skipped, so a file rewritten at the same
                        // path is read again instead of showing a stale copy.
                        Glide.with(activity)
                            .load(consumer).skipMemoryCache(true)
                            .diskCacheStrategy(
                                DiskCacheStrategy.NONE
                            ).into(dispatchTarget.ivPreviewAnimation)
                    }
                    dispatchTarget.startPreviewAnimation()
                }
                // Download, share, wallpaper and video buttons follow share mode, while restart
                // and delete are shown in both modes.
                dispatchTarget.ivDownload?.visibility = if (isShareMode) View.VISIBLE else View.GONE
                dispatchTarget.tvDownloadImage?.visibility =
                    if (isShareMode) View.VISIBLE else View.GONE
                dispatchTarget.ivShare?.visibility = if (isShareMode) View.VISIBLE else View.GONE
                dispatchTarget.tvShare?.visibility = if (isShareMode) View.VISIBLE else View.GONE
                dispatchTarget.ivSetAsWallpaper?.visibility =
                    if (isShareMode) View.VISIBLE else View.GONE
                dispatchTarget.tvSetAsWallpaper?.visibility =
                    if (isShareMode) View.VISIBLE else View.GONE
                dispatchTarget.ivDownloadVideo?.visibility =
                    if (isShareMode) View.VISIBLE else View.GONE
                dispatchTarget.tvDownloadVideo?.visibility =
                    if (isShareMode) View.VISIBLE else View.GONE
                dispatchTarget.ivRestart?.visibility = View.VISIBLE
                dispatchTarget.tvRestart?.visibility = View.VISIBLE
                dispatchTarget.ivDelete?.visibility = View.VISIBLE
                dispatchTarget.tvDelete?.visibility = View.VISIBLE
                // In wallpaper mode outside the compact layout, restart's bottom margin is 170dp
                // when sharing and 214dp otherwise.
                if (dispatchTarget.isWallpaperMode() && !AppFeatureFlags.isCompactLayout()) {
                    val layoutParams =
                        dispatchTarget.tvRestart.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin =
                        ViewUtils.roundPx(DensityUtils.dpToPx(if (isShareMode) 170f else 214f))
                    dispatchTarget.tvRestart.layoutParams = layoutParams
                }
                // Watermark rule, checked in order: hidden unless sharing and no watermark is
                // pending after loading; then the watermark-ad flag, then the plain watermark
                // flag, then the premium flag, the last two only outside wallpaper mode. Example:
                // sharing, no ad flag, premium flag on, user subscribed gives INVISIBLE.
                dispatchTarget.ivWaterMark.visibility =
                    if (isShareMode && !dispatchTarget.willShowWatermarkAfterLoading) {
                        if (AdConfig2.enableWaterMarkAD) {
                            if (dispatchTarget.watermarkHidden) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        } else if (AppFeatureFlags.isWatermarkEnabled() && !dispatchTarget.isWallpaperMode()) {
                            if (dispatchTarget.watermarkHidden) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        } else if (AppFeatureFlags.isWatermarkPremium() && !dispatchTarget.isWallpaperMode()) {
                            // INVISIBLE, unlike GONE, keeps the watermark's space in the layout.
                            if (dispatchTarget.watermarkHidden || dispatchTarget.isSubscribed || dispatchTarget.isPurchased) {
                                View.INVISIBLE
                            } else {
                                View.VISIBLE
                            }
                        } else {
                            View.GONE
                        }
                    } else {
                        View.GONE
                    }
                // Share mode re-applies the share and download buttons and shows clShare;
                // wallpaper buttons are shown only in wallpaper mode.
                if (isShareMode) {
                    dispatchTarget.ivShare?.visibility = View.VISIBLE
                    dispatchTarget.tvShare?.visibility = View.VISIBLE
                    dispatchTarget.clShare?.visibility = View.VISIBLE
                    dispatchTarget.ivDownload?.visibility = View.VISIBLE
                    dispatchTarget.tvDownloadImage?.visibility = View.VISIBLE
                    if (dispatchTarget.isWallpaperMode()) {
                        dispatchTarget.ivSetAsWallpaper?.visibility = View.VISIBLE
                        dispatchTarget.tvSetAsWallpaper?.visibility = View.VISIBLE
                    }
                    // When billing is supported, this replaces the watermark state chosen above:
                    // premium users or a hidden watermark get GONE, everyone else VISIBLE,
                    // whatever the earlier chain decided.
                    if (PaintingApplication.isBillingSupported) {
                        if (AppFeatureFlags.isWatermarkPremium()) {
                            dispatchTarget.ivTagLabel?.visibility = View.VISIBLE
                        }
                        if (dispatchTarget.billingViewModel.isPremium() || dispatchTarget.watermarkHidden) {
                            dispatchTarget.ivWaterMark.visibility = View.GONE
                        } else {
                            dispatchTarget.ivWaterMark.visibility = View.VISIBLE
                        }
                    }
                    // Resource id 0 clears the tag label's image before the preview coroutine
                    // runs.
                    dispatchTarget.ivTagLabel?.setImageResource(0)
                    // ShowPreviewCoroutine runs on IO in its own standalone scope, like the
                    // contour loader above.
                    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Job()).launch(
                        kotlinx.coroutines.Dispatchers.IO,
                        block = ShowPreviewCoroutine(dispatchTarget, null)
                    )
                } else {
                    dispatchTarget.tvContinue.visibility = View.VISIBLE
                    // With the fullscreen detail dialog outside wallpaper and compact layouts,
                    // restart gets a top margin of 79dp on tall layouts and 43dp otherwise.
                    if (AdConfig2.fullscreenDetailDialog && !dispatchTarget.isWallpaperMode() && !AppFeatureFlags.isCompactLayout()) {
                        val layoutParams = dispatchTarget.tvRestart.layoutParams
                        if (AppFeatureFlags.isTallLayout()) {
                            (layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(
                                0, DensityUtils.dpToPx(79f).toInt(), 0, 0
                            )
                        } else {
                            (layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(
                                0, DensityUtils.dpToPx(43f).toInt(), 0, 0
                            )
                        }
                        dispatchTarget.tvRestart.layoutParams = layoutParams
                    }
                }
                // Called after all the visibility changes above, so it can still override them.
                dispatchTarget.updateButtonVisibility()
                // The event name is built from fromSource: a source of "X" logs "MyWorksX_show".
                Analytics.AnalyticsEvent.logEvent(
                    Analytics.instance,
                    StringBuilder("MyWorks").append(dispatchTarget.fromSource).append("_show").toString()
                )
            }

            21 -> {
                // Rotates the banner by 90 degrees to fill the parent sideways
                dispatchTarget as LinearLayout
                val layoutParams = dispatchTarget.layoutParams
                // Width and height are swapped before rotating: in a 1080x400 parent the layout
                // becomes 400 wide and 1080 tall.
                layoutParams.height = (dispatchTarget.parent as ViewGroup).width
                layoutParams.width = (dispatchTarget.parent as ViewGroup).height
                dispatchTarget.layoutParams = layoutParams
                // A top-left pivot with a clockwise 90° turn moves the box to x −1080..0, and
                // translating by the new height (1080) brings it back to 0..1080 across the
                // parent.
                dispatchTarget.pivotX = 0f
                dispatchTarget.pivotY = 0f
                dispatchTarget.rotation = 90f
                dispatchTarget.translationX = layoutParams.height.toFloat()
            }

            22 -> {
                dispatchTarget as InterstitialAdHolder
                // The ad is shown only while its activity reference is set; otherwise the call is
                // dropped silently.
                if (dispatchTarget.interstitialAd.activity != null) {
                    dispatchTarget.showAd()
                }
            }

            23 -> {
                // Code 23 starts a background rescale for the current zoom and center, then
                // redraws.
                dispatchTarget as PaintingTaskView
                val decoder = dispatchTarget.regionDecoder
                if (decoder != null) {
                    val viewWidth = dispatchTarget.width
                    val viewHeight = dispatchTarget.height
                    val screenCenter: PointF = dispatchTarget.centerPoint
                    val centerX = screenCenter.x
                    val centerY = screenCenter.y
                    val scale = dispatchTarget.scale
                    // Rescaling is skipped for a recycled decoder or one not yet ready.
                    if (!decoder.isRecycled && decoder.isReady()) {
                        // Disposing the previous subscription first means only the newest rescale
                        // result is delivered when requests overlap.
                        decoder.scaleDisposable?.dispose()
                        // Rescale in the background and deliver the result on the main thread
                        val scaleProcessor = ScaleProcessor(
                            decoder,
                            scale,
                            centerX,
                            viewWidth,
                            centerY,
                            viewHeight
                        )
                        // ScaleProcessor runs on the computation scheduler with the width, height,
                        // center and scale captured now, not when it finishes.
                        val source = io.reactivex.Observable.fromCallable(scaleProcessor)
                        val scheduler = io.reactivex.schedulers.Schedulers.computation()
                            ?: throw NullPointerException("scheduler is null")
                        val subscribed = source.subscribeOn(scheduler)
                        val mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                        // ConsumerCallback receives the result on the main thread with the same
                        // center and scale, and the disposable is kept so the next request can
                        // cancel it.
                        decoder.scaleDisposable = subscribed.observeOn(mainScheduler)
                            .subscribe(ConsumerCallback(decoder, centerX, centerY, scale))
                    }
                }
                // The view is invalidated in every case, including a null or unready decoder.
                dispatchTarget.invalidate()
            }

            24 -> {
                LinkHandler.d(dispatchTarget as Runnable)
            }

            25 -> {
                (dispatchTarget as LocationAwareGdprImpl).checkConsentCountry()
            }

            26 -> {
                SmaatoSdkRepository.o(dispatchTarget as Consumer<*>)
            }

            27 -> {
                ViewVisibilityObserver.c(dispatchTarget as ViewVisibilityObserver)
            }

            28 -> {
                (dispatchTarget as SmaatoSdkViewModel).onAdExpired()
            }

            else -> {
                // Every code not matched above, including negatives and values over 28, ends here
                // and requires a WebView target.
                OMWebViewViewabilityTracker.b(dispatchTarget as WebView)
            }
        }
    }
}
