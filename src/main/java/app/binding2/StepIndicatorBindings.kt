/*
 * Resolves string resource ids through getContextString and hands the results to an
 * OAStepIndicator as its label format and its step description.
 */
package app.binding2

import androidx.databinding.BindingAdapter
import oneapp.design.widgets.viewpagers.indicators.OAStepIndicator
import oneapp.utils.extensions.getContextString

object StepIndicatorBindings {

	@JvmStatic
	@BindingAdapter("labelToFormat")
	fun OAStepIndicator.bindLabelToFormat(resId: Int) {
		setLabelToFormat(context.getContextString(resId))
	}

	@JvmStatic
	@BindingAdapter("stepDescription")
	fun OAStepIndicator.bindStepDescription(resId: Int) {
		setStepDescription(context.getContextString(resId))
	}
}
