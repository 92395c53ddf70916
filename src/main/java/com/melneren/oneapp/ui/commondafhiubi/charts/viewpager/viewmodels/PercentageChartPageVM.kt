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

    override fun getResources(): DateFormatter = dateTimeManager

    override fun getPreferences(): UnitValueFormatter = numberFormatter

    override fun getUnitSettings(): UnitTypeManager = unitTypeManager

    /**
     * Uses the default formatting only. Unit settings are never consulted, so the value is shown
     * as passed in.
     */
    override fun formatValue(value: Float): String = valuesBasedOnUnitTypeManager.formatDefault(value)

}
