package com.ixvonix.lib

import android.graphics.BitmapFactory
import com.norsalix.art.activity.fragment.TaskDetailFragment
import com.norsalix.art.model.PaintingTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Share mode of the task detail: decodes the finished picture's saved preview off the main thread
 * and shows it in the detail's preview, the picture the share and download buttons act on.
 */
class ShowPreviewCoroutine(
    val fragment: TaskDetailFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val task = fragment.currentTask ?: return
        val activity = fragment.activity ?: return
        val bitmap = BitmapFactory.decodeFile(PaintingTask.getPreviewPath(activity, task.id)) ?: return
        withContext(Dispatchers.Main) {
            fragment.ivPreviewAnimation.setImageBitmap(bitmap)
        }
    }
}
