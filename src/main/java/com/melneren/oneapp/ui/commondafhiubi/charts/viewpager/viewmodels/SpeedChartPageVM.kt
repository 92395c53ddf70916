/*
 * Speed chart page: binding and navigation come from BaseChartPageVM, and this class renders each
 * bar value as speed text.
 */
package com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels

import app.datetime.DateFormatter
import app.units.UnitFormatter
import app.units.UnitTypeManager
import app.units.UnitValueFormatter

class SpeedChartPageVM(
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val numberFormatter: UnitValueFormatter,
    private val unitTypeManager: UnitTypeManager,
    private val dateTimeManager: DateFormatter,
) : BaseChartPageVM() {

    override val resources: DateFormatter get() = dateTimeManager

    override val preferences: UnitValueFormatter get() = numberFormatter

    override val unitSettings: UnitTypeManager get() = unitTypeManager

    /**
     * speedUnit is looked up from unitSettings on every call, so the current setting is used
     * rather than one captured when the page was built.
     */
    override fun formatValue(value: Float): String =
        valuesBasedOnUnitTypeManager.getSpeed(value.toDouble(), unitSettings.settings.speedUnit)
}
