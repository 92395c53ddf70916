package oneapp.domain.dto.evreza

import kotlin.math.roundToInt

/**
 * Stores [EvreZaProgress] information
 */
sealed class EvreZaProgress {
    abstract val progressPercent: Int

    /**
     * Fixed progress of 30 percent
     */
    object FixedProgress : EvreZaProgress() {
        private const val FIXED_PERCENT: Int = 30
        override val progressPercent: Int get() = FIXED_PERCENT
    }

    /**
     * Starting progress of zero percent
     */
    object StartProgress : EvreZaProgress() {
        private const val ZERO_PERCENT: Int = 0
        override val progressPercent get() = ZERO_PERCENT
    }

    /**
     * Download or rotation progress derived from the SDK progress, mapped into the 60 to 100 range
     */
    data class DownloadOrRotate(val sdkProgress: Double) : EvreZaProgress() {
        /**
         * Rounds, clamps to 0..100, then maps onto 60..100 with integer division: 57.6 gives 58,
         * 58*40/100 = 23, plus 60 = 83. NaN makes roundToInt throw.
         */
        override val progressPercent
            get() = (sdkProgress.roundToInt().coerceIn(0, 100) * 40 / 100) + 60 //scale & prepare for display
    }
}
