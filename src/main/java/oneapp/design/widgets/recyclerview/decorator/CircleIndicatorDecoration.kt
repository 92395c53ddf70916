/*
 * Draws page-indicator dots over a RecyclerView that uses a LinearLayoutManager. There is one
 * inactive dot per adapter item, plus one active dot that follows the first visible item and
 * slides toward the next slot as that item scrolls away. Sizes and colors come from the companion
 * defaults or from Builder, which scales dp values by the system display density. On each
 * onDrawOver the list axis is resolved if still unset, and a start offset is derived from the
 * parent's size. The scroll progress is then eased by the interpolator, and the shared paint is
 * recolored for the inactive dots and then the active one.
 */
package oneapp.design.widgets.recyclerview.decorator

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.result.AdapterMarker

class CircleIndicatorDecoration : RecyclerView.ItemDecoration, AdapterMarker {
    /**
     * Shared by both draw helpers, and each sets its color before drawing. The call order in
     * onDrawOver therefore decides which color ends up on top.
     */
    private val paint: Paint = Paint()
    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()
    private val matrix: Matrix = Matrix()
    private var colorActive: Int = DEFAULT_COLOR_ACTIVE
    private var colorInactive: Int = DEFAULT_COLOR_INACTIVE
    /**
     * Cross-axis inset: the dots sit at height minus half of it when horizontal, and at width
     * minus all of it when vertical.
     */
    private var indicatorWidth: Float = DEFAULT_INDICATOR_WIDTH
    private var indicatorLength: Float = DEFAULT_INDICATOR_LENGTH
    /**
     * Already holds length plus gap, and the draw code adds the length once more per step. At
     * density 2 the default is 8 + 16 = 24 px, so neighbouring dot centres lie 8 + 24 = 32 px
     * apart.
     */
    private var indicatorPadding: Float = DEFAULT_INDICATOR_LENGTH + DEFAULT_INDICATOR_PADDING
    /**
     * -1 marks the axis as unresolved. onDrawOver replaces it with the LinearLayoutManager's
     * orientation on the first draw and keeps that value afterwards.
     */
    private var orientation: Int = -1

    constructor() {
        initPaint()
    }

    constructor(
        colorActive: Int,
        colorInactive: Int,
        indicatorWidth: Float,
        indicatorLength: Float,
        indicatorPadding: Float,
        orientation: Int,
    ) {
        this.colorActive = colorActive
        this.colorInactive = colorInactive
        this.indicatorWidth = indicatorWidth
        this.indicatorLength = indicatorLength
        this.indicatorPadding = indicatorPadding
        this.orientation = orientation
        initPaint()
    }

    private fun initPaint() {
        // With FILL_AND_STROKE the stroke is centred on the outline, so a dot's drawn radius is
        // indicatorLength / 2 plus half the stroke: 4 + 4 = 8 px at density 2.
        paint.strokeWidth = DEFAULT_STROKE_WIDTH
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
    }

    /**
     * Places the active dot at the slot of highlightPosition, pushed toward the next slot by
     * progress times one step. With start 504, position 0 and progress 0.146 at density 2, the
     * centre lands at 504 + 32 * 0.146 ≈ 508.7.
     */
    private fun drawActiveIndicator(
        c: Canvas,
        indicatorX: Float,
        indicatorY: Float,
        highlightPosition: Int,
        progress: Float,
    ) {
        paint.color = colorActive
        val itemWidth: Float = indicatorLength + indicatorPadding
        val startPos: Float = if (orientation == RecyclerView.VERTICAL) {
            indicatorY
        } else {
            indicatorX
        }
        if (progress == 0f) {
            val highlightStart: Float = startPos + itemWidth * highlightPosition
            if (orientation == RecyclerView.VERTICAL) {
                c.drawCircle(
                    indicatorX,
                    highlightStart,
                    indicatorLength / 2,
                    paint
                )
            } else {
                c.drawCircle(
                    highlightStart,
                    indicatorY,
                    indicatorLength / 2,
                    paint
                )
            }
        } else {
            val highlightStart: Float = startPos + itemWidth * highlightPosition
            val progressWidth: Float = indicatorLength * progress + indicatorPadding * progress
            if (orientation == RecyclerView.VERTICAL) {
                c.drawCircle(
                    indicatorX,
                    highlightStart + progressWidth,
                    indicatorLength / 2,
                    paint
                )
            } else {
                c.drawCircle(
                    highlightStart + progressWidth,
                    indicatorY,
                    indicatorLength / 2,
                    paint
                )
            }
        }
    }

