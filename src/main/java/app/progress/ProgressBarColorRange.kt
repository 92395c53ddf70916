/*
 * Maps progress percentages to color resources in several fixed scales. Each scale covers 0 to 100
 * with no gaps or overlaps, so values outside that span match nothing.
 */
package app.progress

import androidx.annotation.ColorRes
import app.resources2.ColorResources

/**
 * A value is inside when range contains it, both ends included; for example, 65 falls in 51..65.
 */
data class ProgressBarColorRange(
    val range: IntRange,
    @ColorRes val colorRes: Int
) {
    companion object {
        /**
         * The ranges used when a caller asks for no particular scale: the full scale below.
         */
        fun defaultRange(): List<ProgressBarColorRange> = fullRanges

        /**
         * Starts at 0, so a progress of 0 shows the danger color.
         */
        val fullRanges: List<ProgressBarColorRange> = listOf(
            ProgressBarColorRange(
                range = 0..50, colorRes = ColorResources.OA_dangerFull
            ), ProgressBarColorRange(
                range = 51..65, colorRes = ColorResources.OA_warningFull
            ),
            ProgressBarColorRange(
                range = 66..100, colorRes = ColorResources.OA_successFull
            )
        )

        /**
         * Danger applies only below 20, so 19 is danger and 20 is already success; there is no
         * warning band.
         */
        val twoStepRanges: List<ProgressBarColorRange> = listOf(
            ProgressBarColorRange(
                range = 0..19, colorRes = ColorResources.OA_dangerFull
            ),
            ProgressBarColorRange(
                range = 20..100, colorRes = ColorResources.OA_successFull
            )
        )

        /**
         * Like the two-step scale but with the cutoff at 10: 9 is danger and 10 is success.
         */
        val strictRanges: List<ProgressBarColorRange> = listOf(
            ProgressBarColorRange(
                range = 0..9, colorRes = ColorResources.OA_dangerFull
            ),
            ProgressBarColorRange(
                range = 10..100, colorRes = ColorResources.OA_successFull
            )
        )

        /**
         * Inverts the full scale for values where high is bad: 40 shows success, 70 warning and 85
         * danger.
         */
        val reversedRanges: List<ProgressBarColorRange> = listOf(
            ProgressBarColorRange(
                range = 0..50, colorRes = ColorResources.OA_successFull
            ), ProgressBarColorRange(
                range = 51..80, colorRes = ColorResources.OA_warningFull
            ),
            ProgressBarColorRange(
                range = 81..100, colorRes = ColorResources.OA_dangerFull
            )
        )

        /**
         * One range, so every value from 0 to 100 gets the success color.
         */
        val successOnlyRanges: List<ProgressBarColorRange> = listOf(
            ProgressBarColorRange(
                range = 0..100, colorRes = ColorResources.OA_successFull
            )
        )
    }
}
