/*
 * Describes a fixed ten-step story event in which each step plays a video, shows a painting or is
 * a buying step, and each step carries a progress range. Callers look up a step with getStep and
 * then ask that instance for its heart counts, item animation files, item string resource and task
 * index. Only the buying steps 3 and 7 have items, and only the painting steps 1 and 5 map to
 * tasks.
 */
package com.norsalix.art.model

import com.paint.by.number.pixel.art.coloring.pages.R

data class StoryStepInfo(
    val step: Int,
    val type: Int,
    val fileName: String,
    val progressInfo: ProgressInfo,
    val repeatPlaying: Boolean = false
) {
    companion object {
        const val TYPE_PLAYING_VIDEO = 0
        const val TYPE_PAINTING = 1
        const val TYPE_BUYING = 2

        /**
         * Step values run from 0 to 9 and match their list positions.
         */
        private val stepList = listOf(
            StoryStepInfo(0, TYPE_PLAYING_VIDEO, "story_event_step_0.mp4", ProgressInfo(0)),
            StoryStepInfo(1, TYPE_PAINTING, "story_event_step_1.png", ProgressInfo(0)),
            StoryStepInfo(2, TYPE_PLAYING_VIDEO, "story_event_step_2.mp4", ProgressInfo(0, 25)),
            StoryStepInfo(3, TYPE_BUYING, "story_event_step_3.jpg", ProgressInfo(25, 50, true)),
            StoryStepInfo(4, TYPE_PLAYING_VIDEO, "story_event_step_4.mp4", ProgressInfo(50)),
            StoryStepInfo(5, TYPE_PAINTING, "story_event_step_5.png", ProgressInfo(50)),
            StoryStepInfo(6, TYPE_PLAYING_VIDEO, "story_event_step_6.mp4", ProgressInfo(50, 75)),
            StoryStepInfo(7, TYPE_BUYING, "story_event_step_7.png", ProgressInfo(75, 100, true)),
            StoryStepInfo(8, TYPE_PLAYING_VIDEO, "story_event_step_8.mp4", ProgressInfo(100)),
            StoryStepInfo(9, TYPE_PLAYING_VIDEO, "story_event_step_9.mp4", ProgressInfo(100), true)
        )

        /**
         * An unknown step number, such as -1 or 12, falls back to the last step (9) rather than
         * failing.
         */
        fun getStep(step: Int): StoryStepInfo = stepList.firstOrNull { it.step == step } ?: stepList.last()

        val stepCount: Int
            get() = stepList.size
    }

    /**
     * Steps 0 to 3 give 4 and steps 4 to 7 give 6. From step 8 on the result is Int.MAX_VALUE, a
     * count no step gives as a real value.
     */
    fun getNextHeartNeeded(): Int {
        return when (step) {
            in 0..3 -> 4
            in 4..7 -> 6
            else -> Int.MAX_VALUE
        }
    }

    /**
     * Unlike getNextHeartNeeded, this is nonzero only on the buying steps, 3 and 7, and it matches
     * the 4 and 6 of their ranges.
     */
    fun getHeartNeeded(): Int {
        return when (step) {
            3 -> 4
            7 -> 6
            else -> 0
        }
    }

    /**
     * isEnabled chooses between the enabled and disabled animation for the step's item, and steps
     * that are not buying steps get null.
     */
    fun getBuyingItemAnimationFile(isEnabled: Boolean): String? {
        return when (step) {
            3 -> if (isEnabled) "story_event_swimming_ticket_enabled.json" else "story_event_swimming_ticket_disabled.json"
            7 -> if (isEnabled) "story_event_massage_oil_enabled.json" else "story_event_massage_oil_disabled.json"
            else -> null
        }
    }

    fun getConsumeBuyingItemAnimationFile(): String? {
        return when (step) {
            3 -> "story_event_swimming_ticket_consume.json"
            7 -> "story_event_massage_oil_consume.json"
            else -> null
        }
    }

    /**
     * Returns 0 in place of a resource id on steps that have no item.
     */
    fun getItemStringResId(): Int {
        return when (step) {
            3 -> R.string.story_event_swimming_tickets
            7 -> R.string.story_event_message_oil
            else -> 0
        }
    }

    /**
     * Only painting steps 1 and 5 map to task positions, 0 and 1. Every other step gives null.
     */
    fun getTaskIndex(): Int? {
        return when (step) {
            1 -> 0
            5 -> 1
            else -> null
        }
    }
}
