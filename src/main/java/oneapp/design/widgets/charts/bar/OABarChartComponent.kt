package oneapp.design.widgets.charts.bar

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.github.mikephil.charting.charts.BarChart

/**
 * A BarChart custom component implementation
 */
@StabilityInferred(parameters = 1)
class OABarChartComponent(context: Context, attrs: AttributeSet) : BarChart(context, attrs) {

    override fun drawDescription(c: Canvas?) {
        val description = mDescription
        val label = description?.text
        // Draws nothing unless the description exists, has text and is enabled.
        if (description != null && label != null && description.isEnabled) {
            val labelAnchor = description.position

            // Style is copied from the description onto mDescPaint on every draw, so description changes
            // show without other setup.
            mDescPaint.typeface = description.typeface
            mDescPaint.textSize = description.textSize
            mDescPaint.color = description.textColor
            mDescPaint.textAlign = description.textAlign

            val x: Float
            val y: Float
            // Without a set position, the text goes at mViewPortHandler.offsetLeft() plus xOffset,
            // yOffset above the bottom edge.
            if (labelAnchor == null) {
                x = mViewPortHandler.offsetLeft() + description.xOffset
                y = height - description.yOffset
            } else {
                x = labelAnchor.x
                y = labelAnchor.y
            }
            c?.drawText(label, x, y, mDescPaint)
        }
    }
}
