package chart.renderer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import com.github.mikephil.charting.renderer.YAxisRenderer

import com.github.mikephil.charting.components.YAxis

import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

import drawing.RoundRectDrawer

/**
 * A custom y-axis renderer that overrides the default limit line rendering
 * to draw horizontal lines that span the full width of the chart's content area
 * and to render labels inside a rounded rectangle filled with the line's color.
 *
 * @param viewPortHandler The viewport handler for the chart.
 * @param yAxis The [YAxis] model object this renderer is associated with.
 * @param trans The transformer used for this axis.
 * @param radiusPx The corner radius of the label box.
 */
class YAxisLabelBoxRenderer(
    viewPortHandler: ViewPortHandler, yAxis: YAxis, trans: Transformer,
    private var radiusPx :Float
) : YAxisRenderer(
    viewPortHandler, yAxis,
    trans
) {
    private val roundRectDrawer = RoundRectDrawer()

    /**
     * Overrides the default limit line drawing to:
     * 1. Draw full-width lines across the content area.
     * 2. Draw each label in white inside a box filled with the line's color.
     *
     * @param c The canvas on which to draw.
     */
    override fun renderLimitLines(c: Canvas) {
        val limitLines = mYAxis.limitLines ?: return
        if (limitLines.size <= 0) return

        val position = mRenderLimitLinesBuffer
        position[0] = 0f
        position[1] = 0f

        val limitLinePath = this.mRenderLimitLines
        limitLinePath.reset()

        for (i in limitLines.indices) {
            val l = limitLines[i]
            if (!l.isEnabled) continue

            // 1. Save the current canvas state
            val clipRestoreCount = c.save()

            // 2. Prepare the clipping rectangle around the content area
            mLimitLineClippingRect.set(mViewPortHandler.contentRect)
            // Grows the rectangle by the stroke width above and below, as in the y-axis limit line
            // renderer.
            mLimitLineClippingRect.inset(0f, -l.lineWidth)

            // 3. Setup paint for the line
            mLimitLinePaint.style = Paint.Style.STROKE
            mLimitLinePaint.color = l.lineColor
            mLimitLinePaint.strokeWidth = l.lineWidth
            mLimitLinePaint.pathEffect = l.dashPathEffect

            // 4. Get the line's Y position from the transformer
            position[1] = l.limit
            this.mTrans.pointValuesToPixel(position)

            // 5. Define the line path to span the content area width
            limitLinePath.moveTo(mViewPortHandler.contentLeft(), position[1])
            limitLinePath.lineTo(mViewPortHandler.contentRight(), position[1])

            // 6. Draw the line
            val lineRestoreCount = c.save()
            c.clipRect(mLimitLineClippingRect)
            c.drawPath(limitLinePath, mLimitLinePaint)
            c.restoreToCount(lineRestoreCount)
            // The path is shared across iterations, so without this each line would repeat all
            // earlier ones.
            limitLinePath.reset() // Reset for the next line

            // 7. Draw the label (if it exists)
            val labelText = l.label
            // Restoring before continue keeps every save() matched, even when no label is drawn.
            if (labelText.isNullOrEmpty()) {
                c.restoreToCount(clipRestoreCount)
                continue
            }

            // Setup paint for text and box
            val paint = mAxisLabelPaint
            paint.typeface = mYAxis.typeface
            paint.textSize = mYAxis.textSize

            // Calculate size of the text and box
            val textHeight = Utils.calcTextHeight(paint, labelText)
            val textWidth = Utils.calcTextWidth(paint, labelText)
            val padding = Utils.convertDpToPixel(8f)
            val verticalPadding = Utils.convertDpToPixel(8f)

            // The same paint serves as the box fill in the line's colour and is switched to white
            // before the text is drawn.
            paint.color = l.lineColor

            // Vertically center the box on the line
            val halfTextHeight = textHeight / 2
            val halfVerticalPadding = verticalPadding / 2
            // The box is the text height plus verticalPadding, centred on the line. Text 20 high
            // with padding 8 gives position[1] - 14 to position[1] + 14.
            val boxTop = position[1] - halfTextHeight - halfVerticalPadding
            val boxBottom = position[1] + halfTextHeight + halfVerticalPadding

            // Anchor the box just before the line's start
            val boxLeft = mViewPortHandler.contentLeft() - textWidth - 2f * padding
            val boxRight = mViewPortHandler.contentLeft() - padding
            val boxRect = RectF(boxLeft, boxTop, boxRight, boxBottom)

            // Draw the background box
            roundRectDrawer.drawRoundRect(c, boxRect, paint, radiusPx)

            // 8. Draw the text inside the box
            paint.color = Color.WHITE // White text for contrast
            paint.textAlign = Paint.Align.LEFT // Align text to the left of the start position

            val textY = position[1] + halfTextHeight // Vertically centered

            // Starting at contentLeft() - textWidth - 1.5 * padding leaves half a padding on each side of
            // the text. In the example above, the text spans 48..88 inside 44..92.
            c.drawText(labelText, mViewPortHandler.contentLeft() - textWidth - padding * 1.5f, textY, paint)
            c.restoreToCount(clipRestoreCount)
        }
    }
}
