package app.locale3

import app.region.RegionInfo
import app.units.LanguageCountry
import java.util.Locale

/**
 * Locale lookups and conversions. Several methods take a formattedLocale string rather than a
 * Locale.
 */
interface LocaleProvider {
    val languages: LanguageCountry
    val countries: RegionInfo
    val currentLocale: Locale
    val preferredLocale: Locale
    val defaultLocale: Locale?
    val systemLocale: Locale
    fun getFallbackLocale(): Locale
    val currentLanguageCode: String
    val currentCountryCode: String
    val languageName: String
    val displayLanguage: String
    val displayCountry: String
    val localeTag: String
    val availableLanguages: LanguageCountry
    /**
     * The locale the app shows its texts in, as the Application applies it at start-up and on
     * configuration changes.
     */
    val primaryLocale: Locale

    /** Reads the locales once, at start-up. */
    fun initialize()

    /** Resolves the locale again from the device's, after the configuration changed, and applies it. */
    fun refresh()

    fun changeLanguage(newLanguage: String): Boolean
    fun isSupportedLanguage(code: String): Boolean
    /**
     * Callers that omit useDefaultLocale pass false.
     */
    fun getCountryName(regionCode: String, useDefaultLocale: Boolean = false): String
    fun getLanguageFromLocale(formattedLocale: String): String
    fun parseLocale(formattedLocale: String?): Locale
    fun getCountryCode(formattedLocale: String?): String
    fun formatLocale(formattedLocale: String?): String
    fun reset()
    fun resetLocale()
    fun getLocaleForCountry(countryCode: String): Locale
    fun getLanguageDisplayName(languageCode: String?): String
    fun getRegionCountries(regionCode: String): RegionInfo?
    fun isValidCountryCode(code: String): Boolean
    fun getLanguageTag(language: String): String
    /**
     * Country comes first, then language. That is the reverse of java.util.Locale's constructor
     * order, and swapped strings still compile.
     */
    fun createLocale(countryCode: String?, languageCode: String?): Locale
}
