package chart.renderer

import android.graphics.Canvas
import android.graphics.Paint

import com.github.mikephil.charting.renderer.YAxisRenderer

import com.github.mikephil.charting.components.YAxis

import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * A custom y-axis renderer that overrides the default limit line rendering
 * to draw horizontal lines that span the full width of the chart's content area.
 * Labels are drawn directly next to these lines without a background.
 *
 * @param viewPortHandler The viewport handler for the chart.
 * @param yAxis The [YAxis] model object this renderer is associated with.
 * @param trans The transformer used for this axis.
 * @param labelColor The color of the limit line label(swap with axis label color)
 * @param axisTitle Optional title drawn above the limit line with the highest value.
 */
class YAxisLimitLineRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer,
    private val labelColor: Int,
    private val axisTitle: String? = null
) : YAxisRenderer(
    viewPortHandler, yAxis,
    trans
) {
    /**
     * Overrides the default limit line drawing to:
     * 1.  Draw lines spanning the full width of the content area.
     * 2.  Draw the formatted label values next to the lines without a background box.
     * 3.  Draw the y-axis title next to the uppermost limit line.
     *
     * @param c The canvas on which to draw.
     */
    override fun renderLimitLines(c: Canvas) {
        val limitLines = mYAxis.limitLines ?: return
        if (limitLines.isEmpty()) return

        val position = mRenderLimitLinesBuffer
        position[0] = 0f
        position[1] = 0f

        val limitLinePath = this.mRenderLimitLines
        // Gap, converted with Utils.convertDpToPixel, between the right end of the text and
        // mViewPortHandler.contentLeft(). The labels and the title share it.
        val rightMargin = Utils.convertDpToPixel(12f)

        limitLinePath.reset()

        // Set once before the loop, because nothing in the loop changes e's settings; it is only
        // used to measure and draw.
        mAxisLabelPaint.color = labelColor
        mAxisLabelPaint.typeface = mYAxis.typeface
        mAxisLabelPaint.textSize = mYAxis.textSize
        mAxisLabelPaint.textAlign = Paint.Align.LEFT

        for (i in limitLines.indices) {
            val line = limitLines[i]
            if (!line.isEnabled) continue

            // 1. Prepare the clipping rectangle around the content area.
            val clipRestoreCount = c.save()
            mLimitLineClippingRect.set(mViewPortHandler.contentRect)
            // A negative inset grows the rectangle by the stroke width above and below. For
            // example, 100..400 with width 2 becomes 98..402.
            mLimitLineClippingRect.inset(0f, -line.lineWidth)

            // 2. Setup paint for line
            mLimitLinePaint.style = Paint.Style.STROKE
            mLimitLinePaint.color = line.lineColor
            mLimitLinePaint.strokeWidth = line.lineWidth
            mLimitLinePaint.pathEffect = line.dashPathEffect

            // 3. Get the line's Y position.
            position[1] = line.limit
            this.mTrans.pointValuesToPixel(position)

            // 4. Define the line path to span the full content width.
            limitLinePath.moveTo(mViewPortHandler.contentLeft(), position[1])
            limitLinePath.lineTo(mViewPortHandler.contentRight(), position[1])

            // 5. Draw the line itself, clipped to the content area; the label below is drawn left
            // of that area, so it stays outside the clip.
            val lineRestoreCount = c.save()
            c.clipRect(mLimitLineClippingRect)
            c.drawPath(limitLinePath, mLimitLinePaint)
            c.restoreToCount(lineRestoreCount)
            // moveTo and lineTo append to the shared path. Without the reset, each drawPath would
            // redraw all earlier lines with the current paint.
            limitLinePath.reset() // Ensure the path is clean for the next iteration.

            // 6. Draw the label directly on the line.
            val labelString = line.label
            // Only labels that parse as a number are drawn, and they are reformatted with the axis
            // formatter. Non-numeric label text is never shown.
            val labelValue = labelString.toFloatOrNull()

            if (labelValue != null) {
                val formattedLabelText = mYAxis.valueFormatter.getAxisLabel(labelValue, mYAxis)

                if (!formattedLabelText.isNullOrEmpty()) {
                    val textHeight = Utils.calcTextHeight(mAxisLabelPaint, formattedLabelText)
                    val textWidth = Utils.calcTextWidth(mAxisLabelPaint, formattedLabelText)
                    // x makes the text end rightMargin before mViewPortHandler.contentLeft(). Adding half
                    // the text height to y lets the line pass through the middle of the text.
                    c.drawText(
                        formattedLabelText,
                        mViewPortHandler.contentLeft() - textWidth - rightMargin,
                        position[1] + textHeight / 2,
                        mAxisLabelPaint
                    )
                }
            }

            // 7. Restore the canvas to its saved state.
            c.restoreToCount(clipRestoreCount)
        }

        // After the loop, check if we have an axis title and a highest limit line to draw next to.
        axisTitle?.let { title ->
            // Find the limit line with the highest value (position) to anchor the title to.
            val topLimitLine = when {
                limitLines.isEmpty() -> null
                else -> {
                    var topLine = limitLines[0]
                    // This search does not check isEnabled, so a disabled line can still anchor the
                    // title. Ties keep the earliest line because the comparison is strict.
                    var maxPosition = topLine.limit
                    for (k in 1..<limitLines.size) {
                        val currentPosition = limitLines[k].limit
                        // Keep the limit line with the largest value.
                        if (currentPosition.compareTo(maxPosition) > 0) {
                            maxPosition = currentPosition
                            topLine = limitLines[k]
                        }
                    }
                    topLine
                }
            }

            // null when the top line's label is empty or not numeric. The value is only measured
            // here to offset the title, never drawn.
            val topLimitValue =
                if (topLimitLine?.label.isNullOrEmpty() || topLimitLine?.label?.toFloatOrNull() == null) {
                    null
                } else {
                    mYAxis.valueFormatter.getAxisLabel(topLimitLine.label.toFloat(), mYAxis)
                }

            // Measure the formatted top value to offset the title.
            val textWidth = Utils.calcTextWidth(mAxisLabelPaint, topLimitValue ?: "")
            val textHeight = Utils.calcTextHeight(mAxisLabelPaint, topLimitValue ?: "")
            position[1] = topLimitLine?.limit ?: 0f
            this.mTrans.pointValuesToPixel(position)
            val line0Position = topLimitLine?.limit
            // With no top line, or a top value of exactly 0, the title is anchored at mViewPortHandler.contentTop()
            // rather than at the line's pixel position.
            val posY = if (line0Position == null || line0Position == 0f) {
                mViewPortHandler.contentTop()
            } else {
                position[1]
            }

            // Right-aligned to the same edge as the value labels. It is raised by the value's text
            // height plus rightMargin so it clears the top label.
            c.drawText(
                title,
                mViewPortHandler.contentLeft() - textWidth - rightMargin,
                posY - textHeight - rightMargin,
                mAxisLabelPaint
            )
        }
    }
}
