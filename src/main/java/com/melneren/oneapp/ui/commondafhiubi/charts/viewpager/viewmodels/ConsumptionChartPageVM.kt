/*
 * Consumption chart page: BaseChartPageVM does all binding and period navigation, and this class
 * only supplies the formatters that turn each bar value into consumption text.
 */
package com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels

import app.datetime.DateFormatter
import app.units.UnitFormatter
import app.units.UnitTypeManager
import app.units.UnitValueFormatter

class ConsumptionChartPageVM(
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val numberFormatter: UnitValueFormatter,
    private val unitTypeManager: UnitTypeManager,
    private val dateTimeManager: DateFormatter,
) : BaseChartPageVM() {

    override val resources: DateFormatter get() = dateTimeManager

    override val preferences: UnitValueFormatter get() = numberFormatter

    override val unitSettings: UnitTypeManager get() = unitTypeManager

    /**
     * The consumption unit is read from unitSettings on every call rather than stored, so the
     * current setting applies; the Float widens to Double exactly.
     */
    override fun formatValue(value: Float): String =
        valuesBasedOnUnitTypeManager.getConsumption(value.toDouble(), unitSettings.settings.consumptionUnit)

}
