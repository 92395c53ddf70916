/*
 * Bundles fuel, battery, charging, range and odometer readings with a timestamp. Range and
 * odometer share the ValueUnit pair, and charging status is parsed from a backend key.
 */
package oneapp.domain.dto.vehicle

import oneapp.domain.dto.units.DistanceUnit
import oneapp.utilsnative.extensions.equalsIgnoreCase
import org.joda.time.DateTime

data class OdometerDetails(
    val fuelLevel: Int?,
    val batteryLevel: Int?,
    val chargingStatus: ChargingStatus,
    val distanceToEmpty: ValueUnit?,
    val fuelType: VehicleGeneral.FuelType,
    val odometer: ValueUnit?,
    val timestamp: DateTime?,
) {
    enum class ChargingStatus(val backendKey: String) {
        PLUGGED("plugged"),
        CHARGING("charging"),
        NONE("none");

        companion object {
            fun fromBackendKey(key: String?): ChargingStatus {
                // An unmatched key returns NONE rather than null, so chargingStatus can stay
                // non-nullable.
                values().forEach { if (it.backendKey.equalsIgnoreCase(key)) return it }
                return NONE
            }
        }
    }

    data class ValueUnit(
        val unit: DistanceUnit?,
        val value: Int?,
    )
}
