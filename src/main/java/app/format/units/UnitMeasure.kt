package app.format.units

import oneapp.domain.dto.units.UnitLength

/**
 * Each case carries a UnitLength. ShortUnitMeasure has none and uses UnitLength.SHORT.
 */
sealed class UnitMeasure {

    data class Distance(val unitLength: UnitLength) : UnitMeasure()

    data class MinorDistance(val unitLength: UnitLength) : UnitMeasure()

    data class Power(val unitLength: UnitLength) : UnitMeasure()

    data class Volume(val unitLength: UnitLength) : UnitMeasure()

    data class Consumption(val unitLength: UnitLength) : UnitMeasure()

    data class PowerConsumption(val unitLength: UnitLength) : UnitMeasure()

    data class Speed(val unitLength: UnitLength) : UnitMeasure()

    object ShortUnitMeasure : UnitMeasure() {
        val defaultUnitLength = UnitLength.SHORT
    }
}
