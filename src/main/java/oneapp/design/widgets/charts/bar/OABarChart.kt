/*
 * A custom view that inflates a layout holding an OABarChartComponent, sets the chart up from
 * styled attributes, and turns lists of BarDataSeries into bar chart data. Setup runs in a fixed
 * order. applyTypedArray first binds the chart, axes, legend and description. It then creates the
 * BarRenderer, and only after that runs the attribute readers. Assigning chartData rebuilds the
 * data sets, axis ranges, bar grouping and selection listener, then calls updateRenderers.
 * updateRenderers uses labelConfig or dualLabelConfig to choose the axis renderers, the bottom
 * offset and the marker. barWidth, barSpace and setCount together decide groupSpace. While the
 * view is attached, a touch anywhere outside it clears the highlighted bars.
 */
package oneapp.design.widgets.charts.bar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import app.resources2.DimenResources
import chart.bar.model.BarDataSeries
import chart.bar.model.BarLabelConfig
import chart.bar.model.BarLimitLine
import chart.renderer.BarRenderer
import chart.renderer.XAxisLimitLineRenderer
import chart.renderer.YAxisLabelBoxRenderer
import chart.renderer.YAxisLimitLineRenderer
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import formatter.AxisFormatter
import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.charts.bar.data.enums.OABarChartAxis
import oneapp.design.widgets.extensions.highColor
import oneapp.design.widgets.extensions.ultralowColor
import oneapp.utils.extensions.findBaseActivity
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getColorCompat
import oneapp.utils.extensions.getColorOrDefault
import oneapp.utils.extensions.getDimen
import oneapp.utils.extensions.getDimensionOrDefault
import oneapp.utils.extensions.getFloatOrDefault
import oneapp.utils.extensions.getFloatOrNull
import oneapp.utils.extensions.getIntOrDefault
import oneapp.utils.extensions.getResourceIdOrDefault
import oneapp.utils.extensions.getStringOrNull
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logMessage
import kotlin.math.roundToInt

/**
 * Overrides the OABaseButton hooks getLayoutId, getStyleableId, applyAttributes and
 * applyTypedArray to inflate the bar chart layout and read the OABarChart attribute set.
 */
class OABarChart(context: Context, attrs: AttributeSet?) : OABaseButton(context, attrs) {

    /**
     * This property and the axis, legend and description references below it are assigned in
     * initViews from the inflated layout. Reading any of them before applyTypedArray has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var chart: OABarChartComponent
    lateinit var xAxis: XAxis
    lateinit var leftYAxis: YAxis
    lateinit var rightYAxis: YAxis
    lateinit var legend: Legend
    lateinit var description: Description
    /**
     * Created in applyTypedArray only outside edit mode. Its highlightAll flag decides whether
     * updateRenderers gives the per-set tints to the marker.
     */
    lateinit var chartRenderer: BarRenderer

    /**
     * Holds a pixel size, the fallback for every text-size attribute; each reader converts the
     * result back to dp.
     */
    private var defaultTextSize = 0f
    /**
     * Y-axis minimum used when the first series gives no yAxisMinimum.
     */
    private var defaultMinValue = 0f
    /**
     * Number of x positions. It starts from the first series and grows to the longest one. It
     * drives the x-axis range and the x label count in updateRenderers.
     */
    private var entryCount = 0
    /**
     * Space reserved below the plot for labels. setDescriptionEnabled sets it to
     * MAIN_VERTICAL_PADDING or 0, and the bottom offset is built on it.
     */
    private var labelOffset = 8f
    /**
     * Bottom offset taken from the first series. updateRenderers adds it to the computed extra
     * bottom offset.
     */
    private var extraOffset = 0f

    // Grouped data set related
    var barSelectedListener: OnRefreshListener2? = null
    /**
     * Derived by the setters of setCount, barSpace and barWidth. It is the gap left inside each
     * one-unit group and is passed to groupBars.
     */
    private var groupSpace = 0f
        set(value) {
            field = value
        }
    /**
     * Setting the number of data sets recomputes groupSpace = 1 - (barWidth + barSpace) *
     * setCount. With width 0.5 and space 0.05, one set gives 0.45. Two sets give 1 - 1.1 = -0.1,
     * which is negative and gets logged.
     */
    private var setCount: Int = 1
        set(value) {
            field = value
            value.run {
                groupSpace = 1f.minus(barWidth.plus(barSpace).times(value))
                if (groupSpace < 0f) OABarChart::class.java.logMessage(
                    "Grouped data set bars exceed 1 unit - chart will be malformed!"
                )
            }
        }
    /**
     * Uses the same formula. applyBarAttributes sets barSpace before barWidth, so the groupSpace
     * computed here uses the old width and is replaced when barWidth is set.
     */
    private var barSpace = 0f
        set(value) {
            field = value
            value.run {
                groupSpace = 1f.minus(barWidth.plus(this).times(setCount))
                if (groupSpace < 0f) OABarChart::class.java.logMessage(
                    "Grouped data set bars exceed 1 unit - chart will be malformed!"
                )
            }
        }
    /**
     * Width of each bar in x units. It reaches the chart's BarData only when applyChartData runs.
     */
    private var barWidth: Float = 0f
        set(value) {
            field = value
            value.run {
                groupSpace = 1f.minus(barSpace.plus(this).times(setCount))
                if (groupSpace < 0f) OABarChart::class.java.logMessage(
                    "Grouped data set bars exceed 1 unit - chart will be malformed!"
                )
            }
        }

