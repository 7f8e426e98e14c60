/*
 * Picks one bonus painting task from a loaded list and fills in the bonus reward dialog with it,
 * or dismisses the dialog when there is nothing to show. It is invoked as a plain function with a
 * loading result. The ids already offered are kept in a saved string set, and that set's size
 * chooses the next pick. The chosen task's preview is loaded into the image view, and the claim
 * button is wired to that task.
 */
package com.norsalix.art.activity.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.paging.PagedList
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.PrefsHelper
import com.ixvonix.lib.Resource
import com.ixvonix.lib.ViewAnimUtils
import com.paint.by.number.pixel.art.coloring.pages.R
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PaintingTaskBriefList
import kotlin.random.Random

class BonusTaskLoadHandler(
    private val fragment: BonusRewardDialogImpl,
    private val imageView: ShapeableImageView,
    private val rootView: View,
    private val dataHolder: Resource<PaintingTaskBriefList>,
    private val contentView: View,
): (Any?) -> Unit {
    override fun invoke(resource: Any?){
        @Suppress("UNCHECKED_CAST")
        val bonusTask = resource as Resource<PagedList<PaintingTaskBrief>>
        // Results that are neither success nor failure do nothing, so the dialog waits for a later
        // call.
        if (bonusTask.isSuccess()) {
            val taskList = bonusTask.data
            if (taskList.isNullOrEmpty()) {
                Analytics.logEvent(Analytics.appContext, "Bounes_FailedShow")
                fragment.dismissAllowingStateLoss()
            } else {
                val bonusTaskIdSet = PrefsHelper.getStringSet("prefBonusTaskIdSet")
                val randomTask =
                    if (bonusTaskIdSet.size < 3) {
                        taskList.getOrNull(bonusTaskIdSet.size)
                    } else {
                        if (taskList.size > 3) {
                            // A candidate must not have been offered before and must not appear in
                            // the holder's display list. With 5 tasks and every later one
                            // excluded, the pick is null and the dialog closes.
                            val targetList = taskList.subList(3, taskList.size).filter { id ->
                                !bonusTaskIdSet.contains(id.id)
                                        && dataHolder.data?.displayList?.firstOrNull { it.id == id.id } == null
                            }
                            targetList.randomOrNull(Random.Default)
                        } else null
                    }

                if (randomTask == null) {
                    Analytics.logEvent(Analytics.appContext, "Bounes_FailedShow")
                    fragment.dismissAllowingStateLoss()
                } else {
                    // The id is saved before the preview loads, so a task counts as offered even
                    // if its image later fails.
                    bonusTaskIdSet.add(randomTask.id)
                    PrefsHelper.putStringSet("prefBonusTaskIdSet", bonusTaskIdSet)
                    // Wallpaper tasks get a fixed 220×330 dp centred frame and 32 dp of vertical
                    // padding on the parent. Other tasks keep the layout's own size.
                    if (randomTask.isWallPaper) {
                        val wIv = DensityUtils.dpToPx(220F).toInt()
                        val hIv = DensityUtils.dpToPx(330F).toInt()
                        val lp = FrameLayout.LayoutParams(wIv, hIv).apply {
                            gravity = Gravity.CENTER
                        }
                        imageView.layoutParams = lp
                        val parent = imageView.parent as ViewGroup
                        parent.setPadding(0, DensityUtils.dpToPx(32F).toInt(), 0, DensityUtils.dpToPx(32F).toInt())
                    }
                    Glide.with(fragment.requireContext())
                        .load(randomTask.getPreview(false, false))
                        .addListener(BonusPreviewLoadListener(fragment, contentView))
                        .into(imageView)
                    val loading = rootView.findViewById<View>(R.id.loading)
                    val button = rootView.findViewById<View>(R.id.tv_button)
                    // The claim action is bound only when the layout has the button. The loading
                    // view is passed as is and may be null.
                    if (button != null) {
                        ViewAnimUtils.setOnClickAction(button, BonusClaimClickListener(fragment, loading, randomTask))
                    }
                }
            }
        } else if (bonusTask.isFailed()) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
