package chart.renderer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

import com.github.mikephil.charting.renderer.XAxisRenderer

import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis

import chart.bar.model.BarLabelConfig

import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Custom x-axis renderer that draws two formatted labels per value when label configs are given,
 * and draws vertical limit lines from the top of the content area down to the bottom of the
 * canvas minus [extensionHeight].
 */
class XAxisLimitLineRenderer(
    viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer,
    private val labelConfigs: Pair<BarLabelConfig, BarLabelConfig>?,
    private val extensionHeight: Float
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabel(
        c: Canvas?,
        formattedLabel: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        // Without label configs, fall back to the default label, shifted down.
        labelConfigs ?: run {
            // The 20 is added to y as is, unlike extensionHeight, which first goes through
            // Utils.convertDpToPixel.
            super.drawLabel(c, formattedLabel, x, y + 20, anchor, angleDegrees)
            return
        }

        // First Label
        val firstLabel = labelConfigs.first.labelFormatter.getAxisLabel(
            formattedLabel?.toFloat() ?: 0F,
            mXAxis
        )
        mAxisLabelPaint.color = labelConfigs.first.resolvedColor
        Utils.drawXAxisValue(c, firstLabel, x, y, mAxisLabelPaint, anchor, angleDegrees)

        // Second Label
        val tempMetrics0 = Paint.FontMetrics()
        // getFontMetrics returns the font's recommended line spacing, so the second label sits
        // exactly one line below the first.
        val labelHeight = mAxisLabelPaint.getFontMetrics(tempMetrics0)
        // Both labels parse formattedLabel as a Float. A null label is formatted as 0, but a
        // non-numeric one throws NumberFormatException from toFloat().
        val secondLabel = labelConfigs.second.labelFormatter.getAxisLabel(
            formattedLabel?.toFloat() ?: 0F,
            mXAxis
        )
        mAxisLabelPaint.color = labelConfigs.second.resolvedColor
        Utils.drawXAxisValue(c, secondLabel, x, y + labelHeight, mAxisLabelPaint, anchor, angleDegrees)
    }

    /**
     * Draws a vertical line for a user-defined [LimitLine]. Extends it into the chart content
     *
     * @param canvas The canvas on which to draw.
     * @param limitLine The [LimitLine] data object containing the style and position.
     * @param position The pre-calculated screen coordinates for the line's position.
     */
    override fun renderLimitLineLine(
        canvas: Canvas,
        limitLine: LimitLine,
        position: FloatArray
    ) {
        val limitLinePath = Path()

        // The line runs from mViewPortHandler.contentTop() down to canvas.height minus the converted extensionHeight.
        // With a 600 px canvas and a converted height of 48, it ends at y = 552.
        val pts = floatArrayOf(
            position[0],
            mViewPortHandler.contentTop(),
            position[0],
            canvas.height - Utils.convertDpToPixel(extensionHeight)
        )

        limitLinePath.reset()
        limitLinePath.moveTo(pts[0], pts[1])
        limitLinePath.lineTo(pts[2], pts[3])

        mLimitLinePaint.style = Paint.Style.STROKE
        mLimitLinePaint.color = limitLine.lineColor
        mLimitLinePaint.strokeWidth = limitLine.lineWidth
        mLimitLinePaint.pathEffect = limitLine.dashPathEffect

        canvas.drawPath(limitLinePath, mLimitLinePaint)
    }

    /**
     * Draws every enabled limit line of the axis together with its label.
     *
     * @param canvas The canvas on which to draw the limit lines.
     */
    override fun renderLimitLines(canvas: Canvas) {
        val limitLines = mXAxis.limitLines ?: return
        if (limitLines.size <= 0) return

        // Use a temporary buffer to hold the calculated pixel positions.
        val position = this.mRenderLimitLinesBuffer
        position[0] = 0f
        position[1] = 0f

        // Iterate through all defined limit lines of the axis.
        for (i in limitLines.indices) {
            val line = limitLines[i]
            // Skip if this limit line is not enabled.
            if (!line.isEnabled) continue

            // Set the position of the line from its value.
            position[0] = line.limit
            // Reset for each line because this.mTrans.pointValuesToPixel converts position in place, leaving the
            // previous line's pixel value behind.
            position[1] = 0f

            // Convert the data value to a screen coordinate.
            this.mTrans.pointValuesToPixel(position)

            // Draw the line
            renderLimitLineLine(canvas, line, position)

            // Draw the label for the limit line.
            renderLimitLineLabel(canvas, line, position, line.yOffset + 2f)
        }
    }
}
