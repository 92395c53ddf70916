/*
 * Tints a progress bar's fill with either one fixed color or a color that depends on the current
 * progress. When a color range list is set, every progress update re-resolves the tint from that
 * list for the new value. Setting a fixed color clears the list, so later progress changes leave
 * the tint alone.
 */
package oneapp.design.widgets.progress

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.progress.ProgressBarColorRange
import app.progress.resolveProgressColor

@StabilityInferred(parameters = 0)
class OAProgressBar(
    context: Context?,
    attrs: AttributeSet?,
) : ProgressBar(context, attrs) {
    /**
     * Null means a fixed tint is active, and progress updates do not recolor.
     */
    private var progressRange: List<ProgressBarColorRange>? = null

    /**
     * The base call runs first so the bar holds the new value before the color is resolved for it.
     */
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        progressRange?.let { range ->
            applyTintColor(range.resolveProgressColor(context, progress))
        }
    }

    override fun setProgress(
        progress: Int,
        animate: Boolean,
    ) {
        super.setProgress(progress, animate)
        progressRange?.let { range ->
            applyTintColor(range.resolveProgressColor(context, progress))
        }
    }

    private fun applyTintColor(@ColorInt color: Int) {
        progressTintList = ColorStateList.valueOf(color)
    }

    fun setProgressBarColor(
        @ColorRes color: Int,
    ) {
        // Cleared first, or the next setProgress would replace this fixed color with a color from
        // the range.
        progressRange = null
        applyTintColor(ContextCompat.getColor(context, color))
    }

    fun setProgressBarColorInt(
        @ColorInt color: Int,
    ) {
        progressRange = null
        applyTintColor(color)
    }

    fun setProgressBarColorRange(progressRange: List<ProgressBarColorRange>) {
        this.progressRange = progressRange
        // Colors immediately for the bar's current progress, not only on the next update.
        applyTintColor(progressRange.resolveProgressColor(context, progress))
    }
}
