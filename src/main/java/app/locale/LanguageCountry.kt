/*
 * Non-null language and country pair with two string forms that put the parts in opposite orders.
 */
package app.locale

data class LanguageCountry(
    val language: String,
    val country: String
) {
    /**
     * Country comes first: language "de" and country "at" give "AT/DE".
     */
    fun toUpperCaseKey(): String {
        return "${country.uppercase()}/${language.uppercase()}"
    }

    override fun toString(): String {
        return "$language-$country"
    }

    companion object
}
