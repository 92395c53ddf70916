/*
 * Groups a serial number with one additional user's id, email and status.
 */
package oneapp.domain.dto.privorio

data class DeleteMyTUserModel(
    val serialNumber: String,
    val userId: String,
    val userEmail: String,
    val userStatus: Privorio.AdditionalUser.Status,
)
