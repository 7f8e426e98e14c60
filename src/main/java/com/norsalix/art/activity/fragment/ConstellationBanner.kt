package com.norsalix.art.activity.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.activity.SharePosterTask
import com.paint.by.number.pixel.art.coloring.pages.R

/*
 * The constellations event's finished banner (img_constellation_banner): saved to the pictures
 * collection (by DownloadBannerCoroutine), or saved and handed to a share chooser. Both are called
 * off the main thread and tell the user on it.
 */

private fun AppCompatActivity.saveBanner(): Uri? {
    val drawable = ResourcesCompat.getDrawable(resources, R.drawable.img_constellation_banner, theme) ?: return null
    val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 600
    val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 800
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(Canvas(bitmap))
    return SharePosterTask.saveToGallery(contentResolver, bitmap, "constellations_" + System.currentTimeMillis())
}

/** The download is the event's own coroutine body: it saves the banner and tells the user. */
fun AppCompatActivity.downloadBanner() {
    DownloadBannerCoroutine(this, null).invokeSuspend(Unit)
}

fun AppCompatActivity.shareBanner() {
    val uri = saveBanner()
    runOnUiThread {
        if (uri == null) {
            ToastHelper.makeText(this, R.string.toast_message_share_fail, 0).show()
        } else {
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(send, null))
        }
    }
}
