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
    override fun l(c: Canvas) {
        val limitLines = h.x() ?: return
        if (limitLines.isEmpty()) return

        val position = p
        position[0] = 0f
        position[1] = 0f

        val limitLinePath = this.o
        // Gap, converted with Utils.e, between the right end of the text and a_6.h(). The labels and
        // the title share it.
        val rightMargin = Utils.e(12f)

        limitLinePath.reset()

        // Set once before the loop, because nothing in the loop changes e's settings; it is only
        // used to measure and draw.
        e.color = labelColor
        e.typeface = h.c()
        e.textSize = h.b()
        e.textAlign = Paint.Align.LEFT

        for (i in limitLines.indices) {
            val line = limitLines[i]
            if (!line.f()) continue

            // 1. Prepare the clipping rectangle around the content area.
            val clipRestoreCount = c.save()
            q.set(a_6.o())
            // A negative inset grows the rectangle by the stroke width above and below. For
            // example, 100..400 with width 2 becomes 98..402.
            q.inset(0f, -line.q())

            // 2. Setup paint for line
            g.style = Paint.Style.STROKE
            g.color = line.p()
            g.strokeWidth = line.q()
            g.pathEffect = line.l()

            // 3. Get the line's Y position.
            position[1] = line.o()
            this.c.e(position)

            // 4. Define the line path to span the full content width.
            limitLinePath.moveTo(a_6.h(), position[1])
            limitLinePath.lineTo(a_6.i(), position[1])

            // 5. Draw the line itself, clipped to the content area; the label below is drawn left
            // of that area, so it stays outside the clip.
            val lineRestoreCount = c.save()
            c.clipRect(q)
            c.drawPath(limitLinePath, g)
            c.restoreToCount(lineRestoreCount)
            // moveTo and lineTo append to the shared path. Without the reset, each drawPath would
            // redraw all earlier lines with the current paint.
            limitLinePath.reset() // Ensure the path is clean for the next iteration.

            // 6. Draw the label directly on the line.
            val labelString = line.m()
            // Only labels that parse as a number are drawn, and they are reformatted with the axis
            // formatter. Non-numeric label text is never shown.
            val labelValue = labelString.toFloatOrNull()

            if (labelValue != null) {
                val formattedLabelText = h.z().a(labelValue, h)

                if (!formattedLabelText.isNullOrEmpty()) {
                    val textHeight = Utils.a(e, formattedLabelText)
                    val textWidth = Utils.d(e, formattedLabelText)
                    // x makes the text end rightMargin before a_6.h(). Adding half the text height
                    // to y lets the line pass through the middle of the text.
                    c.drawText(
                        formattedLabelText,
                        a_6.h() - textWidth - rightMargin,
                        position[1] + textHeight / 2,
                        e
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
                    // This search does not check f(), so a disabled line can still anchor the
                    // title. Ties keep the earliest line because the comparison is strict.
                    var maxPosition = topLine.o()
                    for (k in 1..<limitLines.size) {
                        val currentPosition = limitLines[k].o()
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
                if (topLimitLine?.m().isNullOrEmpty() || topLimitLine?.m()?.toFloatOrNull() == null) {
                    null
                } else {
                    h.z().a(topLimitLine.m().toFloat(), h)
                }

            // Measure the formatted top value to offset the title.
            val textWidth = Utils.d(e, topLimitValue ?: "")
            val textHeight = Utils.a(e, topLimitValue ?: "")
            position[1] = topLimitLine?.o() ?: 0f
            this.c.e(position)
            val line0Position = topLimitLine?.o()
            // With no top line, or a top value of exactly 0, the title is anchored at a_6.j()
            // rather than at the line's pixel position.
            val posY = if (line0Position == null || line0Position == 0f) {
                a_6.j()
            } else {
                position[1]
            }

            // Right-aligned to the same edge as the value labels. It is raised by the value's text
            // height plus rightMargin so it clears the top label.
            c.drawText(
                title,
                a_6.h() - textWidth - rightMargin,
                posY - textHeight - rightMargin,
                e
            )
        }
    }
}
