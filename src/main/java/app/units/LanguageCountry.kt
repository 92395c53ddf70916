/*
 * Pairs a language string with a country string and turns them into a java.util.Locale.
 */
package app.units

import java.util.Locale
import oneapp.utilsnative.extensions.logStackTrace

class LanguageCountry(val language: String, val country: String) {

    companion object

    fun toLocale(): Locale {
        // Locale.Builder throws on ill-formed subtags, so the error is logged and the JVM default
        // locale is returned instead.
        return try {
            Locale.Builder()
                .setLanguage(language.lowercase())
                .setRegion(country.uppercase())
                .build()
        } catch (e: Exception) {
            LanguageCountry::class.java.logStackTrace(e)
            Locale.getDefault()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageCountry) return false

        // The comparison is case-sensitive, so EN/US and en/US are unequal, and hashCode follows
        // the same exact strings.
        if (language != other.language) return false
        if (country != other.country) return false

        return true
    }

    override fun hashCode(): Int {
        var result = language.hashCode()
        result = 31 * result + country.hashCode()
        return result
    }

    override fun toString(): String = "$language-$country"
}
