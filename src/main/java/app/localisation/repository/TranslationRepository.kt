/*
 * Serves translations per locale by opening the stored file for a "COUNTRY/LANGUAGE" path through
 * TranslationsStorage and parsing it with TranslationReader. Each result is kept in memory, so a
 * locale is loaded at most once per instance.
 */
package app.localisation.repository

import app.localisation.CountryTranslationsProvider
import app.translations4.TranslationReader
import app.translations4.TranslationsStorage
import java.util.Locale

internal class TranslationRepository(
    private val translationJsonParser: TranslationReader,
    private val fileManager: TranslationsStorage
) : CountryTranslationsProvider {

    /**
     * Entries are never evicted, and an empty map from a failed read is cached like any other
     * result.
     */
    private val cache = mutableMapOf<Locale, Map<String, CharSequence>>()

    override suspend fun getTranslations(locale: Locale): Map<String, CharSequence> =
        cache.getOrPut(locale) { loadTranslations(locale) }

    private fun loadTranslations(locale: Locale): HashMap<String, CharSequence> {

        val country = locale.country.uppercase(Locale.ROOT)
        val language = locale.language.uppercase(Locale.ROOT)

        // Hebrew may be reported with the legacy code IW; its files are stored under HE
        val localeString = when {
            // Example: language iw with country IL gives "IL/HE", while de with AT gives "AT/DE".
            country == "IL" && language == "IW" -> "$country/HE"
            else -> "$country/$language"
        }

        // use closes the stream after reading, and the always-zero timestamp is discarded.
        val (_, translations) = fileManager.openLocale(localeString).use { inputStream ->
            translationJsonParser.readTranslations(inputStream)
        }
        return translations
    }
}
