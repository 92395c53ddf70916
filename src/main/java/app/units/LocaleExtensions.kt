/*
 * Builds a LanguageCountry with both parts uppercased, so an en_US locale becomes EN-US.
 */
package app.units

import java.util.Locale

internal fun Locale.toLocaleCode() = LanguageCountry(
    language = language.uppercase(),
    country = country.uppercase()
)
