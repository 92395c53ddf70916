/*
 * Custom view that strokes one rounded rectangle in red, 5 px wide with 10 px corner radii;
 * setRect replaces the rectangle and asks for a redraw and relayout.
 */
package ui.barcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class RoundRectView(context: Context) : View(context) {
    private val paint: Paint = Paint()
    /**
     * Starts as a zero-sized rectangle at the origin until setRect is called; later it holds the
     * caller's RectF by reference.
     */
    private var rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.STROKE
        paint.color = Color.RED
        paint.strokeWidth = 5f
        canvas.drawRoundRect(rect,10f,10f,paint)

    }
    fun setRect( rect : RectF){
        this@RoundRectView.rect = rect
        invalidate()
        requestLayout()
    }

    companion object
}
