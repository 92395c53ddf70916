/*
 * Supplies, through one suspending call, string-keyed CharSequence translations for a given
 * Locale.
 */
package app.localisation

import java.util.Locale

interface CountryTranslationsProvider {
    suspend fun getTranslations(locale: Locale): Map<String, CharSequence>
}
