/*
 * A constraint-layout entrance badge that inflates its own layout and animates itself in and out.
 * The show animation scales it up from zero while spinning, then schedules the close button to
 * appear. The hide animation spins it the other way down to zero and removes it from layout. The
 * showing flag gates both the hide path and the close-button scheduling, and a tap on the close
 * button records the dismissal in shared companion state before hiding.
 */
package com.norsalix.art.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.paint.by.number.pixel.art.coloring.pages.R
import com.norsalix.art.PaintingApplication
import java.util.concurrent.TimeUnit

class FestivalEntranceImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Must be true for hide() to do anything and for the end of the show animation to schedule the
     * close button; hide() clears it before cancelling the animators.
     */
    var showing = false

    lateinit var closeButton: AppCompatImageView

    /**
     * Runs a 5-unit timeline over 5 seconds, so one unit equals one second, and repeats until
     * hide() cancels it.
     */
    val pulseAnimator = ValueAnimator.ofFloat(0f, 5f).apply {
        addUpdateListener(
            ValueAnimator.AnimatorUpdateListener { animation ->
                val progress = (animation.animatedValue as Float)
                // Idle for the first four seconds, then bounce during the last one
                translationY = when {
                    // Each segment is linear with slope ±1 and meets its neighbours, so after the
                    // ×200 the view moves 0 to -25 px, -25 to +25, +25 to -25, -25 to +25 and back
                    // to 0 (0.125 × 200 = 25), ending at rest for the next cycle.
                    progress >= 4f && progress < 4.125f -> 4f - progress
                    progress >= 4.125f && progress < 4.375f -> progress - 4.25f
                    progress >= 4.375f && progress < 4.625f -> 4.5f - progress
                    progress >= 4.625f && progress < 4.875f -> progress - 4.75f
                    progress >= 4.875f && progress < 5f -> 5f - progress
                    else -> 0f
                } * 200
            }
        )
        duration = TimeUnit.SECONDS.toMillis(5)
        repeatCount = ValueAnimator.INFINITE
    }

    val showAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener(
            ValueAnimator.AnimatorUpdateListener { animation ->
                val ratio = animation.animatedValue as Float
                // The pivot is recomputed on every frame from the current size, so scale and
                // rotation stay centred even if the view is measured after the animation starts.
                pivotX = (width / 2).toFloat()
                pivotY = (height / 2).toFloat()
                scaleX = ratio
                scaleY = ratio
                rotation = 360f * ratio
            }
        )
        duration = 500
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Made visible at the start so the view grows from zero scale instead of appearing
                // at full size.
                visibility = VISIBLE
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Cancelling this animator also ends it, so this check keeps a hide that
                // interrupts the show from scheduling the close button.
                if (showing) {
                    showCloseButtonDelayed()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
        })
    }

    val hideAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        addUpdateListener(
            ValueAnimator.AnimatorUpdateListener { animation ->
                val ratio = animation.animatedValue as Float
                pivotX = (width / 2).toFloat()
                pivotY = (height / 2).toFloat()
                scaleX = ratio
                scaleY = ratio
                // The negative sign makes the view spin back the opposite way while it shrinks.
                rotation = -360f * ratio
            }
        )
        duration = 500
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                visibility = GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                // A cancelled hide still removes the view, so it is not left partly scaled on
                // screen.
                visibility = GONE
            }
        })
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_festival_entrance, this, true)
        closeButton = findViewById<AppCompatImageView>(R.id.iv_close).apply {
            setOnClickListener {
                // Stored in the companion, so the flag outlives this view and is shared by every
                // instance.
                closedByUser = true
                hide()
            }
        }
    }

    fun hide() {
        if (!showing) {
            return
        }
        showing = false
        // When animations are skipped, the view goes straight to GONE and no animator is touched.
        if (PaintingApplication.skipAnimations) {
            visibility = GONE
            return
        }
        showAnimator.cancel()
        hideAnimator.start()
        pulseAnimator.cancel()
    }

    fun showCloseButtonDelayed() {
        // handler is null while the view is detached; in that case nothing is posted and the
        // button keeps its current visibility.
        handler?.postDelayed({
            closeButton.isVisible = true
        }, TimeUnit.SECONDS.toMillis(5))
    }

    companion object {

        var closedByUser = false
    }
}
