/*
 * Routes translation streams and context wrapping for the app. copyStreams hands the current and
 * default streams to the translation platform fetcher, the Lokalise provider or both, according to
 * the stored source type. wrapResources and wrapContext both defer to the injected TranslationsSdk
 * for the localized context.
 */
package oneapp.translations

import android.content.Context
import android.content.res.Resources
import java.io.InputStream
import app.translations4.ContextWrapper2
import app.translations4.TranslationsSdk
import oneapp.domain.data.translations.TranslationsSourceType
import oneapp.translations.lokalise.LokaliseResourcesProvider
import app.strings.StringResolver
import translationsprovider.TranslationsFetcher
import app.translations2.TranslationSource

class TranslationsFacade(
    private val translations: TranslationsSdk,
    private val tpProvider: TranslationsFetcher,
    private val lokaliseProvider: LokaliseResourcesProvider,
    private val sourceTypeProvider: TranslationSource,
    private val stringProvider: StringResolver
) : ContextWrapper2 {

    override fun copyStreams(inputStream: InputStream, default: InputStream) {
        when (sourceTypeProvider.getSourceType()) {
            TranslationsSourceType.All -> {
                // For All, both providers receive the same two stream objects, and the platform
                // fetcher gets them first.
                tpProvider.loadTranslations(inputStream, default)
                lokaliseProvider.copyStreams(inputStream, default)
            }
            TranslationsSourceType.TranslationPlatform -> {
                tpProvider.loadTranslations(inputStream, default)
            }
            TranslationsSourceType.Lokalise -> {
                lokaliseProvider.copyStreams(inputStream, default)
            }
        }
    }

    override fun wrapResources(baseContext: Context): Resources {
        // Returns the resources of the localized context, so both overrides share one wrapping
        // path.
        return wrapContext(baseContext).resources
    }

    override fun wrapContext(baseContext: Context): Context {
        return translations.getLocalizedContext(baseContext)
    }
}
