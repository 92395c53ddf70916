/*
 * Carries the vin, new nickname and guid for a nickname change, all nullable.
 */
package oneapp.domain.dto.vehicle

data class SetVehicleNickName(
    val vin: String?,
    val nickName: String?,
    val guid: String?
)
