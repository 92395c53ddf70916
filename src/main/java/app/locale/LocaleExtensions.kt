/*
 * Builds a LanguageCountry from a Locale, with both parts uppercased.
 */
package app.locale

import java.util.Locale

fun Locale.toLanguageCountry(): LanguageCountry {
    // The language comes from the first subtag when the tag has one or more dashes; otherwise it
    // falls back to Locale.language. The country always comes from Locale.country, which can be
    // empty. For example, "de-DE" gives ("DE", "DE").
    val localeTag = this.toLanguageTag() // Gets a tag like "de-DE"
    val parts = localeTag.split("-")
    return if (parts.size >= 2) {
        LanguageCountry(parts[0].uppercase(), this.country.uppercase())
    } else {
        LanguageCountry(this.language.uppercase(), this.country.uppercase())
    }
}