    /**
     * Assigning an equal list does nothing. Any other list makes all limit lines on the three axes
     * be rebuilt from this list plus asymptoteLimitLines.
     */
    var chartLimitLines: List<BarLimitLine> = emptyList()
        set(value) {
            if (value != field) {
                field = value
                updateLimitLines()
            }
        }
    /**
     * Used only while dualLabelConfig is null. A changed value rebuilds the renderers and the
     * marker.
     */
    var labelConfig: BarLabelConfig? = null
            set(value) {
                if (value != field) {
                    field = value
                    updateRenderers()
                }
            }
    /**
     * updateRenderers also reassigns this from the active label formatter. A value set from
     * outside is therefore replaced whenever a label config exists and the renderers are rebuilt.
     */
    var asymptoteLimitLines: List<BarLimitLine> = emptyList()
        set(value) {
            if (value != field) {
                field = value
                updateLimitLines()
            }
        }
    /**
     * Assigning an equal list skips the rebuild. An empty list clears the chart but leaves the
     * axis ranges and counts from the previous data.
     */
    var chartData: List<BarDataSeries> = emptyList()
        set(value) {
            if (value != field) {
                field = value
                applyChartData(value)
            }
        }

    /**
     * Holds one tint per data set, in data-set order. applyChartData refills it and
     * updateRenderers hands it to the marker.
     */
    private val adjustedColors: MutableList<Int> = mutableListOf()
    /**
     * Notified when a press starts on the filter view set up in setupFloatingButton.
     */
    var touchListener: OnSelectionListener? = null
    /**
     * Takes precedence over labelConfig in updateRenderers. The first element of the pair is the
     * main config and the second is the secondary config.
     */
    var dualLabelConfig: Pair<BarLabelConfig, BarLabelConfig>? = null
        set(value) {
            if (value != field) {
                field = value
                updateRenderers()
            }
        }

    /**
     * Reads the inverse-tint flag, bar spacing, bar width, shadow and corner radius. A float
     * radius attribute wins. Otherwise the attribute is read as a dimension resource id,
     * defaulting to oa_chart_bar_radius.
     */
    private fun applyBarAttributes(attr: TypedArray) = with(attr) {
        chartRenderer.highlightAll =
            attr.getBooleanOrDefault(StyleableIds.OABarChart_inverse_selection_tint, false)
        barSpace = attr.getFloatOrDefault(StyleableIds.OABarChart_bar_space, 0.05f)
        barWidth = attr.getFloatOrDefault(StyleableIds.OABarChart_bar_width, 0.5f)
        chart.setDrawBarShadow(
            attr.getBooleanOrDefault(StyleableIds.OABarChart_bar_shadow_enabled, false)
        )
        val radius = attr.getFloatOrNull(StyleableIds.OABarChart_bar_radius)
        if (radius != null) {
            chartRenderer.setBarRadius(radius.toFloat())
        } else {
            // Fall back to a dimension resource for the bar radius
            val radiusRes = attr.getResourceIdOrDefault(
                StyleableIds.OABarChart_bar_radius,
                DimenResources.oa_chart_bar_radius
            )
            chartRenderer.setBarRadius(context.getDimen(radiusRes))
        }
    }

