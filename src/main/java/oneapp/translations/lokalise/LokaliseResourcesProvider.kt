/*
 * Adapts the translations SDK to the ContextWrapper2 interface: both wrapping methods get a
 * localized context from TranslationsSdk, and the resources are taken from that context.
 */
package oneapp.translations.lokalise

import android.content.Context
import android.content.res.Resources
import app.strings.StringResolver
import app.translations4.ContextWrapper2
import app.translations4.TranslationsSdk
import java.io.InputStream

class LokaliseResourcesProvider(
    private val translations: TranslationsSdk,
    private val lokaliseStringProvider: LokaliseStringProvider,
    private val stringProvider: StringResolver
) : ContextWrapper2 {

    override fun copyStreams(
        inputStream: InputStream,
        `default`: InputStream
    ) {
        // noop
    }

    /**
     * Delegates to wrapContext and returns the localized context's resources, so both methods
     * resolve the same locale.
     */
    override fun wrapResources(baseContext: Context): Resources {
        return wrapContext(baseContext).resources
    }

    override fun wrapContext(baseContext: Context): Context {
        return translations.getLocalizedContext(baseContext)
    }
}
