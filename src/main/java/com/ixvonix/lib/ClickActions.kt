package com.ixvonix.lib

import android.view.View

/**
 * Runs the action when the view is clicked (the debug panel's rows).
 */
fun View.setClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}
