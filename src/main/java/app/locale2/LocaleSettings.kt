package app.locale2

import app.locale.LanguageCountry

/**
 * Contract representing the locale settings of the application.
 */
interface LocaleSettings {
    /**
     * Non-null by its Kotlin type, so an implementation must always supply a locale.
     */
    fun getAppLocale(): LanguageCountry
    fun getSupportedLocales(): List<LanguageCountry>
}
