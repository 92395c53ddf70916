package oneapp.translations

import android.content.Context
import android.content.ContextWrapper
import java.io.InputStream
import java.util.Locale
import localization.TranslationJsonParser
import app.translations4.TranslationsConfiguration
import app.translations4.TranslationsSdk
import oneapp.domain.data.translations.TranslationsSourceType
import oneapp.translations.lokalise.LokaliseComponent
import translationplatform.TranslationResources

class TranslationsManager(
    private val translationJsonParser: TranslationJsonParser,
    private val translationResources: TranslationResources,
    private val lokaliseComponent: LokaliseComponent,
    private val sourceTypeProvider: TranslationsSourceTypeStore
) : TranslationsSdk {
    /**
     * No state is kept here. Reads and writes go straight to the store.
     */
    override var sourceType: TranslationsSourceType
        get() = sourceTypeProvider.sourceType
        set(value) { sourceTypeProvider.updateSourceType(value) }

    override fun attachContext(appContext: Context): Context {
        // This wraps only for the translation platform, always with that type. Otherwise the app
        // context is returned unchanged.
        return if (sourceType.isTranslationPlatform()) {
            TranslationsContextWrapper.create(
                context = appContext,
                translationsSourceType = TranslationsSourceType.TranslationPlatform
            )
        } else appContext
    }

    override fun configure(context: Context, configuration: TranslationsConfiguration) {
        // Set before the check so isLokalise sees the new configuration.
        sourceType = configuration.sourceType
        if (sourceType.isLokalise()) {
            // The logging flag is set before init so it applies from startup.
            lokaliseComponent.enableLogs = configuration.enableLogs
            lokaliseComponent.init(
                context = context.applicationContext,
                sdkToken = configuration.sdkToken,
                projectId = configuration.projectId,
                preRelease = configuration.preRelease
            )
            lokaliseComponent.getTranslations()
        }
    }

    // Wraps the context only if it is not already wrapped
    override fun getLocalizedContext(context: Context): Context {
        // Checks only the context and its direct base. A wrapper nested two levels deep is wrapped
        // again.
        return if (context !is TranslationsContextWrapper && (context !is ContextWrapper || context.baseContext !is TranslationsContextWrapper)) {
            TranslationsContextWrapper.create(
                context = context,
                translationsSourceType = sourceType
            )
        } else context
    }

    override fun setLocale(context: Context, locale: Locale) {
        // Does nothing unless the source is Lokalise.
        if (sourceType.isLokalise()) {
            lokaliseComponent.setLanguage(
                context = context,
                locale = locale
            )
        }
    }

    override fun loadTranslations(
        input: InputStream,
        default: InputStream
    ) {
        translationResources.init(
            parsedData = translationJsonParser.parseTranslations(input).second,
            baseParsedData = translationJsonParser.parseTranslations(default).second
        )
    }
}
