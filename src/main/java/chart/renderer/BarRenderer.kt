package chart.renderer

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.model.GradientColor
import com.github.mikephil.charting.renderer.BarChartRenderer

import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import drawing.RoundRectDrawer

import kotlin.math.ceil
import kotlin.math.min

/**
 * A custom bar renderer built on MPAndroidChart's bar renderer.
 *
 * This class adds support for:
 * - Drawing bars, shadows and highlights with rounded corners.
 * - Drawing a shadow behind the bars.
 * - Optionally highlighting every bar of the dataset except the tapped one.
 * - Applying a gradient shader to the bars.
 *
 * @param chart The chart instance this renderer is attached to.
 * @param animator The chart animator for handling animations.
 * @param viewPortHandler The viewport handler for managing the chart's viewable area.
 */
class BarRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    // Corner radius handed to the round rect drawer for bars, shadows and highlights.
    private var barRadius: Float? = null

    /**
     * When `true`, every other bar of the dataset is highlighted when a single bar is tapped.
     */
    var highlightAll = false

    // Utility to draw rounded rectangles with a custom border radius.
    private val roundRectDrawer = RoundRectDrawer()

    /**
     * Creates a vertical [LinearGradient] shader for a given rectangle and color configuration.
     *
     * The gradient spans the full height of the bar, from its bottom to its top edge.
     *
     * @param rectF The rectangle defining the bounds of the bar, used to calculate the gradient's start and end points.
     * @param gradientColor The gradient color object containing the two colors of the gradient.
     * @return A configured [LinearGradient] shader ready to be applied to a [android.graphics.Paint].
     */
    private fun createGradientShader(rectF: RectF, gradientColor: GradientColor): LinearGradient {
        // Both x coordinates are rect.left, so the colour changes only vertically. MIRROR tiling
        // reflects the two colours beyond the bar's height instead of clamping them.
        return LinearGradient(
            rectF.left,    // x0: The x-coordinate where the gradient starts.
            rectF.bottom,  // y0: The y-coordinate for the first color (bottom of the bar).
            rectF.left,    // x1: The x-coordinate where the gradient ends.
            rectF.top,     // y1: The y-coordinate for the second color (top of the bar).
            gradientColor.startColor, // The color at the bottom of the bar.
            gradientColor.endColor, // The color at the top of the bar.
            Shader.TileMode.MIRROR
        )
    }

    /**
     * Draws a pre-computed buffer of bars onto the canvas.
     *
     * This method iterates through the buffer, constructs each bar's rectangle, applies
     * the appropriate color (solid, custom, or gradient), and draws it with the specified rounded corners.
     * It also handles drawing the optional border for the bars.
     *
     * @param cv The canvas to draw on.
     * @param buffer The buffer containing the vertex coordinates for all bars in the dataset.
     * @param dataSet The data set to render.
     */
    private fun drawBarBuffer(cv: Canvas, buffer: BarBuffer, dataSet: BarDataSet) {
        // Determine if a single color or multiple colors are used for the bars.
        val isSingleColor = dataSet.colors.size == 1
        // With one colour the paint colour is set once here and reused for every bar. Otherwise it
        // is replaced for each bar inside the loop.
        if (isSingleColor) {
            mRenderPaint.color = dataSet.color
        }
        // Check if a border should be drawn for the bars.
        val isBorder = dataSet.barBorderWidth > 0f

        // j walks the flat buffer four floats at a time, so bar n starts at index 4n. For example,
        // j = 8 is the third bar and takes colour index 8 / 4 = 2.
        var j = 0
        while (j < buffer.size()) {
            val rect = bufferToRect(buffer, j)
            // Skip bars whose right edge is outside the bounds.
            if (!mViewPortHandler.isInBoundsLeft(rect.right)) {
                j += 4
                continue
            }
            // Stop at the first bar whose left edge is outside the bounds.
            if (!mViewPortHandler.isInBoundsRight(rect.left)) {
                // Breaking rather than skipping relies on the buffer holding bars left to right.
                // Once one bar starts past the bounds, no later bar can be visible.
                break
            }
            // Set the paint color for this specific bar if it's not a single-color dataset.
            if (!isSingleColor) {
                mRenderPaint.color = dataSet.getColor(j / 4) // color index from buffer index
            }
            // Check if a gradient should be applied.
            if (dataSet.gradientColor != null) {
                val gradient = dataSet.gradientColor
                // The shader stays on the paint after this bar, because nothing in this method
                // sets it back to null.
                mRenderPaint.shader = createGradientShader(rect,gradient!!)
            }
            if (dataSet.gradientColors != null) {
                val gradients = dataSet.gradientColors
                mRenderPaint.shader = createGradientShader(rect, gradients!![(j / 4) % gradients.size])
            }
            // Draw the main bar rectangle with the calculated radius.
            roundRectDrawer.drawRoundRectWithDefaultRadius(cv, rect, mRenderPaint, barRadius)
            // Draw the border on top of the bar if enabled.
            if (isBorder) {
                // Drawn after the fill with the same radius, so the border is painted over the
                // bar's edge.
                roundRectDrawer.drawRoundRectWithDefaultRadius(cv, rect, mBarBorderPaint, barRadius)
            }
            j += 4 // 4 coordinates per bar (left, top, right, bottom)
        }
    }

    /**
     * Draws a highlight rectangle over one bar, using a specific paint style.
     *
     * @param cv The canvas to draw on.
     * @param set The data set being highlighted.
     * @param high The highlight object containing info about the tapped value.
     * @param barData The entire bar data object for the chart.
     * @param e The [BarEntry] to highlight.
     * @param hightlightColor The color to use for the highlight rectangle.
     * @param hightlightAlpha The opacity (alpha) of the highlight rectangle.
     */
    private fun drawHighlightBar(
        cv: Canvas,
        set: BarDataSet,
        high: Highlight,
        barData: BarData,
        e: BarEntry,
        hightlightColor: Int,
        hightlightAlpha: Int
    ) {
        // Ensure highlighting is only applied to visible bars.
        if (!isInBoundsX(e, set)) return

        val trans = mChart.getTransformer(set.axisDependency)

        // Set up the highlight paint for all cases
        mHighlightPaint.color = hightlightColor
        // Alpha must come after color, because Paint.setColor also replaces alpha with the
        // colour's own alpha channel. The reverse order would lose hightlightAlpha.
        mHighlightPaint.alpha = hightlightAlpha

        val posY: Float
        val negY: Float
        when {
            // Stacked entry: without mChart.isHighlightFullBarEnabled this path fails with a NullPointerException.
            high.stackIndex >= 0 && e.isStacked -> {
                if (!mChart.isHighlightFullBarEnabled) {
                    @Suppress("UNUSED_VARIABLE")
                    val range = e.yVals[high.stackIndex]
                    throw NullPointerException()
                }

                posY = e.positiveSum
                negY = -e.negativeSum
            }

            // Plain entry: use its y value.
            else -> {
                posY = e.y
                negY = 0f
            }
        }
        prepareBarHighlight(
            e.x, posY, negY, barData.barWidth / 2f,
            trans
        )

        // Set the rectangle's coordinates on the part that was tapped.
        setHighlightDrawPos(high, mBarRect)

        // Draw the highlight rectangle
        roundRectDrawer.drawRoundRectWithDefaultRadius(cv, mBarRect, mHighlightPaint, barRadius)
    }

    /**
     * Draws a shadow behind the bars in the dataset.
     *
     * The shadow is drawn as a rounded rectangle behind each bar using the shadow paint.
     *
     * @param cv The canvas to draw on.
     * @param dataSet The data set for which to draw shadows.
     * @param trans The transformer for the corresponding axis dependency.
     * @param phaseX The animation phase for the x-axis, controlling the reveal of bars.
     */
    private fun drawShadows(
        cv: Canvas,
        dataSet: BarDataSet,
        trans: Transformer,
        phaseX: Float,
    ) {
        // Half the bar width in x-value units, before transformation. With barWidth = 0.8, a shadow
        // spans x - 0.4 to x + 0.4.
        val barWidthHalf = mChart.barData.barWidth / 2f
        // One RectF is reused for every shadow. Its top and bottom are only assigned after the x
        // bounds pass the visibility checks.
        val rect = RectF()

        // Set the color for all shadows
        mShadowPaint.color = dataSet.barShadowColor

        // `toShow` is the number of bars to render, accounting for the animation phase.
        val toShow = min(
            ceil((dataSet.entryCount * phaseX).toDouble()).toInt(),
            dataSet.entryCount
        )

        // Loop through each entry and draw its shadow.
        for (i in 0..<toShow) {
            // ceil keeps the shadow of a partly revealed bar. For example, 10 entries at phaseX
            // 0.35 give ceil(3.5) = 4 shadows.
            val e = dataSet.getEntryForIndex(i)
            val x = e.x

            rect.left = x - barWidthHalf
            rect.right = x + barWidthHalf

            // Converts the x bounds to pixels so they can be compared with the viewport. Top and
            // bottom are then set directly in pixels, overwriting whatever the transformer left
            // there.
            trans.rectValueToPixel(rect)

            // Skip bars whose right edge is outside the bounds.
            if (!mViewPortHandler.isInBoundsLeft(rect.right)) {
                continue
            }
            // Stop at the first bar whose left edge is outside the bounds.
            if (!mViewPortHandler.isInBoundsRight(rect.left)) {
                break
            }

            // Set the shadow to span the full available height of the chart content area.
            rect.top = mViewPortHandler.contentTop()
            rect.bottom = mViewPortHandler.contentBottom()

            roundRectDrawer.drawRoundRectWithDefaultRadius(cv, rect, mShadowPaint, barRadius)
        }
    }

    /**
     * A utility function to convert a segment of the bar buffer array into a [RectF] object.
     *
     * @param buffer The bar buffer containing all coordinates.
     * @param index The starting index in the buffer array for a single bar (e.g., 4, 8, 12...).
     * @return A [RectF] representing the bounds of the bar.
     */
    private fun bufferToRect(buffer: BarBuffer, index: Int): RectF {
        // Reads index to index + 3, so index must be a multiple of 4 with index + 3 inside
        // buffer.buffer.
        return RectF(
            buffer.buffer[index],
            buffer.buffer[index + 1],
            buffer.buffer[index + 2],
            buffer.buffer[index + 3]
        )
    }


    /**
     * Custom implementation to draw the highlighted (tapped) values. Replaces the parent's version.
     */
    override fun drawHighlighted(cv: Canvas, indices: Array<Highlight>) {
        val barData = mChart.getBarData()

        for (high in indices) {
            val set = barData.getDataSetByIndex(high.dataSetIndex)

            if (set == null || !set.isHighlightEnabled) {
                continue
            }

            val e = set.getEntryForXValue(high.x, high.y)
            if (!highlightAll) {
                drawHighlightBar(
                    cv, set, high, barData, e, set.highLightColor,
                    set.highLightAlpha
                )
            } else {
                // Highlight every other bar in the set, then draw the tapped bar fully transparent
                var i = 0
                val len = set.getEntryCount()
                while (i < len) {
                    val entryInset = set.getEntryForIndex(i)
                    // entry is not clicked bar
                    if (entryInset != e) {
                        drawHighlightBar(
                            cv, set, high, barData, entryInset,
                            set.highLightColor, set.highLightAlpha
                        )
                    }
                    i++
                }
                // The tapped bar is drawn last with alpha 0. It gets no tint while every other bar
                // of the set is tinted.
                drawHighlightBar(
                    cv, set, high, barData, e, set.highLightColor,
                    0
                )
            }
        }
    }

    /**
     * Draws one data set: the optional shadows first, then the bars.
     */
    override fun drawDataSet(cv: Canvas, set: BarDataSet, index: Int) {
        val trans = mChart.getTransformer(set.axisDependency)
        mBarBorderPaint.color = set.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(set.barBorderWidth)

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        // Draw shadow right under
        if (mChart.isDrawBarShadowEnabled) {
            drawShadows(cv, set, trans, phaseX)
        }

        // Draw bar on top of shadow
        // Initialize the buffer
        val buffer = mBarBuffers[index]
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(set.axisDependency))
        buffer.setBarWidth(mChart.getBarData().barWidth)
        buffer.feed(set)

        // Converts the buffer's values in place. drawBarBuffer then compares them with the
        // viewport bounds, which are in pixels.
        trans.pointValuesToPixel(buffer.buffer)

        drawBarBuffer(cv, buffer, set)
    }

    /**
     * barRadius starts as null, so every rounded rect receives a null radius until this is called.
     */
    fun setBarRadius(radius: Float) {
        barRadius = radius
    }
}
