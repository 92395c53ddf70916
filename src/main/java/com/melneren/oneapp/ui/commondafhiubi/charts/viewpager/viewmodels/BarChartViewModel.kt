/*
 * Declares a bar-chart view model as a set of observable fields for data binding to watch, plus a
 * defaults object whose functions take the view model as an argument. bindState passes a new
 * ChartState to setState and rebuilds the chart config from the unit formatter and unit manager.
 * It then fills dataSets, legendItems and chartData in that order. convertValues has the same
 * shape as buildBarEntries and turns raw metric values into BarEntry objects in the user's current
 * units, using each value's list index as its x value.
 */
package com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.datetime.DateFormatter
import app.units.UnitTypeManager
import app.units.UnitValueFormatter
import chart.bar.model.BarDataSeries
import chart.bar.model.BarLabelConfig
import chart.bar.model.BarLimitLine
import fenvinia.ChartConfig as ChartState
import com.github.mikephil.charting.data.BarEntry
import com.melneren.oneapp.ui.commondafhiubi.charts.ChartTypeEnum
import formatter.AxisFormatter
import formatter.AxisValueFormatter
import formatter.DaysAxisFormatter
import formatter.MonthsAxisFormatter
import jalnonia.TripsSummary
import oneapp.design.widgets.charts.bar.OnSelectionListener
import oneapp.domain.dto.chart.ChartPeriodType
import oneapp.domain.dto.units.ConsumptionUnit
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.units.SpeedUnit
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.empty
import ui.chart.ChartConfig
import ui.chart.ChartConfigImpl

interface BarChartViewModel : OnSelectionListener {

    val periodType: ObservableFieldKt<ChartPeriodType>

    val dataSets: ObservableField<List<BarDataSeries>?>

    val selectedIndex: ObservableField<Int?>

    val chartConfig: ObservableFieldKt<ChartConfig?>

    val chartData: ObservableField<BarLabelConfig?>

    val legendItems: ObservableField<List<BarLimitLine>?>

    val unitLabel: ObservableField<String?>

    val labelColor: ObservableField<Int?>

    val preferences: UnitValueFormatter
    val unitSettings: UnitTypeManager

    val resources: DateFormatter

    val isRefreshing: ObservableBoolean

    val isLoading: ObservableBoolean

    val dataAvailableState: ObservableBoolean

    val isLegendVisible: ObservableBoolean

    val isDataAvailable: Boolean

    fun setState(state: ChartState)

    fun buildBarEntries(input: List<Float>, mode: ChartTypeEnum?): ArrayList<BarEntry>

    fun formatValue(value: Float): String
    fun shiftPeriod(forward: Boolean)
    fun reload()

    object BarChartViewModelDefaults {

        // Applies a new chart state and refreshes the bar data, limit lines and label configuration.
        fun bindState(viewModel: BarChartViewModel, state: ChartState) {
            // setState runs before isDataAvailable is read, so whatever that property derives from
            // the view model already reflects the new state.
            viewModel.setState(state)
            viewModel.dataAvailableState.set(viewModel.isDataAvailable)
            // A fresh ChartConfigImpl is built on every call and then read back through get(), so
            // all later steps share that one instance; every use of it is null-safe and has a
            // fallback.
            viewModel.chartConfig.set(
                ChartConfigImpl(viewModel.preferences, viewModel.unitSettings)
            )
            val config = viewModel.chartConfig.get()

            // With no values, dataSets is set to null and legendItems is not touched; only the
            // non-empty branch sets both.
            if (state.data.isEmpty()) {
                viewModel.dataSets.set(null)
            } else {
                // Without a config the raw values are used as they are; the same scaled list then
                // feeds the entries, the y-axis maximum, the axis layout and the grid lines, so
                // all four stay consistent.
                val scaledValues = config?.scaleData(state.chartType, state.data) ?: state.data
                val entries = viewModel.buildBarEntries(scaledValues, state.chartType)
                val text = String.empty
                viewModel.dataSets.set(listOf(
                    BarDataSeries(
                        data = entries,
                        label = text,
                        color = config?.barColor,
                        tintColor = config?.highlightColor,
                        yAxisMaximum = config?.getMaxValue(state.chartType, scaledValues),
                        offset = config?.getAxisLayout(state.chartType, scaledValues, state.value)
                    )
                ))
                viewModel.legendItems.set(config?.getGridLines(state.chartType, scaledValues, state.value))
            }

            // Sample size is taken from the unscaled values. Without a config it defaults to 1, the
            // marker is not fixed and the asymptote visibility is 0 (View.VISIBLE).
            val sampleSize = config?.getSampleSize(state.chartType, state.data) ?: 1
            val isEnabled = config?.isEnabled ?: false
            val spacingIndex = config?.barSpacing ?: 0
            // The x-axis formatter follows the period type: day and month ranges get formatters
            // bounded by from and to, and a null period falls back to a plain AxisFormatter.
            val labelFormatter: AxisValueFormatter<*> = when (val dateRange = state.period) {
                is TripsSummary.DateRange.Days -> DaysAxisFormatter(viewModel.resources, dateRange.from, dateRange.to)
                is TripsSummary.DateRange.Months -> MonthsAxisFormatter(viewModel.resources, dateRange.from, dateRange.to)
                null -> AxisFormatter()
            }
            // The y-label lambda captures the view model and passes each value to formatValue.
            viewModel.chartData.set(
                BarLabelConfig(
                    labelFormatter = labelFormatter,
                    textColor = config?.textColor,
                    extraYLabelFormatter = { viewModel.formatValue(it) },
                    asymptotesVisibility = spacingIndex,
                    fixedMarkerPosition = isEnabled,
                    markerDataMultiplier = sampleSize
                )
            )
        }

        // Builds one BarEntry per input value with the list index as x, so an input of [3, 5]
        // gives entries at x = 0 and x = 1. Distance, speed and fuel consumption values are
        // converted from kilometres, km/h and litres per 100 km into the units that
        // unitSettings.currentUnits() returns at that moment. Any other mode, including null,
        // keeps the value unchanged. Empty input gives an empty list.
        fun convertValues(viewModel: BarChartViewModel, input: List<Float>, mode: ChartTypeEnum?): ArrayList<BarEntry> {
            val entries = arrayListOf<BarEntry>()

            input.indices.forEach { index ->
                val v = when (mode) {
                    // EV_DISTANCE and DISTANCE share the distance conversion; each value is
                    // widened to Double for the conversion and narrowed back to Float.
                    ChartTypeEnum.EV_DISTANCE,
                    ChartTypeEnum.DISTANCE -> DistanceUnit.convert(
                        input[index].toDouble(),
                        DistanceUnit.KM,
                        viewModel.unitSettings.currentUnits().majorDistanceUnit
                    ).toFloat()

                    ChartTypeEnum.AVG_SPD -> SpeedUnit.convert(
                        input[index].toDouble(),
                        SpeedUnit.KMH,
                        viewModel.unitSettings.currentUnits().speedUnit
                    )
                        .toFloat()

                    ChartTypeEnum.FUEL_CONSUMPTION -> ConsumptionUnit.convert(
                        input[index].toDouble(),
                        ConsumptionUnit.L_PER_100KM,
                        viewModel.unitSettings.currentUnits().consumptionUnit
                    )
                        .toFloat()

                    else -> input[index]
                }
                entries += BarEntry(index.toFloat(), v)
            }
            return entries
        }

    }

}
