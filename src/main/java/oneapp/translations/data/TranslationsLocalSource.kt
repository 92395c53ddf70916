/*
 * Local source contract for recording which translations source type was selected.
 */
package oneapp.translations.data

import oneapp.domain.data.translations.TranslationsSourceType
import oneapp.domain.internal.bases.source.Source

interface TranslationsLocalSource : Source {
    suspend fun setSelectedTranslationPlatformType(type: TranslationsSourceType)
}
