package app.locale2

import java.util.Locale

/**
 * Provides access to locale information required by the application.
 */
interface LocaleProvider {
    fun getDefaultLocale(): Locale
    fun getFallbackLocale(): Locale
    /**
     * Non-null list; report that no locales are available with an empty list.
     */
    fun getAvailableLocales(): List<Locale>
}
