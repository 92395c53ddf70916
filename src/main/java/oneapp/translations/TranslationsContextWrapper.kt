/*
 * Builds the context wrapper for translated resources and picks its base by source type: All and
 * Lokalise first pass the context through LokaliseContextWrapper.wrap, while TranslationPlatform
 * wraps it directly. TranslationsManager checks for this class to avoid wrapping a context twice.
 */
package oneapp.translations

import android.content.Context
import android.content.ContextWrapper
import com.lokalise.sdk.LokaliseContextWrapper
import oneapp.domain.data.translations.TranslationsSourceType

class TranslationsContextWrapper(baseContext: Context) : ContextWrapper(baseContext) {
    companion object {
        fun create(context: Context, translationsSourceType: TranslationsSourceType): TranslationsContextWrapper {
            val wrappedContext = when(translationsSourceType) {
                TranslationsSourceType.All,
                TranslationsSourceType.Lokalise -> TranslationsContextWrapper(
                    baseContext = LokaliseContextWrapper.wrap(context)
                )
                TranslationsSourceType.TranslationPlatform -> TranslationsContextWrapper(context)
            }
            return wrappedContext
        }
    }
}
