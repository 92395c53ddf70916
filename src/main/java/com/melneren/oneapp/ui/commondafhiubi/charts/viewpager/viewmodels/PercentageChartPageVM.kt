/*
 * Percentage chart page: BaseChartPageVM does the binding and period navigation, and this class
 * only supplies the formatters used to render bar values.
 */
package com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels

import app.datetime.DateFormatter
import app.units.UnitFormatter
import app.units.UnitTypeManager
import app.units.UnitValueFormatter

class PercentageChartPageVM(
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val numberFormatter: UnitValueFormatter,
    private val unitTypeManager: UnitTypeManager,
    private val dateTimeManager: DateFormatter,
) : BaseChartPageVM() {

    override val resources: DateFormatter get() = dateTimeManager

    override val preferences: UnitValueFormatter get() = numberFormatter

    override val unitSettings: UnitTypeManager get() = unitTypeManager

    /**
     * No unit setting is read here: the value is widened to Double and passed straight to
     * formatDefault.
     */
    override fun formatValue(value: Float): String = valuesBasedOnUnitTypeManager.formatDefault(value.toDouble())

}
