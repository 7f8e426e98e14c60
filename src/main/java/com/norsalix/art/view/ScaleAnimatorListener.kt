/*
 * When the scale-down press animation ends, detaches itself from that animator and starts a 300 ms
 * animation returning the view to full size on both axes.
 */
package com.norsalix.art.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

class ScaleAnimatorListener(
    private val animator: ViewPropertyAnimator,
    private val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animator.setListener(null)
        view.animate().scaleX(1.0f).scaleY(1.0f)
            .setDuration(300L)
    }
}
