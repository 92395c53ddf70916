/*
 * Names which translation sources are in use and maps each to the integer it is stored as.
 */
package oneapp.domain.data.translations

enum class TranslationsSourceType(val storageValue: Int) {
    All(storageValue = 1),
    TranslationPlatform(storageValue = 2),
    Lokalise(storageValue = 3),
    ;

    /**
     * All counts as both sources, so stored value 1 makes this check and isLokalise both true.
     */
    fun isTranslationPlatform(): Boolean {
        return this == All || this == TranslationPlatform
    }

    fun isLokalise(): Boolean {
        return this == All || this == Lokalise
    }

    companion object {
        private val DEFAULT_TRANSLATIONS_SOURCE_TYPE = TranslationPlatform

        // Unknown storage values fall back to TranslationPlatform
        fun fromStorageValue(storageValue: Int): TranslationsSourceType {
            val translationsSourceTypes = values()
            for (translationsSourceType in translationsSourceTypes) {
                if (storageValue == translationsSourceType.storageValue) {
                    return translationsSourceType
                }
            }
            // Also covers the case where a stored value was never written by one of these
            // constants.
            return TranslationPlatform
        }

        fun getDefault() = DEFAULT_TRANSLATIONS_SOURCE_TYPE
    }
}
