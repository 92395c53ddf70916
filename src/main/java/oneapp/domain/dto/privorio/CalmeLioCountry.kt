/*
 * Wraps a single country code string in a value-equal data class.
 */
package oneapp.domain.dto.privorio

data class CalmeLioCountry(
    val countryCode: String,
)