    /**
     * Rebuilds everything that depends on the data. It clears old data and tints, builds one
     * BarDataSet per series, sets the y and x ranges, attaches the data and groups bars when there
     * is more than one set. It then installs the selection listener and rebuilds the renderers.
     * Empty input stops after the clearing.
     */
    private fun applyChartData(value: List<BarDataSeries>) {
        chart.clear()
        adjustedColors.clear()
        if (value.isNotEmpty()) {
            setCount = value.size
            val dataSets = mutableListOf<BarDataSet>()
            // The list is known to be non-empty here, so the entry count always starts from the
            // first series' length.
            value.firstOrNull()?.let {
                entryCount = it.data.size
            } ?: run {
                entryCount = 0
            }

            value.forEach {
                with(
                    BarDataSet(
                        it.data,
                        it.label
                    )
                ) {
                    // If the first series has 5 entries and the second has 7, the mismatch is
                    // logged and entryCount becomes 7. A third series with 3 entries is logged
                    // too, but entryCount stays 7.
                    if (it.data.size != this@OABarChart.entryCount) {
                        OABarChart::class.java.logMessage(
                            "Data set length mismatched between subsets"
                        )
                        if (it.data.size > this@OABarChart.entryCount) {
                            this@OABarChart.entryCount = it.data.size
                        }
                    }
                    // The series tint serves as the shadow color and is also kept in
                    // adjustedColors for the marker. The highlight alpha comes from
                    // clampedTintAlpha.
                    setColor(it.resolveColor(context))
                    setDrawValues(it.drawValues)
                    setBarBorderWidth(it.borderThickness)
                    val tint = it.resolveTint(context)
                    setBarShadowColor(tint)
                    adjustedColors.add(tint)
                    setHighLightAlpha(it.clampedTintAlpha)
                    dataSets.add(this)
                }
            }

            val barData = BarData(dataSets).apply {
                setValueFormatter(w3.c_2())
            }

            // Both y axes take their bounds from the first series only, so they share one scale. A
            // maximum is set only when given; otherwise whatever maximum the axes were last given
            // stays in effect.
            leftYAxis.setAxisMinimum(
                value.firstOrNull()?.yAxisMinimum ?: defaultMinValue
            )
            rightYAxis.setAxisMinimum(
                value.firstOrNull()?.yAxisMinimum ?: defaultMinValue
            )
            value.firstOrNull()?.yAxisMaximum?.let {
                leftYAxis.setAxisMaximum(it)
                rightYAxis.setAxisMaximum(it)
            }

            // With more than one entry the x range starts half a unit before 0, so the first bar
            // is not cut off. For 5 entries the minimum is -0.5 and the maximum is 5 + xAxis.spaceMax.
            // A single entry pins both bounds to 0.
            val offSet = if (entryCount == 1) 0f else -.5f
            xAxis.run {
                setAxisMinimum(offSet)
                setAxisMaximum(if (entryCount == 1) 0f else entryCount + xAxis.spaceMax)
            }

            // The data must be attached before chart.barData is read for the bar width and before
            // groupBars, which works on the chart's current data.
            chart.data = barData
            chart.barData.setBarWidth(barWidth)
            // The top and left offsets apply at once. The bottom one is only stored in extraOffset
            // and applied when updateRenderers computes the bottom offset.
            chart.setExtraTopOffset(value.firstOrNull()?.offset?.top ?: 0f)
            chart.setExtraLeftOffset(value.firstOrNull()?.offset?.left ?: 0f)
            extraOffset = value.firstOrNull()?.offset?.bottom ?: 0f
            // Group set if applicable
            if (setCount > 1) chart.groupBars(-.5f, groupSpace, barSpace)

            // A new listener replaces the old one on each data change. It captures this call's
            // dataSets, so the number of highlights matches the current number of sets.
            chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?
                ) {
                    // A null entry highlights nothing and does not notify barSelectedListener.
                    e?.run {
                        highlightValue(dataSets.size, e)
                        barSelectedListener?.onRefresh()
                    }
                }

                override fun onNothingSelected() {
                }
            })
            // Runs last because it reads entryCount and extraOffset, which are set above.
            updateRenderers()
        }
    }

    /**
     * Replaces the library's single highlight with one highlight per data set at the rounded x, so
     * every set is highlighted at the same x. For example, an entry at x 2.4 with 3 sets gives
     * highlights at x 2.0 for set indices 0, 1 and 2, each with stack index -1. A set count of 0
     * leaves the current highlights untouched.
     */
    private fun highlightValue(setSize: Int, e: Entry) {
        val centeredX = e.x.roundToInt().toFloat()
        val selectedHighlights = mutableListOf<Highlight>()
        if (setSize > 0) {
            (0 until setSize).forEach { index ->
                selectedHighlights.add(Highlight(centeredX, index, -1))
            }
            chart.highlightValues(selectedHighlights.toTypedArray())
        }
    }

    /**
     * A missing description text becomes an empty string. Sizes are read in pixels and converted
     * to dp for setTextSize; with no attribute, 10 becomes pixels and returns to 10. A color of 0
     * is treated as unset, so the library's color stays.
     */
    private fun applyDescriptionAttributes(attr: TypedArray) = with(attr) {
        description.run {
            setText(attr.getStringOrNull(context, StyleableIds.OABarChart_description) ?: String.empty())
            setTextSize(
                Utils.convertPixelsToDp(
                    attr.getDimensionOrDefault(
                        StyleableIds.OABarChart_description_text_size,
                        defaultTextSize
                    )
                )
            )
            attr.getColorOrDefault(StyleableIds.OABarChart_description_text_color, 0).takeIf {
                it != 0
            }?.let {
                setTextColor(it)
            }
        }
    }

    /**
     * Applies the general font first and the average-line font second, so the right axis ends with
     * the average-line font when both are given. Font ids of 0 are skipped. The right axis size
     * falls back to the y label size.
     */
    private fun applyTypefaceAttributes(attr: TypedArray) = with(attr) {
        attr.getResourceIdOrDefault(StyleableIds.OABarChart_android_fontFamily, 0).takeIf {
            it != 0
        }?.let {
            setTypeface(it)
        }
        attr.getResourceIdOrDefault(StyleableIds.OABarChart_average_line_fontFamily, 0).takeIf {
            it != 0
        }?.let {
            setAverageLineTypeface(it)
        }
        xAxis.setTextSize(
            Utils.convertPixelsToDp(
                attr.getDimensionOrDefault(
                    StyleableIds.OABarChart_x_label_text_size,
                    defaultTextSize
                )
            )
        )
        val yLabelTextSize = Utils.convertPixelsToDp(
            attr.getDimensionOrDefault(
                StyleableIds.OABarChart_y_label_text_size,
                defaultTextSize
            )
        )
        leftYAxis.setTextSize(yLabelTextSize)
        rightYAxis.setTextSize(
            Utils.convertPixelsToDp(
                attr.getDimensionOrDefault(
                    StyleableIds.OABarChart_average_label_text_size,
                    yLabelTextSize
                )
            )
        )
        rightYAxis.setTextSize(
            Utils.convertPixelsToDp(
                attr.getDimensionOrDefault(
                    StyleableIds.OABarChart_average_label_text_size,
                    yLabelTextSize
                )
            )
        )
    }

    /**
     * The left and right y axes read the same attributes, so both always share the axis line, grid
     * and zero-line settings. All flags default to false.
     */
    private fun applyAxisAttributes(attr: TypedArray) = with(attr) {
        xAxis.run {
            setDrawAxisLine(
                attr.getBooleanOrDefault(
                    StyleableIds.OABarChart_x_axis_line_enabled,
                    false
                )
            )
            setDrawGridLines(
                attr.getBooleanOrDefault(StyleableIds.OABarChart_x_grid_enabled, false)
            )
        }
        leftYAxis.setDrawAxisLine(
            attr.getBooleanOrDefault(StyleableIds.OABarChart_y_axis_line_enabled, false)
        )
        rightYAxis.setDrawAxisLine(
            attr.getBooleanOrDefault(StyleableIds.OABarChart_y_axis_line_enabled, false)
        )
        leftYAxis.setDrawGridLines(
            attr.getBooleanOrDefault(StyleableIds.OABarChart_y_grid_enabled, false)
        )
        rightYAxis.setDrawGridLines(
            attr.getBooleanOrDefault(StyleableIds.OABarChart_y_grid_enabled, false)
        )
        leftYAxis.setDrawZeroLine(
            attr.getBooleanOrDefault(StyleableIds.OABarChart_y_zero_line_enabled, false)
        )
        rightYAxis.setDrawZeroLine(
            attr.getBooleanOrDefault(StyleableIds.OABarChart_y_zero_line_enabled, false)
        )
        attr.getBooleanOrDefault(StyleableIds.OABarChart_draw_grid_background, false)
        chart.setDrawGridBackground(false)
    }

    /**
     * Rebuilds the bottom offset, x label count and formatter, the three axis renderers and the
     * marker. It picks one of three cases: a dual label config, a single labelConfig, or neither.
     * Each call creates new renderer and marker instances.
     */
    private fun updateRenderers() {
        val colorAccessories = mutableListOf<BarLabelConfig>()
        xAxis.setDrawLimitLinesBehindData(true)
        leftYAxis.apply {
            setLabelCount(0, true)
            setDrawLimitLinesBehindData(true)
        }
        rightYAxis.apply {
            setLabelCount(0, true)
            // Lines on the x and left axes are drawn behind the bars, while the right-axis
            // (average) lines are drawn on top.
            setDrawLimitLinesBehindData(false)
        }
        if (dualLabelConfig != null) {
            dualLabelConfig?.let { configPair ->
                val main = configPair.first
                val secondary = configPair.second
                colorAccessories.add(main)
                colorAccessories.add(secondary)
                xAxis.setLabelCount(entryCount)
                xAxis.setValueFormatter(AxisFormatter())
                // The resolved color is written into the config object itself, and that object is
                // then handed to the marker.
                main.resolvedColor = main.highColor(
                    context
                )
                // This assignment goes through the property setter, so the limit lines are rebuilt
                // only when the formatter returns a different list.
                asymptoteLimitLines = main.labelFormatter.getAsymptoteLimitLines(main.asymptotesVisibility)
                secondary.resolvedColor = secondary.highColor(
                    context
                )
                // The new offset builds on extraOffset, not on the chart's current extra bottom
                // offset.
                chart.setExtraBottomOffset(
                    labelOffset.plus(MAIN_VERTICAL_PADDING).plus(extraOffset)
                )
                // Every renderer uses the left-axis transformer, so right-axis labels sit on the
                // left-axis scale. The x renderer receives the config pair, and the left renderer
                // is colored with the main config's high color.
                with(chart) {
                    setXAxisRenderer(
                        XAxisLimitLineRenderer(
                            viewPortHandler,
                            xAxis,
                            getTransformer(
                                YAxis.AxisDependency.LEFT
                            ),
                            dualLabelConfig,
                            labelOffset
                        )
                    )
                    setRendererRightYAxis(
                        YAxisLabelBoxRenderer(
                            viewPortHandler,
                            rightYAxis,
                            getTransformer(
                                YAxis.AxisDependency.LEFT
                            ),
                            context.getDimen(DimenResources.oa_chart_average_bg_radius)
                        )
                    )
                    setRendererLeftYAxis(
                        YAxisLimitLineRenderer(
                            viewPortHandler,
                            leftYAxis,
                            getTransformer(YAxis.AxisDependency.LEFT),
                            main.highColor(
                                context
                            )
                        )
                    )
                }
            }
        } else {
            // For example, with the description enabled (labelOffset 20) and extraOffset 6, the
            // offset is 20 + 4 + 6 = 30. The dual branch would give 20 + 20 + 6 = 46.
            chart.setExtraBottomOffset(labelOffset.plus(Y_AXIS_VERTICAL_PADDING).plus(extraOffset))
            // The config's high color sets both the x label color and the left renderer color. Its
            // formatter both formats the x labels and supplies the asymptote lines.
            labelConfig?.let { config ->
                colorAccessories.add(config)
                with(xAxis) {
                    setLabelCount(entryCount)
                    setTextColor(config.highColor(context))
                }
                config.labelFormatter.let { formatter ->
                    asymptoteLimitLines = formatter.getAsymptoteLimitLines(config.asymptotesVisibility)
                    xAxis.setValueFormatter(formatter)
                    with(chart) {
                        setXAxisRenderer(
                            XAxisLimitLineRenderer(
                                viewPortHandler,
                                xAxis,
                                chart.getTransformer(
                                    YAxis.AxisDependency.LEFT
                                ),
                                null,
                                labelOffset
                            )
                        )
                        setRendererRightYAxis(
                            YAxisLabelBoxRenderer(
                                viewPortHandler,
                                rightYAxis,
                                getTransformer(
                                    YAxis.AxisDependency.LEFT
                                ),
                                context.getDimen(DimenResources.oa_chart_average_bg_radius)
                            )
                        )
                        setRendererLeftYAxis(
                            YAxisLimitLineRenderer(
                                viewPortHandler,
                                leftYAxis,
                                getTransformer(YAxis.AxisDependency.LEFT),
                                config.highColor(chart.context)
                            )
                        )
                    }
                }
            } ?: run {
                // With no config, the x labels are black. The left renderer takes the x text
                // color, so it is black too, and the marker receives an empty config list.
                with(xAxis) {
                    setTextColor(context.getColorCompat(android.R.color.black))
                    setValueFormatter(w3.c_2())
                }
                with(chart) {
                    setXAxisRenderer(
                        XAxisLimitLineRenderer(
                            viewPortHandler,
                            xAxis,
                            getTransformer(
                                YAxis.AxisDependency.LEFT
                            ),
                            null,
                            labelOffset
                        )
                    )
                    setRendererRightYAxis(
                        YAxisLabelBoxRenderer(
                            viewPortHandler,
                            rightYAxis,
                            getTransformer(
                                YAxis.AxisDependency.LEFT
                            ),
                            context.getDimen(DimenResources.oa_chart_average_bg_radius)
                        )
                    )
                    setRendererLeftYAxis(
                        YAxisLimitLineRenderer(
                            viewPortHandler,
                            leftYAxis,
                            getTransformer(YAxis.AxisDependency.LEFT),
                            xAxis.textColor
                        )
                    )
                }
            }
        }
        // The marker is built from the configs collected above: none, one or two.
        val averageMarker = BarMarkerView(
            colorAccessories,
            context,
            LayoutIds.oa_chart_marker_view,
            chart.viewPortHandler,
            leftYAxis
        )
        averageMarker.setChartView(chart)
        // Per-set tints go to the marker only when the renderer is not highlighting all bars. While OABaseButton's
        // constructor applies the attributes, this class's fields are not yet initialised (adjustedColors is null).
        @Suppress("SENSELESS_COMPARISON")
        if (!chartRenderer.highlightAll && adjustedColors != null) averageMarker.adjustedColors = adjustedColors
        chart.setMarker(averageMarker)
    }

    private fun applyLegendAttributes(attr: TypedArray) = with(attr) {
        setYLabelVisibility(
            attr.getIntOrDefault(StyleableIds.OABarChart_y_label, 0)
        )
        setXLabelVisibility(
            attr.getIntOrDefault(StyleableIds.OABarChart_x_label, 0)
        )
        legend.setEnabled(
            attr.getBooleanOrDefault(StyleableIds.OABarChart_legend_enabled, false)
        )
        setDescriptionEnabled(
            attr.getBooleanOrDefault(StyleableIds.OABarChart_description_enabled, false)
        )
    }

    /**
     * Clears all three axes first, so repeated calls never stack duplicate lines. Lines on the x
     * axis get no label; lines on the y axes are labelled with the text of axisData.
     */
    private fun updateLimitLines() {
        xAxis.removeAllLimitLines()
        leftYAxis.removeAllLimitLines()
        rightYAxis.removeAllLimitLines()
        // X lines go to the x axis, average lines to the right axis, the rest to the left axis
        (chartLimitLines + asymptoteLimitLines)
            .forEach { limitData ->
                if (limitData.axis == OABarChartAxis.X) {
                    LimitLine(limitData.data).apply {
                        setLineColor(
                            limitData.ultralowColor(context)
                        )
                    }.also { limitLine ->
                        xAxis.addLimitLine(limitLine)
                    }
                } else {
                    when {
                        limitData.average -> {
                            LimitLine(limitData.data).apply {
                                setLineColor(
                                    limitData.ultralowColor(
                                        context
                                    )
                                )
                                setLabel(limitData.axisData.toString())
                            }.also { limitLine ->
                                rightYAxis.addLimitLine(limitLine)
                            }
                        }
                        else -> {
                            LimitLine(limitData.data).apply {
                                setLineColor(
                                    limitData.ultralowColor(context)
                                )
                                setLabel(limitData.axisData.toString())
                            }.also { limitLine ->
                                leftYAxis.addLimitLine(limitLine)
                            }
                        }
                    }
                }
            }
    }

    /**
     * A missing text becomes an empty string. A color of 0 keeps the library's no-data color.
     */
    private fun applyNoDataAttributes(attr: TypedArray) = with(attr) {
        attr.getStringOrNull(context, StyleableIds.OABarChart_no_data_set_text)?.let {
            chart.setNoDataText(it)
        } ?: run {
            chart.setNoDataText(String.empty())
        }
        attr.getColorOrDefault(StyleableIds.OABarChart_no_data_set_text_color, 0)
            .takeIf { it != 0 }?.let {
                chart.setNoDataTextColor(it)
            }
    }

    /**
     * Reads the framework padding attributes in the order given in intArrayOf, so indices 0 to 4
     * are padding, start, top, end and bottom. The result is applied to this view.
     */
    @SuppressLint("ResourceType")
    private fun applyPaddingAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.padding,
                android.R.attr.paddingStart,
                android.R.attr.paddingTop,
                android.R.attr.paddingEnd,
                android.R.attr.paddingBottom
            )
        ).apply {
            // -1 marks a missing general padding. padding=16px gives (16, 16, 16, 16). Without it,
            // each side is read on its own with 0 as default, so only paddingTop=8px gives (0, 8,
            // 0, 0).
            getDimensionPixelOffset(0, -1).takeIf { it != -1 }
                ?.apply {
                    setPaddingRelative(this, this, this, this)
                } ?: run {
                setPaddingRelative(
                    getDimensionPixelOffset(1, 0),
                    getDimensionPixelOffset(2, 0),
                    getDimensionPixelOffset(3, 0),
                    getDimensionPixelOffset(4, 0)
                )
            }
            // The TypedArray must not be read after it is recycled, so every read comes before
            // this call.
            recycle()
        }
    }

    /**
     * Double-tap zoom, scaling and pinch zoom are all off unless the attributes enable them.
     */
    private fun applyInteractionAttributes(attr: TypedArray) = with(attr) {
        chart.setDoubleTapToZoomEnabled(
            attr.getBooleanOrDefault(StyleableIds.OABarChart_double_tap_zoom_enabled, false)
        )
        chart.setScaleEnabled(
            attr.getBooleanOrDefault(StyleableIds.OABarChart_scaling_enabled, false)
        )
        chart.setPinchZoom(
            attr.getBooleanOrDefault(StyleableIds.OABarChart_two_axis_pinch_zoom_enabled, false)
        )
    }

    /**
     * Sets up the filter view's touch handling: it notifies touchListener when a press starts and
     * keeps the parent from taking the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupFloatingButton() {
        findViewById<View>(ViewIds.filter).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchListener?.onValueChanged()
                    // Stops ancestors such as scrolling containers from intercepting the rest of
                    // this gesture.
                    parent.requestDisallowInterceptTouchEvent(true)
                    // Returning false on the down event lets the filter view handle it itself.
                    // Every later event returns true, so the listener consumes it and the view's
                    // own onTouchEvent never sees it.
                    false
                }
                else -> true
            }
        }
    }

    /**
     * Must run before any attribute reader, since they all use the properties bound here from the
     * layout inflated by the base class.
     */
    private fun initViews() {
        chart = findViewById(ViewIds.bar_chart)
        xAxis = chart.xAxis
        leftYAxis = chart.axisLeft
        rightYAxis = chart.axisRight
        legend = chart.legend
        description = chart.description
        setupFloatingButton()
    }

    /**
     * Order matters here. Views are bound first, then the default text size is set. The renderer
     * is created before the readers, because applyBarAttributes sets its flag and radius.
     * applyLegendAttributes calls setDescriptionEnabled, which calls updateRenderers, and that
     * reads highlightAll.
     */
    override fun applyTypedArray(attrs: TypedArray) {
        super.applyTypedArray(attrs)
        initViews()
        defaultTextSize = Utils.convertDpToPixel(DEFAULT_TEXT_SIZE_SP.toFloat())
        // In edit mode only the views and the default text size are set up; no renderer or
        // attributes are applied.
        if (isInEditMode) return
        chartRenderer = BarRenderer(chart, chart.animator, chart.viewPortHandler)
        chart.renderer = chartRenderer
        applyBarAttributes(attrs)
        applyAxisAttributes(attrs)
        applyLegendAttributes(attrs)
        applyInteractionAttributes(attrs)
        applyNoDataAttributes(attrs)
        applyTypefaceAttributes(attrs)
        applyDescriptionAttributes(attrs)
        // Set after the attribute readers, so the description always ends with this x offset and
        // left alignment.
        with(description) {
            setXOffset(DESCRIPTION_AND_AXIS_LABEL_OFFEST)
            setTextAlign(Paint.Align.LEFT)
        }
    }

    /**
     * Padding is read from the raw attribute set after the base class has applied it.
     */
    override fun applyAttributes(set: AttributeSet) {
        super.applyAttributes(set)
        applyPaddingAttributes(set)
    }

    override fun getStyleableId(): IntArray = StyleableIds.OABarChart

    override fun getLayoutId(): Int = LayoutIds.oa_bar_chart

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Bound references to the same method on the same instance compare equal, so the remove in
        // onDetachedFromWindow finds this entry. Without a base activity nothing is registered.
        context.findBaseActivity()?.touchListeners?.add(::unhighlightValues)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        context.findBaseActivity()?.touchListeners?.remove(::unhighlightValues)
    }

    /**
     * Runs for touches anywhere in the activity, but only on ACTION_DOWN. A press outside this
     * view's visible rectangle clears every highlight, while a press inside leaves highlighting to
     * the chart.
     */
    private fun unhighlightValues(event: MotionEvent?) {
        event?.run {
            if (this.action == MotionEvent.ACTION_DOWN) {
                val rect = Rect()
                getGlobalVisibleRect(rect)
                if (!rect.contains(this.rawX.toInt(), this.rawY.toInt()))
                    chart.highlightValues(
                        emptyArray()
                    )
            }
        }
    }

    /**
     * Carries the children's saved states inside this view's own state.
     */
    class SavedState : View.BaseSavedState {

        var sparseState: SparseArray<Any?>? = null

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Used only by CREATOR. It reads the sparse array after the base state, the same order
         * writeToParcel writes them in.
         */
        private constructor(input: Parcel, loader: ClassLoader?) : super(input) {
            sparseState = input.readSparseArray(loader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(
                out,
                flags
            )
            out.writeSparseArray(sparseState)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {

                // A null class loader still gives a SavedState.
                override fun createFromParcel(
                    source: Parcel,
                    loader: ClassLoader?
                ): SavedState? =
                    run {
                        SavedState(
                            source,
                            loader
                        )
                    }

                // Delegates with a null loader to the two-argument form.
                override fun createFromParcel(source: Parcel): SavedState? = createFromParcel(
                    source,
                    null
                )

                override fun newArray(size: Int): Array<SavedState?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Children are not saved into the shared container under their ids, where same-id children of
     * several charts would overwrite one another. Their state goes into this view's SavedState
     * instead.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Each save uses a new sparse array. Every child writes its hierarchy state into it, keyed by
     * the child's own ids.
     */
    public override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).apply {
            sparseState = SparseArray()
            repeat(childCount) { index ->
                getChildAt(index)?.saveHierarchyState(sparseState as? SparseArray<Parcelable>)
            }
        }
    }

    /**
     * The cast throws ClassCastException for any Parcelable that is not a SavedState. Children
     * restore from the saved array by their ids.
     */
    public override fun onRestoreInstanceState(state: Parcelable) {
        val savedState: SavedState =
            state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        repeat(childCount) { index ->
            getChildAt(index)?.restoreHierarchyState(savedState.sparseState as? SparseArray<Parcelable>)
        }
    }

    /**
     * Changes only the right axis font, the one used for average labels.
     */
    fun setAverageLineTypeface(@FontRes fontResId: Int) {
        rightYAxis.setTypeface(ResourcesCompat.getFont(context, fontResId))
    }

    /**
     * Applies one font to the no-data text, legend, description and all three axes.
     * ResourcesCompat.getFont throws Resources.NotFoundException for an unknown id.
     */
    fun setTypeface(@FontRes fontResId: Int) {
        ResourcesCompat.getFont(
            context,
            fontResId
        ).also {
            chart.setNoDataTextTypeface(it)
            legend.setTypeface(it)
            description.setTypeface(it)
            xAxis.setTypeface(it)
            leftYAxis.setTypeface(it)
            rightYAxis.setTypeface(it)
        }
    }

    /**
     * Recomputes groupSpace through the barWidth setter. The bars on screen change only at the
     * next applyChartData.
     */
    fun setMaxBarWidth(width: Float) {
        barWidth = width
    }

    // 1: hidden, 2: top, 3: both sides, otherwise bottom
    fun setXLabelVisibility(value: Int) {
        // The attribute default 0 falls to the else branch, giving labels at the bottom. Value 1
        // hides the labels and leaves the position unchanged.
        when (value) {
            2 -> {
                xAxis.setDrawLabels(true)
                xAxis.setPosition(XAxis.XAxisPosition.TOP)
            }
            1 -> xAxis.setDrawLabels(false)
            3 -> {
                xAxis.setDrawLabels(true)
                xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED)
            }
            else -> {
                xAxis.setDrawLabels(true)
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            }
        }
    }

    /**
     * 1 shows left labels only, 2 shows right labels only, and 3 shows both. Any other value,
     * including the attribute default 0, hides both.
     */
    fun setYLabelVisibility(value: Int) {
        when (value) {
            Y_LABEL_LEFT -> {
                // Hide right Axis label
                leftYAxis.setDrawLabels(true)
                rightYAxis.setDrawLabels(false)
            }
            Y_LABEL_RIGHT -> {
                // Hide left Axis label
                leftYAxis.setDrawLabels(false)
                rightYAxis.setDrawLabels(true)
            }
            Y_LABEL_BOTH -> {
                leftYAxis.setDrawLabels(true)
                rightYAxis.setDrawLabels(true)
            }
            else -> {
                leftYAxis.setDrawLabels(false)
                rightYAxis.setDrawLabels(false)
            }
        }
    }

    /**
     * Also rebuilds the renderers, because the bottom offset depends on labelOffset.
     */
    fun setDescriptionEnabled(value: Boolean) {
        description.setEnabled(value)
        // With extraOffset 0 and no label config, enabling gives a bottom offset of 20 + 4 = 24,
        // and disabling gives 4.
        labelOffset = if (value) MAIN_VERTICAL_PADDING else 0f
        updateRenderers()
    }

    companion object {

        /**
         * Used as the description's x offset in applyTypedArray.
         */
        private const val DESCRIPTION_AND_AXIS_LABEL_OFFEST =
            5f

        /**
         * Serves both as labelOffset when the description is on and as extra padding in the
         * dual-label bottom offset.
         */
        private const val MAIN_VERTICAL_PADDING =
            20f

        /**
         * Padding added to the bottom offset when no dual label config is set.
         */
        private const val Y_AXIS_VERTICAL_PADDING =
            4f

        // Y axis label visibility values
        private const val Y_LABEL_BOTH =
            3

        private const val Y_LABEL_LEFT =
            1

        private const val Y_LABEL_RIGHT =
            2

        // Default label text size
        private const val DEFAULT_TEXT_SIZE_SP =
            10
    }
}
