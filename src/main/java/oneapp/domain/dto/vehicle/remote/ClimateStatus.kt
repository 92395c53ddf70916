/*
 * Holds a vehicle's remote climate state as all-nullable fields, with enums that turn raw backend
 * values into statuses. Integer status codes and string option flags are converted by companion
 * lookups that return null for unknown or null input.
 */
package oneapp.domain.dto.vehicle.remote

import org.joda.time.DateTime

data class ClimateStatus(
    val status: Status?,
    val type: String?,
    val startedAt: DateTime?,
    val duration: Float?,
    val currentTemperature: CurrentTemperature?,
    val targetTemperature: TargetTemperature?,
    val options: Options?
) {
    enum class Status(val backendValue: Int) {
        ON(1),
        OFF(0);

        companion object {
            fun fromBackendValue(backendValue: Int?): Status? {
                // Searches the constants in order, so 1 gives ON and 0 gives OFF, while null or 2
                // gives null.
                return values().find { it.backendValue == backendValue }
            }
        }
    }

    enum class OptionStatus(val backendValue: String) {
        ON("on"),
        OFF("off");

        companion object {
            fun fromBackendValue(backendValue: String?): OptionStatus? {
                // The match ignores case, so "ON" or "On" gives ON, while null or "auto" gives
                // null.
                return values().find { it.backendValue.equals(backendValue, true) }
            }
        }
    }

    data class Options(
        val frontDefogger: OptionStatus?,
        val frontDriverSeatHeater: OptionStatus?,
        val frontPassengerSeatHeater: OptionStatus?,
        val mirrorHeater: OptionStatus?,
        val rearDefogger: OptionStatus?,
        val rearDriverSeatHeater: OptionStatus?,
        val rearPassengerSeatHeater: OptionStatus?,
        val steeringHeater: OptionStatus?
    )

    data class TargetTemperature(
        val unit: String?,
        val value: Float?
    )

    data class CurrentTemperature(
        val timestamp: DateTime?,
        val unit: String?,
        val value: Float?
    )
}
