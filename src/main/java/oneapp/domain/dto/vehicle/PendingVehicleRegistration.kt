/*
 * Holds a pending registration's vin, numeric status and guid, each nullable.
 */
package oneapp.domain.dto.vehicle

data class PendingVehicleRegistration(
    val vin: String?,
    val status: Int?,
    val guid: String?
)
