/*
 * Holds a profile update with a required guid, a nullable objectId, and optional emails, phones
 * and code.
 */
package oneapp.domain.dto.user

data class UpdateAndVerifyProfileData(
    val objectId: String?,
    val guid: String,
    val emails: List<UserDetails.Email>? = null,
    val phoneNumbers: List<UserDetails.PhoneNumber>? = null,
    val verificationCode: String? = null
)
