/*
 * Implements TranslationsSdk on top of the shared source type store, the Lokalise wrapper and the
 * translation platform resource provider. configure records the source type that every later call
 * reads and initializes Lokalise when that type calls for it. attachContext, getLocalizedContext
 * and setLocale then branch on the stored type. loadTranslations parses the current and default
 * streams into the resource provider.
 */
package oneapp.translations

import android.content.Context
import android.content.ContextWrapper
import java.io.InputStream
import java.util.Locale
import app.translations4.TranslationReader
import app.translations4.TranslationsConfiguration
import app.translations4.TranslationsSdk
import oneapp.domain.data.translations.TranslationsSourceType
import oneapp.translations.lokalise.LokaliseSdkWrapper
import translationsprovider.ResourceProvider

class TranslationsManager(
    private val translationJsonParser: TranslationReader,
    private val translationResources: ResourceProvider,
    private val lokaliseComponent: LokaliseSdkWrapper,
    private val sourceTypeProvider: TranslationsSourceTypeStore
) : TranslationsSdk {
    override var sourceType: TranslationsSourceType
        get() = sourceTypeProvider.getSourceType()
        set(value) { sourceTypeProvider.updateSourceType(value) }

    override fun attachContext(appContext: Context): Context {
        return if (sourceType.isTranslationPlatform()) {
            TranslationsContextWrapper.create(
                context = appContext,
                translationsSourceType = TranslationsSourceType.TranslationPlatform
            )
        } else appContext
    }

    override fun configure(context: Context, configuration: TranslationsConfiguration) {
        // Assigned before the check below, because isLokalise reads the store through this
        // property.
        sourceType = configuration.sourceType
        if (sourceType.isLokalise()) {
            lokaliseComponent.setLogsEnabled(configuration.enableLogs)
            // Uses the application context, and translations are fetched only after
            // initialization.
            lokaliseComponent.initialize(
                appContext = context.applicationContext,
                sdkToken = configuration.sdkToken,
                projectId = configuration.projectId,
                preRelease = configuration.preRelease
            )
            lokaliseComponent.updateTranslations()
        }
    }

    // Wraps the context only if it is not already wrapped
    override fun getLocalizedContext(context: Context): Context {
        // Checks one level deep: a plain ContextWrapper whose direct base is a
        // TranslationsContextWrapper counts as wrapped, but a wrapper nested deeper gets wrapped
        // again.
        return if (context !is TranslationsContextWrapper && (context !is ContextWrapper || context.baseContext !is TranslationsContextWrapper)) {
            TranslationsContextWrapper.create(
                context = context,
                translationsSourceType = sourceType
            )
        } else context
    }

    override fun setLocale(context: Context, locale: Locale) {
        if (sourceType.isLokalise()) {
            lokaliseComponent.setLocale(
                context = context,
                locale = locale
            )
        }
    }

    override fun loadTranslations(
        input: InputStream,
        default: InputStream
    ) {
        // Only the second element of each parsed pair is kept, and the default stream fills the
        // base data.
        translationResources.init(
            parsedData = translationJsonParser.readTranslations(input).second,
            baseParsedData = translationJsonParser.readTranslations(default).second
        )
    }
}
