/*
 * Driver score chart page: unlike its sibling pages it takes no UnitFormatter, and formatValue
 * relies only on the injected number formatter.
 */
package com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels

import app.datetime.DateFormatter
import app.units.UnitTypeManager
import app.units.UnitValueFormatter

class DriverScoreChartPageVM(
    private val numberFormatter: UnitValueFormatter,
    private val unitTypeManager: UnitTypeManager,
    private val dateTimeManager: DateFormatter,
) : BaseChartPageVM() {

    override val resources: DateFormatter get() = dateTimeManager

    override val preferences: UnitValueFormatter get() = numberFormatter

    override val unitSettings: UnitTypeManager get() = unitTypeManager

    /**
     * maximumFractionDigits = 0 keeps the score free of decimal places, and no unit setting is
     * consulted.
     */
    override fun formatValue(value: Float): String = preferences.formatTemperature(
        value.toDouble(),
        maximumFractionDigits = 0
    )

}
