/*
 * Result of a climate schedule update, where either field may be null.
 */
package oneapp.domain.dto.vehicle.remote

data class UpdateClimateSchedule(
    val reservationNo: Int?,
    val returnCode: String?
)
