/*
 * A single day cell of a sign-in grid, configured from XML attributes. The day number, reward type
 * and reward count are read once in init, and they choose both the layout and the reward icon.
 * Type 2 uses a separate skin layout and can never be claimed, while other types show an icon
 * sized by the amount. Callers set available, check canClaim() and then call markClaimed(), which
 * stops the icon shake and switches the cell to its claimed look.
 */
package com.norsalix.art.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.paint.by.number.pixel.art.coloring.pages.R.styleable as Styleable
import com.paint.by.number.pixel.art.coloring.pages.R

class SignInDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var available = false
    /**
     * Keyframes 0, -10, 0, -10, 0 over one linear second lift the reward icon 10 px twice; the
     * null-safe call leaves nothing to move when the layout has no reward icon.
     */
    val shakeAnimator = ValueAnimator.ofFloat(0f, -10f, 0f, -10f, 0f).apply {
        interpolator = LinearInterpolator()
        duration = 1000
        startDelay = 100
        addUpdateListener { animator ->
            rewardIcon?.translationY = animator.animatedValue as Float
        }
        addListener(SignInAnimatorListener(this, this@SignInDayView))
    }

    var dayCount = 0
    var rewardType = 0
    var rewardCount = 0
    var claimed = false
    var container: ConstraintLayout? = null
    var dayText: AppCompatTextView? = null
    var claimedIcon: AppCompatImageView? = null
    var rewardIcon: AppCompatImageView? = null
    var rewardCountText: AppCompatTextView? = null

    init {
        context.obtainStyledAttributes(attrs, Styleable.SignInDayView).apply {
            try {
                // Attributes are read by index within the styleable: 0 is the day count, 1 the
                // reward count and 2 the reward type, and each defaults to 0.
                dayCount = getInteger(0, 0)
                rewardType = getInt(2, 0)
                rewardCount = getInteger(1, 0)
            } finally {
                recycle()
            }
        }

        val layoutId = if (rewardType == 2) {
            R.layout.layout_sign_in_day_skin
        } else {
            R.layout.layout_sign_in_day_reward
        }
        LayoutInflater.from(context).inflate(layoutId, this, true)
        container = findViewById(R.id.cl_container)
        dayText = findViewById(R.id.tv_day)
        claimedIcon = findViewById(R.id.iv_claimed)
        rewardIcon = findViewById(R.id.iv_reward)
        rewardCountText = findViewById(R.id.tv_reward_count)
        dayText?.text = context.getString(R.string.sign_in_dialog_day, dayCount)
        rewardIcon?.setImageResource(
            when (rewardType) {
                // The amount picks the diamond size: 41 or more gives the largest icon, 21 to 40
                // the middle one, and 20 or less, including 0, the smallest.
                0 -> if (rewardCount > 40) {
                    R.drawable.ic_diamond_3
                } else if (rewardCount > 20) {
                    R.drawable.ic_diamond_2
                } else {
                    R.drawable.ic_diamond_1
                }
                1 -> R.drawable.ic_sign_in_reward_hint
                else -> 0
            }
        )
        rewardCountText?.text = context.getString(R.string.sign_in_dialog_reward_count, rewardCount)
    }

    fun canClaim(): Boolean {
        // All four conditions must hold, so a skin day or a layout without a reward icon can never
        // be claimed.
        return available && !claimed && rewardType != 2 && rewardIcon != null
    }

    fun markClaimed() {
        claimed = true
        // Stops any running shake before the cell switches to its claimed background and colours.
        shakeAnimator.cancel()
        container?.setBackgroundResource(R.drawable.bg_sign_in_day_claimed)
        rewardCountText?.setTextColor(Color.WHITE)
        claimedIcon?.isVisible = true
        // The day label is hidden while the claimed icon is shown.
        dayText?.isVisible = false
    }
}
