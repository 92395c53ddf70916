/*
 * Formats a seconds count as minutes and two-digit seconds, so 125.7 becomes "2:05".
 */
package ui.playercontrols

import android.annotation.SuppressLint

object TimeFormatter2 {
    @SuppressLint("DefaultLocale")
    @JvmStatic
    fun formatTime(timeInSeconds: Float): String {
        return String.format(
            "%d:%02d",
            (timeInSeconds / 60).toInt(),
            (timeInSeconds % 60).toInt()
        )
    }
}
