package com.ixvonix.lib

import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.TaskDetailFragment
import com.norsalix.art.model.PaintingTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Share mode of the task detail: decodes the finished task's picture (its saved preview, else its
 * contour) off the main thread, then shows it in the detail's preview and starts the preview
 * animation.
 */
class ShowContourCoroutine(
    val paintingTask: PaintingTask,
    val activity: FragmentActivity,
    val fragment: TaskDetailFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preview = PaintingTask.getPreviewPath(activity, paintingTask.id)
        val path = if (!preview.isNullOrEmpty() && FileUtils.exists(preview)) preview
        else PaintingTask.getContourImagePath(activity, paintingTask.id)
        val bitmap = path?.let { BitmapFactory.decodeFile(it) }
        withContext(Dispatchers.Main) {
            if (bitmap != null) {
                fragment.ivPreviewAnimation.setImageBitmap(bitmap)
            }
            fragment.startPreviewAnimation()
        }
    }
}
