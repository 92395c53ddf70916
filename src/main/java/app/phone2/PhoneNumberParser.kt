/*
 * Contract for checking, formatting and normalizing phone number strings, and for reporting the
 * parser's version.
 */
package app.phone2

interface PhoneNumberParser {
    fun isValidNumber(
        numberToParse: String,
        countryCode: String,
    ): Boolean

    fun getVersion(): String

    fun formatNumber(numberToParse: String): String

    fun normalizeNumber(numberToParse: String): String
}
