package app.locale2

import app.locale.LanguageCountry

/**
 * A contract for turning locales into display strings.
 */
interface LocaleFormatter {
    /**
     * The primary locale.
     */
    val primaryLocale: LanguageCountry

    /**
     * Converts the given application locale into a display string.
     *
     * @param appLocale The application locale.
     * @return A string representation of the provided application locale.
     */
    fun formatAppLocale(appLocale: LanguageCountry): String

    /**
     * Converts the given primary locale into a display string.
     *
     * @param primaryLocale The primary locale.
     * @return A string representation of the primary locale.
     */
    fun formatPrimaryLocale(primaryLocale: LanguageCountry): String
}
