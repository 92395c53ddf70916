/*
 * Holds a list of CalmeLioCountry entries, and equality compares the whole list.
 */
package oneapp.domain.dto.privorio

data class SupportedCalmeLioCountries(
    val countries: List<CalmeLioCountry>,
)
