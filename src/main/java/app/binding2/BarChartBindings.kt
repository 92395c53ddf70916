/*
 * Data-binding adapters that pass layout attributes to an OABarChart, turning null lists into
 * empty ones so the chart is cleared rather than left stale. Only bindChartData derives a value,
 * and with requireAll = true it runs only when the layout sets both chart_type and chart_data.
 */
@file:JvmName("BarChartBindings")

package app.binding2

import androidx.databinding.BindingAdapter
import chart.bar.model.BarDataSeries
import chart.bar.model.BarLabelConfig
import chart.bar.model.BarLimitLine
import kotlin.math.max
import oneapp.design.widgets.charts.bar.OABarChart
import oneapp.design.widgets.charts.bar.OnRefreshListener2
import oneapp.design.widgets.charts.bar.OnSelectionListener
import oneapp.domain.dto.chart.ChartPeriodType
import oneapp.utils.extensions.getContextString
import oneapp.utilsnative.extensions.letBoth

@BindingAdapter("touchListener", requireAll = false)
internal fun OABarChart.bindTouchListener(listener: OnSelectionListener?) {
	touchListener = listener
}

@BindingAdapter("chart_limit_lines", requireAll = false)
internal fun OABarChart.bindChartLimitLines(value: List<BarLimitLine>?) {
	chartLimitLines = value.orEmpty()
}

@BindingAdapter("onBarSelected", requireAll = false)
internal fun OABarChart.bindBarSelectedListener(callback: OnRefreshListener2) {
	barSelectedListener = callback
}

@BindingAdapter("chart_type", "chart_data", requireAll = true)
internal fun OABarChart.bindChartData(type: ChartPeriodType?, value: List<BarDataSeries>?) {
	// The lambda takes non-null values, so the width is updated only when both the type and a
	// first series exist. Only the first series sizes the bars, and this runs before chartData is
	// assigned.
	letBoth(type, value?.firstOrNull()) { typeSafe, data -> updateMaxBarWidth(typeSafe, data) }
	chartData = value.orEmpty()
}

private fun OABarChart.updateMaxBarWidth(typeSafe: ChartPeriodType, data: BarDataSeries) {
	// Width grows with point count until it reaches baseBarWidth. For example, with baseBarWidth
	// 60 and barCount 12, three points give 60/12*3 = 15, one point gives 60/12*2 = 10, and twenty
	// points give 60/20*20 = 60.
	val maxBarWidth =
		(typeSafe.baseBarWidth / max(data.data.size, typeSafe.barCount) * max(
			data.data.size,
			2
		))
	setMaxBarWidth(maxBarWidth)
}

@BindingAdapter("description", requireAll = false)
internal fun OABarChart.bindDescription(value: String?) {
	description.setText(value)
}

@BindingAdapter("no_data_set_text_res", requireAll = false)
internal fun OABarChart.bindNoDataText(textRes: Int) {
	chart.setNoDataText(context.getContextString(textRes))
}

@BindingAdapter("y_label", requireAll = false)
internal fun OABarChart.bindYLabelVisibility(value: Int) {
	setYLabelVisibility(value)
}

@BindingAdapter("single_label_config", requireAll = false)
internal fun OABarChart.bindLabelConfig(config: BarLabelConfig?) {
	labelConfig = config
}