    /**
     * Draws itemCount dots from (indicatorX, indicatorY), advancing one step along y when vertical
     * and along x otherwise. A zero count draws nothing.
     */
    private fun drawInactiveIndicators(
        c: Canvas,
        indicatorX: Float,
        indicatorY: Float,
        itemCount: Int,
    ) {
        paint.color = colorInactive
        var x: Float = indicatorX
        var y: Float = indicatorY
        val itemWidth: Float = indicatorLength + indicatorPadding
        for (i: Int in 0..<itemCount) {
            c.drawCircle(x, y, indicatorLength / 2, paint)
            if (orientation == RecyclerView.VERTICAL) {
                y += itemWidth
            } else {
                x += itemWidth
            }
        }
    }

    private fun isRtl(parent: RecyclerView): Boolean {
        return parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // super clears outRect to zero, then every item gets a bottom inset of indicatorLength in
        // px, which is 8 at density 2.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = indicatorLength.toInt()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (isRtl(parent)) {
            matrix.reset()
            // In RTL the list is mirrored around its centre, so the dots run right to left. Every
            // exit path must restore it, including the early return.
            matrix.preScale(-1f, 1f, parent.width / 2f, parent.height / 2f)
            c.save()
            c.concat(matrix)
        }
        super.onDrawOver(c, parent, state)
        // Only a -1 orientation is resolved here, so a value passed through Builder is kept even
        // when it differs from the layout manager.
        if ((orientation == -1) && parent.layoutManager is LinearLayoutManager) {
            orientation = (parent.layoutManager as LinearLayoutManager).orientation
        }
        // Requires an attached adapter; the !! throws otherwise.
        val itemCount: Int = parent.adapter!!.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalLength: Float =
            (indicatorLength * itemCount) + (maxOf(0, itemCount - 1) * indicatorPadding)
        // With 3 items at density 2, totalLength is 8 * 3 + 2 * 24 = 72. On a 1080 px wide
        // horizontal list the first dot centre is then at (1080 - 72) / 2 = 504, and the 32 px
        // step puts the others at 536 and 568.
        val paddingBetweenItems: Float = if (orientation == RecyclerView.VERTICAL) {
            (parent.height - totalLength) / 2f
        } else {
            (parent.width - totalLength) / 2f
        }
        // With indicatorWidth 8 * 2.75 * 2 = 44 px at density 2, a horizontal list draws its dots
        // 22 px above its bottom edge.
        val indicatorPosY: Float = if (orientation == RecyclerView.VERTICAL) {
            parent.width - indicatorWidth
        } else {
            parent.height - indicatorWidth / 2f
        }

