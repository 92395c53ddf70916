package oneapp.translations

import oneapp.domain.data.translations.TranslationsSourceType
import translationsource.TranslationSourceTypeProvider

class TranslationsSourceTypeStore : TranslationSourceTypeProvider {
    /**
     * Starts as All. Only updateSourceType can change it.
     */
    override var sourceType: TranslationsSourceType = TranslationsSourceType.All
        private set

    fun updateSourceType(sourceType: TranslationsSourceType) {
        this.sourceType = sourceType
    }
}
