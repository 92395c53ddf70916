/*
 * Time chart page: bar values are durations, so it takes a TimeFormatter instead of a
 * UnitFormatter; everything else comes from BaseChartPageVM.
 */
package com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels

import androidx.annotation.VisibleForTesting
import app.datetime.DateFormatter
import app.units.UnitTypeManager
import app.units.UnitValueFormatter
import kotlin.math.roundToInt
import oneapp.domain.internal.countryspecific.TimeFormatter

class TimeChartPageVM(
    private val timeFormatter: TimeFormatter,
    private val numberFormatter: UnitValueFormatter,
    private val unitTypeManager: UnitTypeManager,
    private val dateTimeManager: DateFormatter,
) : BaseChartPageVM() {
    override val resources: DateFormatter get() = dateTimeManager

    override val preferences: UnitValueFormatter get() = numberFormatter

    override val unitSettings: UnitTypeManager get() = unitTypeManager

    /**
     * Visible for tests; value is whole seconds, and output rounding is capped at HOURS.
     */
    @VisibleForTesting
    fun formatDuration(value: Int):String{
        return timeFormatter.formatIntegerRounded(value, format = TimeFormatter.TimeFormat.SECONDS, outputMaxRoundedTo = TimeFormatter.TimeRoundFormat.HOURS)
    }

    /**
     * roundToInt rounds halves up, so 59.5 gives 60 seconds; it throws on NaN and clamps values
     * outside the Int range.
     */
    override fun formatValue(value: Float): String = formatDuration(value.roundToInt())
}
