/*
 * Distance chart page: the base class handles binding and period navigation, while this class
 * passes in its formatters and renders each bar value as a distance in the major unit.
 */
package com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels

import app.datetime.DateFormatter
import app.units.UnitFormatter
import app.units.UnitTypeManager
import app.units.UnitValueFormatter

class DistanceChartPageVM(
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val numberFormatter: UnitValueFormatter,
    private val unitTypeManager: UnitTypeManager,
    private val dateTimeManager: DateFormatter,
) : BaseChartPageVM() {

    override val resources: DateFormatter get() = dateTimeManager

    override val preferences: UnitValueFormatter get() = numberFormatter

    override val unitSettings: UnitTypeManager get() = unitTypeManager

    /**
     * majorDistanceUnit is fetched from unitSettings on each call and handed over as sourceUnit,
     * so a changed setting is picked up by the next value formatted.
     */
    override fun formatValue(value: Float): String =
        valuesBasedOnUnitTypeManager.getDistanceInMajorUnit(
            value.toDouble(),
            sourceUnit = unitSettings.settings.majorDistanceUnit
        )
}
