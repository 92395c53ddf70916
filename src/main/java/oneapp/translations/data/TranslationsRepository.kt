/*
 * Implements the domain translations repository over the translations source and the local source,
 * wrapping their results in aggregator types.
 */
package oneapp.translations.data

import oneapp.domain.data.translations.TranslationsSourceType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import translations.TranslationsSource as TranslationsDomainRepository
import translations.TranslationsSetDataAggregator
import translations.TranslationsSourceAggregator

class TranslationsRepository(
    private val translationsSource: TranslationsSource,
    private val translationsLocalSource: TranslationsLocalSource
): TranslationsDomainRepository {
    override suspend fun fetchSourceAggregator(
        locale: String,
        timestamp: Long?
    ): TranslationsSourceAggregator = TranslationsSourceAggregator(
        translationsSource.getTranslations(
            locale = locale,
            timestamp = timestamp
        )
    )

    override suspend fun fetchSetDataAggregator(
        type: TranslationsSourceType
    ): TranslationsSetDataAggregator {
        // The type is stored first; the result is always SuccessEmpty from a Local source, and no
        // outcome of the store shows in it.
        translationsLocalSource.setSelectedTranslationPlatformType(
            type = type
        )
        return TranslationsSetDataAggregator(Resource.SuccessEmpty(DataSource2.Local()))
    }
}
