package app.progress

import android.content.Context
import androidx.core.content.ContextCompat
import app.resources2.ColorResources

/**
 * Picks the first range that contains the progress value and loads its color; a null or uncovered
 * value, such as 120, gets black.
 */
internal fun List<ProgressBarColorRange>.resolveProgressColor(context: Context, progressValue: Int?): Int {
    val foundRange = this.find { progressValue in it.range }
    val colorRes = foundRange?.colorRes ?: ColorResources.OA_blackFull
    return ContextCompat.getColor(context, colorRes)
}
