/*
 * Contract for fetching the translations text for a locale, optionally from a timestamp, as a
 * Resource.
 */
package oneapp.translations.data

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface TranslationsSource : Source {
    suspend fun getTranslations(
        locale: String,
        timestamp: Long?
    ): Resource<String>
}
