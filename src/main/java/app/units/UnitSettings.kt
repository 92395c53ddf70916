package app.units

import oneapp.domain.dto.units.ConsumptionUnit
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.units.EVConsumptionUnit
import oneapp.domain.dto.units.SpeedUnit
import oneapp.domain.dto.units.UnitType

/**
 * The units of one unit system, as UnitType maps them: METRIC gives km, m, km/h and L/100km;
 * IMPERIAL gives mi, yd, mph and mpg.
 */
data class UnitSettings(
    val consumptionUnit: ConsumptionUnit,
    val evConsumptionUnit: EVConsumptionUnit,
    val speedUnit: SpeedUnit,
    val majorDistanceUnit: DistanceUnit,
    val minorDistanceUnit: DistanceUnit,
    val minorDistanceCountToMajorUnit: Double,
) {
    constructor(unitType: UnitType) : this(
        consumptionUnit = unitType.getConsumptionUnit(),
        evConsumptionUnit = unitType.getEVConsumptionUnit(),
        speedUnit = unitType.getSpeedUnit(),
        majorDistanceUnit = unitType.getMajorDistanceUnit(),
        minorDistanceUnit = unitType.getMinorDistanceUnit(),
        minorDistanceCountToMajorUnit = unitType.getMinorDistanceCountToMajorUnit(),
    )
}
