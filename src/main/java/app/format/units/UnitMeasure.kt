/*
 * Closed set of measurement kinds, each carrying the UnitLength to render it with. The data
 * classes compare by that value, and ShortUnitMeasure is a single instance fixed to
 * UnitLength.SHORT.
 */
package app.format.units

import oneapp.domain.dto.units.UnitLength

sealed class UnitMeasure {

    data class DistanceMeasure(val unitLength: UnitLength) : UnitMeasure()

    data class MinorDistanceMeasure(val unitLength: UnitLength) : UnitMeasure()

    data class PowerMeasure(val unitLength: UnitLength) : UnitMeasure()

    data class VolumeMeasure(val unitLength: UnitLength) : UnitMeasure()

    data class ConsumptionMeasure(val unitLength: UnitLength) : UnitMeasure()

    data class PowerConsumptionMeasure(val unitLength: UnitLength) : UnitMeasure()

    data class SpeedMeasure(val unitLength: UnitLength) : UnitMeasure()

    object ShortUnitMeasure : UnitMeasure() {
        val defaultUnitLength = UnitLength.SHORT
    }
}
