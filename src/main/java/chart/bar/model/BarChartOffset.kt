package chart.bar.model

/**
 * [OABarChart] 偏移量模型。
 *
 * @param left 图表左边缘偏移量。
 * @param top 图表上边缘偏移量。
 * @param right 图表右边缘偏移量。
 * @param bottom 图表底部边缘偏移量。
 */
data class BarChartOffset(
    val left: Float = 0f,
    val top: Float = 0f,
    val right: Float = 0f,
    val bottom: Float = 0f
) {
    /**
     * Logs under the OABarChartOffset name; all four edges default to 0.
     */
    override fun toString(): String =
        "OABarChartOffset(left=$left, top=$top, right=$right, bottom=$bottom)"
}
