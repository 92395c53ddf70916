package translationsprovider

import app.translations4.TranslationReader
import app.translations4.TranslationsStorage
import java.io.InputStream

/**
 * Loads the translation platform's strings: both streams are parsed and handed to the
 * [ResourceProvider], the first as the selected locale, the second as the default.
 */
class TranslationsFetcher(
    private val localStore: TranslationsStorage,
    private val resourceProvider: ResourceProvider,
    private val validator: TranslationReader,
) {
    fun loadTranslations(input: InputStream, default: InputStream) {
        resourceProvider.init(
            parsedData = validator.readTranslations(input).second,
            baseParsedData = validator.readTranslations(default).second
        )
    }
}
