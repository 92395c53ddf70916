/*
 * Wraps a nullable privacy flag, so an absent value differs from false.
 */
package oneapp.domain.dto.vehicle

data class PrivacyMode(
    val hasPrivacyEnabled: Boolean?
)
