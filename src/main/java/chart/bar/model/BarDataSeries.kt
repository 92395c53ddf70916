package chart.bar.model

import android.content.Context
import app.resources2.ColorResources
import com.github.mikephil.charting.data.BarEntry
import oneapp.design.widgets.extensions.resolveColor

/**
 * [OABarChart] 图表模型。
 *
 * @param data 图表数据
 * @param label 图表的数据集标签
 * @param color 柱状图条的颜色
 * @param drawValues 是否在柱状图条上绘制值
 * @param borderThickness 条形图的边框厚度
 * @param tintColor 条形图的背景颜色。
 * @param tintAlpha 条形图背景色的 alpha。
 * @param yAxisMinimum 图表 y 轴最小值
 * @param yAxisMaximum 图表 y 轴最大值
 * @param offset 图表边缘偏移。
 */
data class BarDataSeries(
    val data: ArrayList<BarEntry>,
    val label: String,
    val color: Int? = null,
    val drawValues: Boolean = false,
    val borderThickness: Float = 0f,
    val tintColor: Int? = null,
    val tintAlpha: Int? = null,
    val yAxisMinimum: Float? = null,
    val yAxisMaximum: Float? = null,
    val offset: BarChartOffset? = BarChartOffset(),
) {
    /**
     * Clamped to the 0..255 range of an 8-bit alpha channel, e.g. 300 gives 255 and -5 gives 0.
     */
    val clampedTintAlpha: Int
        get() = when {
            // An unset alpha means fully opaque.
            tintAlpha == null -> 255
            tintAlpha < 0 -> 0
            tintAlpha > 255 -> 255
            else -> tintAlpha
        }

    /**
     * A null or 0 color falls back to OA_primaryDefault.
     */
    fun resolveColor(context: Context): Int {
        return resolveColorOrDefault(context, color, ColorResources.OA_primaryDefault)
    }

    /**
     * A null or 0 tint falls back to OA_blackFull.
     */
    fun resolveTint(context: Context): Int {
        return resolveColorOrDefault(context, tintColor)
    }

    // Uses placeholderColor when no color (null or 0) is set.
    private fun resolveColorOrDefault(
        context: Context,
        colorInput: Int?,
        placeholderColor: Int = ColorResources.OA_blackFull
    ): Int {
        // Because 0 counts as unset, a color value of 0 can never be passed through as itself.
        return (if (colorInput == null || colorInput == 0) placeholderColor else colorInput).resolveColor(
            context = context,
            defaultColor = ColorResources.OA_blackFull
        )
    }

    /**
     * Logs under the OABarChartDataSeries name.
     */
    override fun toString(): String =
        "OABarChartDataSeries(data=$data, label=$label, color=$color, drawValues=$drawValues" +
            ", borderThickness=$borderThickness, tintColor=$tintColor, tintAlpha=$tintAlpha, yAxisMinimum=$yAxisMinimum" +
            ", yAxisMaximum=$yAxisMaximum, offset=$offset)"
}
