package oneapp.design.widgets.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.result.AdapterMarker

/**
 * Draws a horizontal line of [size] px below each item of a vertical list, inset by
 * [marginLeft]/[marginRight]. No line follows the last item unless [showLastDivider];
 * [hideFilter] returning true for a position hides that item's line.
 */
class HorizontalDividerItemDecoration private constructor(
    private val size: Int,
    color: Int,
    private val marginLeft: Int,
    private val marginRight: Int,
    private val showLastDivider: Boolean,
    private val hideFilter: ((Int, RecyclerView) -> Boolean)?,
) : RecyclerView.ItemDecoration(), AdapterMarker {

    private val paint = Paint().apply { this.color = color }

    private fun hasDivider(position: Int, parent: RecyclerView): Boolean {
        if (position == RecyclerView.NO_POSITION) return false
        val count = parent.adapter?.itemCount ?: 0
        if (!showLastDivider && position >= count - 1) return false
        return hideFilter?.invoke(position, parent) != true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, 0, 0, if (hasDivider(position, parent)) size else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + marginLeft
        val right = parent.width - parent.paddingRight - marginRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent.getChildAdapterPosition(child), parent)) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin +
                child.translationY.toInt()
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + size).toFloat(), paint)
        }
    }

    /**
     * Defaults: a 1 px transparent line with no margins, none after the last item.
     */
    open class Builder(private val context: Context) {
        private var size = 1
        private var color = 0
        private var marginLeft = 0
        private var marginRight = 0
        private var showLastDivider = false
        private var hideFilter: ((Int, RecyclerView) -> Boolean)? = null

        /** Line height in px. */
        fun size(size: Int) = apply { this.size = size }
        fun thickness(thickness: Int) = size(thickness)
        fun setHeight(height: Int) = size(height)

        /** Line color as a color value. */
        fun color(color: Int) = apply { this.color = color }

        /** Line color from a color resource. */
        fun setColor(colorRes: Int) = color(ContextCompat.getColor(context, colorRes))

        fun margin(margin: Int) = margin(margin, margin)
        fun margin(left: Int, right: Int) = apply {
            marginLeft = left
            marginRight = right
        }
        fun margins(left: Int, right: Int) = margin(left, right)
        fun marginStart(start: Int) = apply { marginLeft = start }

        /** Positions for which the filter returns true get no line. */
        fun positionFilter(filter: (Int, RecyclerView) -> Boolean) = apply { hideFilter = filter }

        fun lastDivider() = apply { showLastDivider = true }

        fun build() = HorizontalDividerItemDecoration(size, color, marginLeft, marginRight, showLastDivider, hideFilter)
    }

    /** The builder the Java screens use. */
    class a_2(context: Context) : Builder(context)
}
