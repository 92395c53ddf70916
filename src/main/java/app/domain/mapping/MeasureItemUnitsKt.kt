/*
 * Normalizes a measurement's unit against the selected speed unit and formats value and unit as
 * one string.
 */
@file:JvmName("MeasureItemUnitsKt")

package app.domain.mapping

import com.melneren.oneapp.domainoneapp.remote.MeasureItem
import oneapp.domain.models.units.SpeedUnit
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase

/**
 * Changes unit on the item itself and returns it. With MILES selected, unit is returned unchanged.
 */
fun MeasureItem.normalizeUnit(speedUnit: SpeedUnit): String? {
    // Rewrites mile-based units to kilometre ones when miles are not the selected unit
    return when (speedUnit != SpeedUnit.MILES) {
        true -> {
            if ("mi".equalsIgnoreCase(unit) || "mile".equalsIgnoreCase(unit))
                unit = "km"
            if ("mi/h".equalsIgnoreCase(unit))
                unit = "km/h"
            unit
        }
        else -> unit
    }
}

/**
 * Empty only when both value and unit are null. For example, value "5" with unit "mi" under a
 * non-mile unit gives "5 km".
 */
fun MeasureItem.formatMeasure(speedUnit: SpeedUnit) =
    if (value == null && normalizeUnit(speedUnit) == null) String.empty
    else "%s %s".format(value, normalizeUnit(speedUnit))