        // find active page (which should be highlighted)
        val layoutManager: LinearLayoutManager = parent.layoutManager as LinearLayoutManager
        // The first item that is even partly visible counts as the active page. Once it scrolls
        // fully out, the next position takes over and progress restarts near 0.
        val activePosition: Int = layoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            if (isRtl(parent)) {
                c.restore()
            }
            return
        }

        // find offset of active page (if the user is scrolling)
        val activeChild: View? = layoutManager.findViewByPosition(activePosition)
        // The offset is read along the list axis, from the child's top and height or its left and
        // width. As the child scrolls away, that edge runs from 0 to minus its size.
        val left: Int? = if (orientation == RecyclerView.VERTICAL) activeChild?.top else activeChild?.left
        val width: Int? = if (orientation == RecyclerView.VERTICAL) activeChild?.height else activeChild?.width

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress: Float =
            interpolator.getInterpolation((left?.times(-1) ?: 0).toFloat() / width!!.toFloat())
        // For progress, a child at left -270 with width 1080 gives 0.25, which the
        // accelerate-decelerate curve turns into about 0.146. The first coordinate argument is
        // always x, so vertical lists pass the cross-axis inset first. Inactive dots are drawn
        // before the active one so that the active dot covers its slot.
        drawInactiveIndicators(
            c,
            if (orientation == RecyclerView.VERTICAL) indicatorPosY else paddingBetweenItems,
            if (orientation == RecyclerView.VERTICAL) paddingBetweenItems else indicatorPosY,
            itemCount
        )
        drawActiveIndicator(
            c,
            if (orientation == RecyclerView.VERTICAL) indicatorPosY else paddingBetweenItems,
            if (orientation == RecyclerView.VERTICAL) paddingBetweenItems else indicatorPosY,
            activePosition,
            progress
        )
        if (isRtl(parent)) {
            c.restore()
        }
    }

    /**
     * Collects settings and hands them to the full constructor. Sizes are multiplied by the system
     * density when set, while colors and orientation are stored as given.
     */
    class Builder {
        private var colorActive: Int = DEFAULT_COLOR_ACTIVE
        private var colorInactive: Int = DEFAULT_COLOR_INACTIVE
        private var indicatorWidth: Float = DEFAULT_INDICATOR_WIDTH
        private var indicatorLength: Float = DEFAULT_INDICATOR_LENGTH
        private var orientation: Int = -1
        private var indicatorPadding: Float = DEFAULT_INDICATOR_LENGTH + DEFAULT_INDICATOR_PADDING

        fun setColorActive(colorActive: Int): Builder {
            this.colorActive = colorActive
            return this
        }

        fun setColorInactive(colorInactive: Int): Builder {
            this.colorInactive = colorInactive
            return this
        }

        fun setIndicatorLength(indicatorLength: Float): Builder {
            this.indicatorLength = indicatorLength * density
            return this
        }

        /**
         * Adds the current indicatorLength, so call setIndicatorLength first. A length set
         * afterwards is not reflected here, and the padding keeps the earlier length.
         */
        fun setIndicatorPadding(indicatorPadding: Float): Builder {
            this.indicatorPadding = indicatorPadding * density + indicatorLength
            return this
        }

        fun setIndicatorWidth(indicatorWidth: Float): Builder {
            this.indicatorWidth = indicatorWidth * density
            return this
        }

        fun setOrientation(orientation: Int): Builder {
            this.orientation = orientation
            return this
        }

        fun build(): CircleIndicatorDecoration {
            return CircleIndicatorDecoration(
                colorActive, colorInactive,
                indicatorWidth, indicatorLength, indicatorPadding, orientation
            )
        }
    }

    companion object {
        private const val DEFAULT_SIZE: Int = 8
        /**
         * Taken from Resources.getSystem(), so every default and Builder size follows the device's
         * default display density rather than the view's own context.
         */
        private val density = Resources.getSystem().displayMetrics.density
        private val DEFAULT_COLOR_ACTIVE = Color.parseColor("#262626")
        private val DEFAULT_COLOR_INACTIVE = Color.parseColor("#DEDEDE")
        private val DEFAULT_INDICATOR_WIDTH = DEFAULT_SIZE * 2.75f * density
        private val DEFAULT_STROKE_WIDTH = 4 * 1f /* px */ * density
        private val DEFAULT_INDICATOR_LENGTH = 4 * 1f /* px */ * density
        private val DEFAULT_INDICATOR_PADDING = DEFAULT_SIZE * density
    }
}
