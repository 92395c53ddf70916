/*
 * Data-binding adapters that pass gauge attributes to an OABigGauge. A null gradient, description
 * or formatter is ignored, so the previous value stays. A null current value becomes 0f, and null
 * display values are passed on as null.
 */
@file:JvmName("BigGaugeBindings")

package app.binding2

import androidx.databinding.BindingAdapter
import oneapp.design.widgets.biggauge.OABigGauge
import oneapp.design.widgets.biggauge.ValueFormatter
import oneapp.utils.extensions.getContextString
import app.progress.ColorStop

@BindingAdapter("gradientStates")
fun OABigGauge.bindGradientStates(gradientData: List<ColorStop>?) {
	gradientData?.let { setGradientData(it) }
}

@BindingAdapter("lowerDisplayValue")
fun OABigGauge.bindLowerDisplayValue(value: Long?) {
	// The Long is widened to Float for the lower text; null stays null.
	setLowerTextValue(value?.toFloat())
}

@BindingAdapter("currentValue")
fun OABigGauge.bindCurrentValue(value: Float?) {
	setIndicatorValue(value ?: 0f)
}

@BindingAdapter("lowerDescription")
fun OABigGauge.bindLowerDescription(id: Int?) {
	id?.let { setLowerDescription(context.getContextString(it)) }
}

@BindingAdapter("lowerValueFormatter")
fun OABigGauge.bindLowerValueFormatter(formatter: ValueFormatter?) {
	formatter?.let { lowerValueFormatter = it }
}

@BindingAdapter("upperDescription")
fun OABigGauge.bindUpperDescription(id: Int?) {
	id?.let { setUpperDescription(context.getContextString(it)) }
}

@BindingAdapter("upperDisplayValue")
fun OABigGauge.bindUpperDisplayValue(value: Float?) {
	setUpperTextValue(value)
}

@BindingAdapter("upperValueFormatter")
fun OABigGauge.bindUpperValueFormatter(formatter: ValueFormatter?) {
	formatter?.let { upperValueFormatter = it }
}
