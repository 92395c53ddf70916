/*
 * Holds one country's dial code and name, either parsed from text like "+44 (United Kingdom)" or
 * built from the two parts. Both constructors set all three fields. When the text doesn't match,
 * code and country stay null and getDisplay falls back to the raw text. equals and hashCode
 * compare all three fields, so a parsed instance and a built one with the same text are equal.
 */
package org.forgerock.android.auth.ui.extension

class CountryPhoneData {

    private val rawData: String
    val country: String?
    val code: String?

    constructor(rawData: String) {
        this.rawData = rawData
        // Takes the first match anywhere in the text: "x +1 (Canada) y" gives code "1" and country
        // "Canada". The lazy (.*?) stops at the first closing parenthesis.
        val result = "\\+(\\d+) \\((.*?)\\)".toRegex().find(rawData)
        if (result != null) {
            val (matchCode, matchCountry) = result.destructured
            code = matchCode
            country = matchCountry
        } else {
            code = null
            country = null
        }
    }

    constructor(country: String, code: String) {
        this.country = country
        this.code = code
        this.rawData = "+$code ($country)"
    }

    private val valid: Boolean get() = country != null && code != null

    fun getDisplay(inverted: Boolean = false): String {
        if (!valid) return rawData
        // Inverted puts the name first, giving "Canada (+1)" instead of "+1 (Canada)".
        return if (inverted) "$country (+$code)" else "+$code ($country)"
    }

    override fun toString(): String {
        return "CountryPhoneData(rawData='$rawData', country=$country, code=$code, valid=$valid)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryPhoneData) return false

        if (rawData != other.rawData) return false
        if (country != other.country) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rawData.hashCode()
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        return result
    }
}
