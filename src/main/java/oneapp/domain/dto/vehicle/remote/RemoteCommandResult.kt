/*
 * Carries a nullable appRequestNo; same shape as RemoteClimateControlResult.
 */
package oneapp.domain.dto.vehicle.remote

data class RemoteCommandResult (
        val appRequestNo: String?
)
