package app.map.style

import oneapp.domain.dto.units.DistanceUnit

/**
 * Returns the English name for this [DistanceUnit].
 *
 * Examples:
 *  - KM → "kilometres"
 *  - MI → "miles"
 *  - M  → "metres"
 *  - YD → "yards"
 */
internal fun DistanceUnit.unitName(): String = when (this) {
    // Exhaustive over DistanceUnit, so a new unit will not compile until it is named here.
    DistanceUnit.KM -> "kilometres"
    DistanceUnit.MI -> "miles"
    DistanceUnit.M -> "metres"
    DistanceUnit.YD -> "yards"
}
