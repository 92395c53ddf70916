package chart.bar.model

import oneapp.design.widgets.charts.bar.data.enums.OABarChartAxis

/**
 * [OABarChart] 线模型。
 *
 * @param data 轴上数据的值。
 * @param axis 表示线应设置在哪个轴上。
 * @param color 线条的颜色。
 * @param average 如果这是图表的平均线。
 * @param axisData 要在轴上显示的文本。
 */
data class BarLimitLine(
    val data: Float,
    val axis: OABarChartAxis = OABarChartAxis.X,
    val color: Int? = null,
    val average: Boolean = false,
    val axisData: String? = data.toString()
) {
    /**
     * Logs under the OABarChartLimitLine name; an unset axisData shows the data text, e.g. 5f as
     * "5.0".
     */
    override fun toString(): String =
        "OABarChartLimitLine(data=$data, axis=$axis, color=$color, average=$average, axisData=$axisData)"
}
