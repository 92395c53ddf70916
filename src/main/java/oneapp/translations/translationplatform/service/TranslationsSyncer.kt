/*
 * Opens two locale streams from storage and passes them to copyStreams: the primary locale's
 * stream as input and the fixed UK locale's stream as osTranslations. If storage returns null for
 * either stream, the method returns early. In that case copyStreams is never called.
 */
package oneapp.translations.translationplatform.service

import java.util.Locale
import app.locale2.LocaleFormatter
import app.translations4.ContextWrapper2
import app.translations4.TranslationsStorage
import events.ChangeListener
import translationsprovider.TranslationsCoordinator

internal class TranslationsSyncer(
    private val localeParser: LocaleFormatter,
    private val translationProvider: ContextWrapper2,
    private val translationFileManager: TranslationsStorage,
    private val translationsJobRelay: ChangeListener,
) : TranslationsCoordinator {

    override fun syncTranslations() {
        // The second path is the country in upper case, a slash, then the language, so Locale.UK
        // gives "GB/en".
        val locale = Locale.UK
        translationProvider.copyStreams(
            inputStream = translationFileManager.openLocale(
                localeParser.formatPrimaryLocale(
                    primaryLocale = localeParser.primaryLocale
                )
            ) ?: return,
            osTranslations = translationFileManager.openLocale(
                locale = locale.country.uppercase(Locale.ROOT) + "/" + locale.language
            ) ?: return
        )
        // Runs only after copyStreams returns; if copying throws or a stream is missing, the relay is
        // not notified.
        translationsJobRelay.onStop()
    }
}
