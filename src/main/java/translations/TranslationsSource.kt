/*
 * Suspend contract for fetching translations by locale and optional timestamp, or setting data by
 * type.
 */
package translations

import oneapp.domain.data.translations.TranslationsSourceType

interface TranslationsSource {

    suspend fun fetchSourceAggregator(locale: String, timestamp: Long?): TranslationsSourceAggregator?

    suspend fun fetchSetDataAggregator(type: TranslationsSourceType): TranslationsSetDataAggregator?
}
