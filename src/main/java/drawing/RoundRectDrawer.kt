/*
 * Draws rounded rectangles on a Canvas, either with one radius on every corner or through a Path
 * that rounds only the top two corners.
 */
package drawing

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

class RoundRectDrawer {

    fun drawRoundRect(canvas: Canvas, rectF: RectF, paint: Paint, radius: Float) {
        canvas.drawRoundRect(rectF, radius, radius, paint)
    }

    fun drawRoundRectWithDefaultRadius(canvas: Canvas, rectF: RectF, paint: Paint, radius: Float?) {
        // A null radius falls back to half the width, so a rect from left 10 to right 110 gets 50.
        val cornerRadius = radius ?: (rectF.right - rectF.left) / 2

        // Path radii come as x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so the zeros leave the bottom corners square.
        val radinessArray = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)

        val path = Path().apply {
            addRoundRect(
                rectF,
                radinessArray,
                Path.Direction.CW
            )
        }
        canvas.drawPath(path, paint)
    }

}
