package com.norsalix.art.activity

import android.app.Activity
import android.os.Bundle
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.PrefsHelper

/**
 * The news guide's picture click: the click is recorded (analytics "news_guide_click", with where
 * it came from and the picture), and the picture is kept as the guide already shown
 * ("newGuide256"; the debug panel clears it to show the guide again).
 */
object InterHelper {
    const val KEY_NEWS_GUIDE = "newGuide256"

    @JvmStatic
    fun onNewsGuideAdClick(activity: Activity, secondActivity: Boolean, openPic: Boolean, fromPush: Boolean, path: String?) {
        val params = Bundle()
        params.putString("screen", activity.javaClass.simpleName)
        params.putBoolean("second_activity", secondActivity)
        params.putBoolean("open_pic", openPic)
        params.putBoolean("from_push", fromPush)
        params.putString("path", path ?: "")
        Analytics.logEvent("news_guide_click", params)
        PrefsHelper.putString(KEY_NEWS_GUIDE, path ?: "")
    }
}
