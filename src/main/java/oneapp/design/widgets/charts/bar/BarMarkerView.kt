/*
 * Marker popup for a bar chart that must be an OABarChartComponent. refreshContent stores the
 * highlight and entry, writes the formatted x and y labels, swaps them for right-to-left layouts,
 * tints the container and hides empty labels. getOffset reads that stored state to place the
 * marker beside the bar: to its left past the middle item, and to its right otherwise. The
 * vertical helpers keep the marker from running below the zero line, while drawMarker can instead
 * pin it near the bottom of the content area.
 */
package oneapp.design.widgets.charts.bar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred
import com.github.mikephil.charting.components.MarkerView
import chart.bar.model.BarLabelConfig
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.highlight.Highlight
import app.res.ViewIds
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import app.resources2.DimenResources
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.tintBackground
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNotBlank
import kotlin.math.abs
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class BarMarkerView(
    private val labelConfigs: List<BarLabelConfig?>,
    context: Context,
    layoutResource: Int,
    private val viewPortHandler:
    ViewPortHandler,
    private val yAxis: YAxis,
) : MarkerView(context, layoutResource) {

    /**
     * Per data set colors that take precedence over the chart data's colors in updateTintColor;
     * when left empty, only the chart colors are used.
     */
    var adjustedColors: List<Int> = emptyList()
    /**
     * Both are set by refreshContent and read by the offset helpers, so getOffset relies on
     * refreshContent having run first; with no highlight it returns a zero offset.
     */
    private var highlight: Highlight? = null
    private var entry: Entry? = null

    /**
     * Extra x shift added to getOffset's base, built from the drawX of every chart highlight. With
     * column 30, padding 4 and highlights at 100 and 140, a right-half marker moves -74 unless its
     * highlight is the leftmost (-34), and a left-half marker moves 74 unless its highlight is the
     * rightmost (34).
     */
    private fun computeHorizontalOffset(selectedIndex: Int): Float {
        val padding = context.resources.getDimension(DimenResources.oa_small_margin_half)
        val highlightedDataList = chartView.highlighted
        val highlightedData = highlightedDataList.map { it.drawX }.toFloatArray()
        val minVal = highlightedData.minOrNull()
        val maxVal = highlightedData.maxOrNull()
        val maxHighlight = highlightedDataList.firstOrNull { it.drawX == maxVal }
        val minHighlight = highlightedDataList.firstOrNull { it.drawX == minVal }

        val maxDiff = maxVal?.let { abs(it - (minVal ?: 0f)) } ?: 0f
        val columnWidth = getColumnWidth()
        // Integer division: with 7 entries midIndex is 3, so indices 4 to 6 open to the left;
        // getOffset uses the same split.
        val midIndex = getItemsCount() / 2

        return when {
            selectedIndex > midIndex -> {
                (if (isSingleStack()) {
                    -columnWidth
                } else if (highlight != minHighlight) {
                    -(maxDiff + columnWidth)
                } else {
                    -columnWidth
                }) - padding
            }

            else -> {
                val xValueAfterMoving: Float = if (isSingleStack()) {
                    columnWidth
                } else if (highlight != maxHighlight) {
                    columnWidth + maxDiff
                } else {
                    columnWidth
                }
                padding + xValueAfterMoving
            }
        }
    }

    /**
     * Extra y shift from the drawY of every highlight: with several data sets it is height plus
     * padding minus the drawY spread, except for the highlight with the smallest drawY, which gets
     * 0.
     */
    private fun computeVerticalOffset(): Float {
        val padding = context.resources.getDimension(DimenResources.oa_small_margin_half)
        val highlightedDataList = chartView.highlighted
        val highlightedData = highlightedDataList.map { it.drawY }.toFloatArray()
        val minVal = highlightedData.minOrNull()
        val maxVal = highlightedData.maxOrNull()
        val minHighlight = highlightedDataList.firstOrNull { it.drawY == minVal }
        val maxHighlight = highlightedDataList.firstOrNull { it.drawY == maxVal }

        val maxDiff = minVal?.let { abs(it - (maxVal ?: 0f)) } ?: 0f
        val shiftedY = if (isSingleStack()) 0f else height + padding - maxDiff

        val yAxisOffsetAfterMoving = when (highlight) {
            minHighlight -> 0f
            else -> shiftedY
        }

        // When the shifted marker's bottom would pass getPixelDelta, it is pulled up to end there
        // instead.
        val finalYToDraw = maxHighlight?.drawY.safeY() + shiftedY

        return when {
            finalYToDraw + height > getPixelDelta() -> {
                // With one data set, height 50, drawY 300 and getPixelDelta 320, 350 exceeds 320,
                // difference is 20 and the offset is -30, so the marker ends at 320.
                val difference = getPixelDelta() - (maxHighlight?.drawY ?: 0f)
                val newYAfterMoving = -(height - difference)
                if (highlight != maxHighlight) {
                    (maxHighlight?.drawY ?: 0f) - (highlight?.drawY ?: 0f) + newYAfterMoving - (height + padding)
                } else {
                    newYAfterMoving
                }
            }
            else -> {
                yAxisOffsetAfterMoving
            }
        }
    }

    /**
     * Adds the pixel height of the current entry's bar (left-axis pixel y at 0 minus at entry.y)
     * to the highlight's drawY; for a bar above zero this gives the screen y of the zero line.
     */
    private fun getPixelDelta(): Float {
        val chart = getSBarChartComponent()
        val yDistanceToTopOfMarker =
            chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0f, 0f).y.toFloat() -
                chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0f, entry?.y ?: 0f).y.toFloat()
        return yDistanceToTopOfMarker + highlight?.drawY.safeY()
    }

    private fun updateTintColor() {
        // The data set index picks the color, falling back to 0 when there is no highlight.
        val index = highlight?.dataSetIndex ?: 0
        val colors = chartView.data.colors
        val tintColor = getDataSetColor(colors, adjustedColors, index)
        setBackgroundTint(tintColor)
    }

    /**
     * Converts the bar width from x units to pixels as the gap between two transformed points; for
     * example, width 0.5 at 60 px per unit gives 30.
     */
    private fun getColumnWidth(): Float {
        val chart = getSBarChartComponent()
        val zero = chart.getTransformer(YAxis.AxisDependency.LEFT)
        val x1 = zero.getPixelForValues(0f, 0f).x.toFloat()
        val x2 = zero.getPixelForValues(chart.barData.barWidth, 0f).x.toFloat()
        return x2 - x1
    }
    private fun getContainer() = findViewById<LinearLayoutCompat>(ViewIds.S_Marker_Container)
    private fun getFirstData() = findViewById<OATextView>(ViewIds.S_First_Data)
    /**
     * Counts only the first data set's entries; returns 0 when the data isn't BarData or has no
     * sets.
     */
    private fun getItemsCount(): Int {
        val data = getSBarChartComponent().data as? BarData
        val dataSet = data?.dataSets
        val barDataSet = dataSet?.firstOrNull() as? BarDataSet
        return barDataSet?.entryCount ?: 0
    }

    private fun getSBarChartComponent() = (chartView as OABarChartComponent)
    private fun getSecondData() = findViewById<OATextView>(ViewIds.S_Second_Data)
    private fun getSeparator() = findViewById<View>(ViewIds.S_Data_Separator)

    private fun Float?.safeY(): Float {
        return this ?: 0f
    }

    /**
     * list2 (adjustedColors) is tried before list1 (chart colors); 0 means no color exists at that
     * index.
     */
    private fun getDataSetColor(list1: IntArray, list2: List<Int>, index: Int): Int {
        return when {
            isValidColorIndex(list2, index) -> list2[index]
            isValidColorIndex(list1.toList(), index) -> list1[index]
            else -> 0
        }
    }

    private fun isValidColorIndex(list: List<Int>?, index: Int) = list?.isNotEmpty() == true && list.size > index
    private fun isSingleStack(): Boolean {
        val data = getSBarChartComponent().data as? BarData
        return data?.let { it.dataSetCount == 1 } ?: false
    }

    /**
     * The separator shows only when both labels have text, and each label is hidden when empty;
     * this reads the texts, so it must run after they are set.
     */
    private fun updateLabelVisibility() {
        getSeparator().visibility = getFirstData().text.isNotEmpty().takeIf { it }?.let {
            getSecondData().text.isNotEmpty().takeIf { it }?.let { VISIBLE } ?: GONE
        } ?: GONE
        getFirstData().visibility = getFirstData().text.isEmpty().takeIf { it }?.let { GONE } ?: VISIBLE
        getSecondData().visibility = getSecondData().text.isNotEmpty().takeIf { it }?.let { VISIBLE } ?: GONE
    }

    private fun setBackgroundTint(color: Int) {
        // A 0 color means none was found, so the previous tint stays in place.
        if (color != 0) {
            getContainer().tintBackground(color)
        }
    }

    override fun drawMarker(canvas: Canvas, posX: Float, posY: Float) {
        // Unless the first config sets fixedMarkerPosition to false, the marker ignores posX and
        // posY and draws at x 0, 40 dp above the content bottom.
        if (labelConfigs.isNotEmpty() && labelConfigs.first()?.fixedMarkerPosition != false) {
            val save = canvas.save()
            val labelPaint = Paint()

            labelPaint.typeface = yAxis?.typeface
            labelPaint.textSize = yAxis?.textSize ?: 0f
            labelPaint.textAlign = Paint.Align.LEFT
            canvas.translate(0f, viewPortHandler.contentBottom() - Utils.convertDpToPixel(40f))

            draw(canvas)
            // Restoring the saved count keeps the translation from affecting later chart drawing.
            canvas.restoreToCount(save)
        } else {
            super.drawMarker(canvas, posX, posY)
        }
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        entry = e
        this.highlight = highlight

        getFirstData().text = highlight?.x?.toString() ?: String.empty()
        getSecondData().text = e?.y?.toString() ?: String.empty()

        if (labelConfigs.isNotEmpty()) {
            val size = labelConfigs.size
            val index = highlight?.dataSetIndex ?: 0
            // The config is picked by data set index, falling back to the first when the index is
            // past the list.
            val prevConfig = if (size > index) {
                labelConfigs[index]
            } else {
                labelConfigs.first()
            }
            if (highlight != null) {
                // Formatters are tried in order: extraXLabelFormatter, then labelFormatter, then
                // plain toString.
                getFirstData().text = prevConfig?.extraXLabelFormatter?.invoke(highlight.x)
                    ?: prevConfig?.labelFormatter?.formatXValue(highlight.x)
                    ?: highlight.x.toString()
            }
            if (e != null) {
                val value = e.y
                // y is scaled by markerDataMultiplier before formatting (0.25 with 100 gives 25),
                // but the toString fallback shows the unscaled value.
                getSecondData().text = prevConfig?.extraYLabelFormatter?.invoke(value * (prevConfig.markerDataMultiplier))
                    ?: prevConfig?.labelFormatter?.formatYValue(value * (prevConfig.markerDataMultiplier))
                    ?: value.toString()
            }
        }

        // Labels swap only when both are non-blank, so a lone label keeps its position.
        if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL &&
            getSecondData().text.isNotBlank() &&
            getFirstData().text.isNotBlank()
        ) {
            val tmp = getFirstData().text
            getFirstData().text = getSecondData().text
            getSecondData().text = tmp
        }

        updateTintColor()
        updateLabelVisibility()
        // The parent call comes last so that the width and height used by getOffset match the new
        // text.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        val selectedHighlight = highlight ?: return MPPointF.getInstance(0f, 0f)

        // The rounded x serves as the item index; x 5 of 7 items is past 3, so the marker first
        // shifts left by its own width.
        val selectedIndex = selectedHighlight.x.roundToInt()
        var horizontalOffset = if (selectedIndex > getItemsCount() / 2) {
            -width.toFloat()
        } else {
            0f
        }

        horizontalOffset += computeHorizontalOffset(selectedIndex)

        var verticalOffset = 0f
        verticalOffset += computeVerticalOffset()

        return MPPointF.getInstance(horizontalOffset, verticalOffset)
    }
}
