/*
 * Pairs nullable language and country codes and renders them as a tag, with the language first and
 * String.dash between them.
 */
package app.locale

import oneapp.utilsnative.extensions.dash

data class CustomerRegionCountry(
    var customerCountryCode: String?,
    var customerLanguageCode: String?
) {
    /**
     * A null code is written as the text "null", because a Kotlin string template prints null that
     * way.
     */
    fun toLocaleTag(): String {
        return "${customerLanguageCode}${String.dash}${customerCountryCode}"
    }

    /**
     * Only the country is uppercased, so language "en" and country "us" give "en", String.dash,
     * then "US".
     */
    fun toUpperCaseLocaleTag(): String {
        return "${customerLanguageCode}${String.dash}${customerCountryCode?.uppercase()}"
    }
}
