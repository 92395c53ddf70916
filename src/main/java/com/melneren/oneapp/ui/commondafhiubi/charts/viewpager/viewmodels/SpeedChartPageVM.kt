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

    override fun getResources(): DateFormatter = dateTimeManager

    override fun getPreferences(): UnitValueFormatter = numberFormatter

    override fun getUnitSettings(): UnitTypeManager = unitTypeManager

    /**
     * The speed unit comes from the current settings at call time, so switching units changes the
     * next label without a rebuild.
     */
    override fun formatValue(value: Float): String =
        valuesBasedOnUnitTypeManager.getSpeed(value, getUnitSettings().settings.speedUnit)
}
