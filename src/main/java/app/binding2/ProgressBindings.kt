/*
 * Data binding adapters that tint and fill progress widgets from an Int, a Score or, for the
 * circular widget, several value types. Each adapter picks a color first, preferring a nonzero
 * finishedColor resource over a color derived from the value. It then either sets progress
 * directly or animates to it over one second with ObjectAnimator. Because requireAll is false,
 * omitted attributes arrive as null, false or 0, so animation is the default.
 */
package app.binding2

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.progress.ProgressBarColorRange
import app.progress.resolveProgressColor
import jalnonia.Score
import oneapp.design.widgets.extensions.fullScoreColor
import oneapp.design.widgets.progress.OACircleProgress
import oneapp.utils.extensions.getValueOrZero
import oneapp.utilsnative.extensions.orZero
import kotlin.math.roundToInt

object ProgressBindings {

	@Suppress("unused")
	@BindingAdapter(
		value = ["progress", "noAnimation", "range", "finishedColor"],
		requireAll = false
	)
	/**
	 * A finishedColor of 0 is not a valid resource id, so it counts as no override. The tint then
	 * comes from range, and a null range is treated as an empty list.
	 */
	@JvmStatic
	fun ProgressBar.bindProgressBar(
		progress: Int?,
		noAnimation: Boolean,
		range: List<ProgressBarColorRange>?,
		@ColorRes finishedColor: Int
	) {
		//first try to get finished color
		val finishedColorInt = if (finishedColor == 0) {
			null
		} else {
			ContextCompat.getColor(context, finishedColor)
		}
		//take color from finished value, if not available use normal range color
		val calculatedColor =
			finishedColorInt ?: (range ?: emptyList()).resolveProgressColor(context, progress)
		progressTintList = ColorStateList.valueOf(calculatedColor)

		val targetProgress = progress?.orZero() ?: 0
		if (noAnimation) {
			this.progress = targetProgress
		} else {
			// ofInt with a single value animates from the bar's current progress to the target, so
			// repeated binds start from wherever the bar is.
			ObjectAnimator.ofInt(
				this,
				"progress",
				targetProgress
			).setDuration(1_000L).start()
		}
	}

	@Suppress("unused")
	@BindingAdapter(
		value = ["progress", "noAnimation", "finishedColor"],
		requireAll = false
	)
	@JvmStatic
	fun ProgressBar.bindProgressWithValue(
		progress: Score?,
		noAnimation: Boolean,
		@ColorRes finishedColor: Int
	) {
		//first try to get finished color
		val finishedColorInt = if (finishedColor == 0) {
			null
		} else {
			ContextCompat.getColor(context, finishedColor)
		}
		//take color from finished value, if not available use normal range color
		val calculatedColor =
			finishedColorInt
				?: ProgressBarColorRange.fullRanges
					.resolveProgressColor(
						context, progress?.score
					)
		progressTintList = ColorStateList.valueOf(calculatedColor)

		val targetProgress = progress?.score.orZero()
		if (noAnimation) {
			this.progress = targetProgress
		} else {
			ObjectAnimator.ofInt(
				this, "progress", targetProgress
			).setDuration(1_000L).start()
		}
	}

	@JvmStatic
	@BindingAdapter(
		value = ["progress", "noAnimation", "finishedColor"],
		requireAll = false
	)
	/**
	 * progress is untyped so one attribute can take a Score, Double or Int. Any other type,
	 * including null, shows 0 in OA_blackHigh unless finishedColor overrides it.
	 */
	fun OACircleProgress.bindCircleProgress(
		progress: Any?,
		noAnimation: Boolean,
		@ColorRes finishedColor: Int
	) {
		val finishedColorInt =
			if (finishedColor == 0) null else ContextCompat.getColor(context, finishedColor)
		val (displayColor, targetProgress) = when (progress) {
			is Score -> {
				val color = finishedColorInt ?: progress.fullScoreColor(context)
				color to progress.getValueOrZero()
			}

			is Double -> {
				val color = finishedColorInt
					?: ContextCompat.getColor(context, app.resources2.ColorResources.OA_blackHigh)
				// roundToInt rounds halves upward, so 72.5 becomes 73 and 72.4 becomes 72.
				color to progress.roundToInt()
			}

			is Int -> {
				val color = finishedColorInt
					?: ContextCompat.getColor(context, app.resources2.ColorResources.OA_blackHigh)
				color to progress
			}

			else -> {
				val color = finishedColorInt
					?: ContextCompat.getColor(context, app.resources2.ColorResources.OA_blackHigh)
				color to 0
			}
		}

		finishedStrokeColor = displayColor
		if (noAnimation) {
			setProgress(targetProgress)
		} else {
			ObjectAnimator.ofInt(
				this, "progress", targetProgress
			).setDuration(1_000L).start()
		}
	}
}
