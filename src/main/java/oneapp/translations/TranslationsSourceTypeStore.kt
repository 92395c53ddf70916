/*
 * Holds the current translations source type in memory. It starts as All until updateSourceType
 * replaces it, and TranslationsManager reads and writes it through its sourceType property.
 */
package oneapp.translations

import oneapp.domain.data.translations.TranslationsSourceType
import app.translations2.TranslationSource

class TranslationsSourceTypeStore : TranslationSource {
    private var sourceType: TranslationsSourceType = TranslationsSourceType.All

    override fun getSourceType(): TranslationsSourceType = sourceType

    fun updateSourceType(sourceType: TranslationsSourceType) {
        this.sourceType = sourceType
    }
}
